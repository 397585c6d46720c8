/*
 * Wraps a single product name in an immutable data class.
 */
package com.renrevia.sierrajuices.model

data class OtherProducts(
    val product_name: String
)

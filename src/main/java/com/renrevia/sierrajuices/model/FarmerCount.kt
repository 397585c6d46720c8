/*
 * Immutable wrapper around one integer count, with data-class equality on that value.
 */
package com.renrevia.sierrajuices.model

data class FarmerCount(
    val cnt: Int
)

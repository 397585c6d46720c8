/*
 * Immutable value pairing a center identifier string with its balance as a Double.
 */
package com.renrevia.sierrajuices.model

data class CenterBalance(
    val CenterId: String,
    val balance_amount: Double
)

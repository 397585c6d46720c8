/*
 * Carries only a receipt id, as an immutable value with data-class equality.
 */
package com.renrevia.sierrajuices.model

data class PurchaseRecordsResponse(
    val receipt_id : String
)

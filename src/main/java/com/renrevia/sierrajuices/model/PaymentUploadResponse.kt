/*
 * Carries only a receipt id, as a single immutable string field.
 */
package com.renrevia.sierrajuices.model

data class PaymentUploadResponse(
    val receipt_id: String
)

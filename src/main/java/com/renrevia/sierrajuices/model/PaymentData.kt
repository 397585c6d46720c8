/*
 * Holds one payment record with its farmer, center, product type, receipt and user, plus total,
 * paid, balance and outstanding amounts as Double.
 */
package com.renrevia.sierrajuices.model

data class PaymentData(
    val balance_amount: Double,
    val branch_type: String,
    val center_id: String,
    val center_name: String,
    val farmer_id: String,
    val farmer_name: String,
    val outstanding_bal: Double,
    val paid_amount: Double,
    val payment_date: String,
    val product_type: String,
    val payment_id: String,
    val receipt_id: String,
    val total_price: Double,
    val user: String
)

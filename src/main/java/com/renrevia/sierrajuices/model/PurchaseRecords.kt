/*
 * Holds one purchase receipt as an immutable value: seller, branch, quality readings, weights and
 * prices, with nothing checked or derived here.
 */
package com.renrevia.sierrajuices.model

/**
 * As a data class, records with equal properties compare equal, and copy() makes edited
 * duplicates.
 */
data class PurchaseRecords(
    val branch_name: String,
    val branch_type: String,
    val center_id: String,
    val delivered_weight: Double,
    val farmer_id: String,
    val farmer_name: String,
    val flat: Double,
    val insect_damage: Double,
    val moisture: Double,
    val mould: Double,
    val net_weight: Double,
    val premium_per_kg: Double,
    val price_per_kg: Double,
    val product_type: String,
    val purple_beans: Double,
    val receipt_id: String,
    val slate: Double,
    val total_defect: Double,
    val total_price: Double,
    val user: String,
    val weight_loss: Double,
    val purchaseDate : String
)

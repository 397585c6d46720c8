/*
 * Immutable record of one farmer's identity, location, bank and balance fields, with data-class
 * equality over every field.
 */
package com.renrevia.sierrajuices.model

data class FarmerDetails(
    val account_no: String,
    val bank_name: String,
    val branch: String,
    val chiefdom: String,
    val date_of_joining: String,
    val dist: String,
    val due: Double,
    val farmer_f_dob: String,
    val farmer_f_name: String,
    val farmer_id: String,
    val farmer_l_name: String,
    val farmer_name: String,
    val gender: String,
    val household_size: Int,
    val image: String,
    val in_bal: Double,
    val out_bal: Double,
    val phone_no: String,
    val province: String,
    val slno: Int,
    val vill: String,
    val vill_code: String
)

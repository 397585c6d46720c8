/*
 * Holds an employee record, covering center, province, type, status and password, as immutable
 * values compared field by field.
 */
package com.renrevia.sierrajuices.model

data class LoginData(
    val category: String,
    val center_id: String,
    val center_name: String,
    val emp_email: String,
    val emp_id: String,
    val emp_name: String,
    val emp_phone_no: String,
    val emp_type: String,
    val password: String,
    val province: String,
    val slno: Int,
    val status: String
)

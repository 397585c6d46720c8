/*
 * Immutable record of a latitude/longitude pair with a Long time value and serial number.
 */
package com.renrevia.sierrajuices.model

data class LocationData(
    val slno: Int,
    val latitude: Double,
    val longitude: Double,
    val timeData: Long
)

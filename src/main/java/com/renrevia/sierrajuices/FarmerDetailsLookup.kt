/*
 * Looks up a farmer in the local CocoaDatabase by the typed id with a "Farmer-" prefix and shows
 * the result on the form. A found farmer fills farmer_name_text and reveals linearLayoutDetails,
 * while any exception shows "Farmer Not Found" and hides it, both posted through runOnUiThread.
 */
package com.renrevia.sierrajuices

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrevia.sierrajuices.database.CocoaDatabase

class FarmerDetailsLookup(private val formView: FormView, private val farmerId: String) {
    suspend fun load() {

        try {
            val juiceData = CocoaDatabase.getInstance(formView).cocoaDao
            val currentFarmerId = "Farmer-${farmerId}"
            println("JohnDoe FarmerId ${currentFarmerId}")
            // A missing record throws NullPointerException here, which the catch turns into the
            // not-found message.
            val farmer = juiceData.getFarmer(id = currentFarmerId)!!

            formView.runOnUiThread {
                formView.findViewById<TextView>(R.id.farmer_name_text).text =
                    "Farmer Name : ${farmer.farmer_name}"
                formView.findViewById<LinearLayout>(R.id.linearLayoutDetails).visibility =
                    View.VISIBLE
            }

        } catch (e: Exception) {
            formView.runOnUiThread {
                formView.findViewById<TextView>(R.id.farmer_name_text).text =
                    "Farmer Not Found "
                println("JohnDoe Err ${e.message}")
                formView.findViewById<LinearLayout>(R.id.linearLayoutDetails).visibility = View.GONE
            }

        }
    }
}

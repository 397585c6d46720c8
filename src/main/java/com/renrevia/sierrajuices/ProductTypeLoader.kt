/*
 * Fetches product names from the JuiceApi service and fills the productName spinner with them. The
 * network call is awaited inside the suspend function, and the adapter is built on the UI thread.
 * Any failure hides the form's sections through visibilityGone and shows a long toast with the
 * error message.
 */
package com.renrevia.sierrajuices

import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import com.renrevia.sierrajuices.network.JuiceApi

class ProductTypeLoader(private val listener: FormViewOnCreateListener) {
    suspend fun load() {
        try {
            val productType: MutableList<String> = mutableListOf()
            // Placeholder at position 0, ahead of every fetched name.
            productType.add("Select")
            val productTypeResult = JuiceApi.retrofitService.productType().await()
            for (item in productTypeResult) {
                println("JohnDoe In Product Transaction ${item.product_name}")
                productType.add(item.product_name)
            }


            listener.formView.runOnUiThread {
                val adapter = ArrayAdapter(
                    listener.formView,
                    android.R.layout.simple_spinner_item,
                    productType
                )
                listener.formView.findViewById<Spinner>(R.id.productName).adapter = adapter
            }
        } catch (e: Exception) {
            listener.formView.runOnUiThread {
                listener.visibilityGone()
                Toast.makeText(
                    listener.formView,
                    "Error; ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}

/*
 * Runnable for the UI thread that hides the form's sections and asks the user to pick a product
 * type.
 */
package com.renrevia.sierrajuices

import android.widget.Toast

class ProductTypeNotSelected(private val listener: FormViewOnCreateListener) : Runnable {
    override fun run() {
        listener.apply {
            visibilityGone()
            Toast.makeText(formView, "Please Select Product Type.", Toast.LENGTH_LONG).show()
        }
    }
}

/*
 * Runnable that shows a long toast saying no farmer record was found, using the form view's
 * application context.
 */
package com.renrevia.sierrajuices

import android.widget.Toast

internal class NoFarmerRecordToast(private val currentView: FormView) :
    Runnable {
    override fun run() {
        Toast.makeText(
            currentView.applicationContext,
            "Sorry! No Farmer Record Found.",
            Toast.LENGTH_LONG
        ).show()
    }
}

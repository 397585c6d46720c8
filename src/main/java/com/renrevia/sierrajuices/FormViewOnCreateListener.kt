/*
 * Shows or hides the fields of a FormView form according to the product type chosen in the
 * productType spinner. Each selection first hides every field through visibilityGone and then
 * reveals only the set for the chosen type. "Cocoa" reveals weight, price, moisture, premium and
 * the defect fields. "Others" reveals the productName spinner with weight and price, then starts
 * ProductTypeLoader in the form's coroutine scope. Any other value leaves everything hidden. The
 * listener keeps no state apart from formView, and it looks up every view by id on each call.
 */
package com.renrevia.sierrajuices

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner

import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.launch

class FormViewOnCreateListener(val formView: FormView): AdapterView.OnItemSelectedListener
{


    // The type comes from the productType spinner's current item, not from parent and pos, which
    // feed only the log line. The match is exact and case sensitive, so "cocoa" falls through to
    // the last branch and hides everything.
    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {

        System.out.println("Jane Roe Spinner Movement Type "+parent.getItemAtPosition(pos).toString())

        val spinner = formView.findViewById<Spinner>(R.id.productType)
        // To get selected item text.
        if(spinner.selectedItem.toString() == "Cocoa")
        {


            // Hiding first clears the fields left over from an earlier choice. For example, after
            // "Others" the productName spinner is hidden again here, and this branch never shows
            // it.
            visibilityGone()
            formView.findViewById<TextInputLayout>(R.id.deliveredWeight1).visibility = View.VISIBLE
            formView.findViewById<EditText>(R.id.deliveredWeight).visibility = View.VISIBLE
            formView.findViewById<EditText>(R.id.price).visibility = View.VISIBLE
            formView.findViewById<TextInputLayout>(R.id.moisture1).visibility = View.VISIBLE
            formView.findViewById<EditText>(R.id.moisture).visibility = View.VISIBLE
            formView.findViewById<TextInputLayout>(R.id.premium1).visibility = View.VISIBLE
            formView.findViewById<EditText>(R.id.premium).visibility = View.VISIBLE
            formView.findViewById<TextInputLayout>(R.id.mould1).visibility = View.VISIBLE
            formView.findViewById<EditText>(R.id.mould).visibility = View.VISIBLE
            formView.findViewById<TextInputLayout>(R.id.slate1).visibility = View.VISIBLE
            formView.findViewById<EditText>(R.id.slate).visibility = View.VISIBLE
            formView.findViewById<TextInputLayout>(R.id.insectDamage1).visibility = View.VISIBLE
            formView.findViewById<EditText>(R.id.insectDamage).visibility = View.VISIBLE
            formView.findViewById<TextInputLayout>(R.id.flat1).visibility = View.VISIBLE
            formView.findViewById<EditText>(R.id.flat).visibility = View.VISIBLE
            formView.findViewById<TextInputLayout>(R.id.purpleBeans1).visibility = View.VISIBLE
            formView.findViewById<EditText>(R.id.purpleBeans).visibility = View.VISIBLE
            formView.findViewById<TextInputLayout>(R.id.totalDefect1).visibility = View.VISIBLE
            formView.findViewById<EditText>(R.id.totalDefect).visibility = View.VISIBLE
            // The submit button is shown only in the two known branches, so an unknown type cannot
            // be submitted.
            formView.findViewById<Button>(R.id.submit_button).visibility = View.VISIBLE
        }
        else if (spinner.selectedItem.toString() == "Others")
        {
            // Unlike the Cocoa branch, this one hides the quality-defect fields and shows the
            // productName spinner instead.
            visibilityGone()

            formView.findViewById<Spinner>(R.id.productName).visibility = View.VISIBLE
            formView.findViewById<EditText>(R.id.deliveredWeight).visibility = View.VISIBLE
            formView.findViewById<TextInputLayout>(R.id.deliveredWeight1).visibility = View.VISIBLE
            formView.findViewById<EditText>(R.id.price).visibility = View.VISIBLE
            formView.findViewById<Button>(R.id.submit_button).visibility = View.VISIBLE
            // The loader runs in formView.coroutineScope and gets this listener, so its work is
            // tied to the form's scope and not to this callback.
            formView.coroutineScope.launch {
                ProductTypeLoader(this@FormViewOnCreateListener).load()
            }
        }
        else
        {
            // This branch posts the hiding to the UI thread, while the other two branches change
            // the views directly inside the callback.
            formView.runOnUiThread {
                visibilityGone()
            }
        }


    }

    // Sets GONE on the submit button and on every field used by either branch, so no hidden field
    // keeps its layout space. All three branches of onItemSelected call it before revealing
    // anything.
    fun visibilityGone()
    {
        formView.findViewById<Button>(R.id.submit_button).visibility = View.GONE
        formView.findViewById<EditText>(R.id.deliveredWeight).visibility = View.GONE
        formView.findViewById<TextInputLayout>(R.id.deliveredWeight1).visibility = View.GONE
        formView.findViewById<EditText>(R.id.price).visibility = View.GONE
        formView.findViewById<Spinner>(R.id.productName).visibility = View.GONE
        formView.findViewById<TextInputLayout>(R.id.moisture1).visibility = View.GONE
        formView.findViewById<EditText>(R.id.moisture).visibility = View.GONE
        formView.findViewById<TextInputLayout>(R.id.premium1).visibility = View.GONE
        formView.findViewById<EditText>(R.id.premium).visibility = View.GONE
        formView.findViewById<TextInputLayout>(R.id.mould1).visibility = View.GONE
        formView.findViewById<EditText>(R.id.mould).visibility = View.GONE
        formView.findViewById<TextInputLayout>(R.id.slate1).visibility = View.GONE
        formView.findViewById<EditText>(R.id.slate).visibility = View.GONE
        formView.findViewById<TextInputLayout>(R.id.insectDamage1).visibility = View.GONE
        formView.findViewById<EditText>(R.id.insectDamage).visibility = View.GONE
        formView.findViewById<TextInputLayout>(R.id.flat1).visibility = View.GONE
        formView.findViewById<EditText>(R.id.flat).visibility = View.GONE
        formView.findViewById<TextInputLayout>(R.id.purpleBeans1).visibility = View.GONE
        formView.findViewById<EditText>(R.id.purpleBeans).visibility = View.GONE
        formView.findViewById<TextInputLayout>(R.id.totalDefect1).visibility = View.GONE
        formView.findViewById<EditText>(R.id.totalDefect).visibility = View.GONE
    }
    // Does nothing here, so the fields keep whatever visibility the last selection gave them.
    override fun onNothingSelected(parent: AdapterView<*>) {

    }

}

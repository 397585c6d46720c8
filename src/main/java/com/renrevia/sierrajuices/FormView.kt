/*
 * Builds the purchase form: onCreate opens the Room database, fills the farmer fields from the
 * launching intent when it has extras, hides the cocoa quality inputs and wires the spinner and
 * both buttons. Submit runs only on the main thread and validates in place. Once the checks pass,
 * it hands work to SubmitClickAction on a background coroutine. The farmer query button likewise
 * starts FarmerDetailsLookup. Both helpers receive this activity, and db and coroutineScope are
 * internal so code outside the class can reach them. Pressing back always returns to
 * OperationSelection instead of the previous screen.
 */
package com.renrevia.sierrajuices

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.room.Room

import com.google.android.material.textfield.TextInputLayout
import com.renrevia.sierrajuices.database.CocoaDatabase

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Purchase entry screen. Submit checks the fields required by the chosen product type, then hands
 * the rest to SubmitClickAction. A farmer comes either from the launching intent or from a lookup
 * by ID.
 */
class FormView : Activity() {

    /**
     * Parent job of every coroutine launched through coroutineScope, so cancelling it cancels
     * submit and lookup work together.
     */
    private val viewModelJob: CompletableJob = Job()

    /**
     * Work launched here runs on the IO dispatcher, off the main thread, so a database call made
     * there does not block the UI.
     */
    internal val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)

    private var sharedPreferences: SharedPreferences? = null

    private var extras: Bundle? = null

    private var farmerNameText: String? = null

    private lateinit var touchListener: TouchListener

    private var errorText: TextView? = null


    /**
     * Assigned in onCreate, so any access must come after onCreate has run; the button handlers
     * can only fire after that point.
     */
    internal lateinit var db: CocoaDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_view)

        // With fallbackToDestructiveMigration, Room drops and recreates the tables when the schema
        // version changes without a migration, which loses the stored rows.
        db = Room.databaseBuilder(applicationContext, CocoaDatabase::class.java, "database-name").fallbackToDestructiveMigration().build()
        touchListener = TouchListener()

        sharedPreferences = getSharedPreferences("UserData", Context.MODE_PRIVATE)

        //Extras From Initial Activity
        extras = intent.extras
        // With extras, the farmer is already known, so the query button is hidden and the details
        // section is shown at once.
        if (extras != null) {
            val farmerId = extras!!.getString("FarmerID")
            // FarmerID must be present and at least seven characters long; substring(7) keeps
            // everything after the first seven characters, so a ten-character ID leaves the last
            // three.
            val distributor_ID = farmerId!!.substring(7)
            farmerNameText = extras!!.getString("FarmerName")
            findViewById<EditText>(R.id.farmer_id).setText(distributor_ID)
            findViewById<TextView>(R.id.farmer_name_text).setText("Farmer Name: " + farmerNameText)

            val farmerQueryBtn = findViewById<Button>(R.id.farmer_query)
            farmerQueryBtn.visibility = View.GONE
            val linearLayout = findViewById<LinearLayout>(R.id.linearLayoutDetails)
            linearLayout.visibility = View.VISIBLE
        }

        // Every quality input is hidden together with its TextInputLayout wrapper, and so is the
        // product name spinner; hiding only the EditText would leave the wrapper's hint and space
        // on screen.
        val others_product_name = findViewById<Spinner>(R.id.productName)
        others_product_name.visibility = View.GONE
        val moistureLayout = findViewById<TextInputLayout>(R.id.moisture1)
        moistureLayout.visibility = View.GONE
        val moisture = findViewById<EditText>(R.id.moisture)
        moisture.visibility = View.GONE
        val premiumLayout = findViewById<TextInputLayout>(R.id.premium1)
        premiumLayout.visibility = View.GONE
        val premium = findViewById<EditText>(R.id.premium)
        premium.visibility = View.GONE
        val mouldLayout = findViewById<TextInputLayout>(R.id.mould1)
        mouldLayout.visibility = View.GONE
        val mould = findViewById<EditText>(R.id.mould)
        mould.visibility = View.GONE
        val slateLayout = findViewById<TextInputLayout>(R.id.slate1)
        slateLayout.visibility = View.GONE
        val slate = findViewById<EditText>(R.id.slate)
        slate.visibility = View.GONE
        val insectDamageLayout = findViewById<TextInputLayout>(R.id.insectDamage1)
        insectDamageLayout.visibility = View.GONE
        val insectDamage = findViewById<EditText>(R.id.insectDamage)
        insectDamage.visibility = View.GONE
        val flatLayout = findViewById<TextInputLayout>(R.id.flat1)
        flatLayout.visibility = View.GONE
        val flat = findViewById<EditText>(R.id.flat)
        flat.visibility = View.GONE
        val purpleLayout = findViewById<TextInputLayout>(R.id.purpleBeans1)
        purpleLayout.visibility = View.GONE
        val purpleBeans = findViewById<EditText>(R.id.purpleBeans)
        purpleBeans.visibility = View.GONE
        val totalDefectLayout = findViewById<TextInputLayout>(R.id.totalDefect1)
        totalDefectLayout.visibility = View.GONE
        val totalDefect = findViewById<EditText>(R.id.totalDefect)
        totalDefect.visibility = View.GONE

        // The spinner is looked up again on the next line rather than kept in a variable; the
        // listener receives this activity so it can reach the form's views.
        if (findViewById<Spinner>(R.id.productType) != null) {
            findViewById<Spinner>(R.id.productType)
                    .onItemSelectedListener = FormViewOnCreateListener(this)
        }

        // One TouchListener instance is shared by both buttons.
        findViewById<Button>(R.id.farmer_query).setOnTouchListener(touchListener)

        findViewById<Button>(R.id.submit_button).setOnTouchListener(touchListener)

        findViewById<Button>(R.id.farmer_query).setOnClickListener {
            // The raw text goes straight to the lookup, so an empty field is passed on as an empty
            // string.
            val farmerId = findViewById<EditText>(R.id.farmer_id).text.toString()
            getFarmerDetails(farmerId)

        }

        findViewById<Button>(R.id.submit_button).setOnClickListener {
            println("Tracer Submit Button Clicked1")
            btnSubmitClickEvent()
        }


    }

    /**
     * Returns true when the field is empty or holds no number, such as a lone ".", meaning it
     * failed. Focus moves to the failing field.
     */
    private fun validateMe(obj: EditText): Boolean {
        // Parsing as a double means "12.5" passes while "abc" fails; a hidden field is still
        // checked by its text, not by whether it is visible.
        if (obj.text.toString().toDoubleOrNull() == null) {
            obj.error = "Input required"
            obj.requestFocus()
            return true
        } else {
            return false
        }

    }

    /**
     * Callers stop at the first failing field, so only one error shows at a time, in the listed
     * order. Cocoa requires ten fields. Others requires weight, price and a real product name.
     */
    private fun btnSubmitClickEvent() {
        // The selected item's display text must match exactly; any other label, such as a
        // placeholder, falls through to the product type toast.
        val hasCocoaValues = findViewById<Spinner>(R.id.productType).selectedItem.toString() == "Cocoa"
        val hasOthersValues = findViewById<Spinner>(R.id.productType).selectedItem.toString() == "Others"

        if (hasCocoaValues) {
            if (validateMe(findViewById(R.id.deliveredWeight))) return
            if (validateMe(findViewById(R.id.moisture))) return
            if (validateMe(findViewById(R.id.price))) return
            if (validateMe(findViewById(R.id.premium))) return
            if (validateMe(findViewById(R.id.flat))) return
            if (validateMe(findViewById(R.id.slate))) return
            if (validateMe(findViewById(R.id.mould))) return
            if (validateMe(findViewById(R.id.insectDamage))) return
            if (validateMe(findViewById(R.id.totalDefect))) return
            if (validateMe(findViewById(R.id.purpleBeans))) return


        } else if (hasOthersValues) {
            if (validateMe(findViewById(R.id.deliveredWeight))) return
            if (validateMe(findViewById(R.id.price))) return

            // "Select" is the placeholder entry, so leaving it chosen counts as no product name.
            if (findViewById<Spinner>(R.id.productName).selectedItem.toString() == "Select") {
                Toast.makeText(this,
                        "Please select Product Name", Toast.LENGTH_LONG)
                        .show()
                return
            }
        } else {
            Toast.makeText(applicationContext,
                    "Please select product type.", Toast.LENGTH_LONG)
                    .show()
            return
        }


        // Reached only after every check for the chosen type passes; each such click launches a
        // separate run, and the handler returns without waiting.
        coroutineScope.launch { SubmitClickAction(this@FormView).run() }

    }

    private fun getFarmerDetails(farmerId: String) {
        // Runs on the same IO scope as submit, so the lookup does not block the UI.
        coroutineScope.launch { FarmerDetailsLookup(this@FormView, farmerId).load() }

    }

    /**
     * The explicit start and finish replace the default back behaviour, so this form is closed
     * rather than left beneath OperationSelection.
     */
    public override fun onBackPressed() {
        startActivity(Intent(this@FormView, OperationSelection::class.java))
        finish()
    }
}

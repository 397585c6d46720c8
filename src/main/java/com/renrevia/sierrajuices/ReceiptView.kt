/*
 * Shows a receipt built entirely from the launching intent's extras and, when the payment button
 * is tapped, passes that receipt on to PaymentView. If productType is "Cocoa", the quality-test
 * and premium rows are filled in; for any other value those rows are hidden. The payment handler
 * runs in a coroutine whose job is cancelled in onDestroy, and it reads the first stored user from
 * CocoaDatabase to fill in center and employee ids. Back always leads to OperationSelection. The
 * inner Receipt class gathers values through setters and joins them into a plain-text memo.
 */
package com.renrevia.sierrajuices

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.renrevia.sierrajuices.database.CocoaDatabase

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReceiptView : Activity() {
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Parent job of every coroutine started through coroutineScope, so cancelling it in onDestroy
     * also cancels a payment handler that is still pending.
     */
    private var viewModelJob = Job()
    /**
     * Adding Dispatchers.IO runs launched blocks on a background thread, so view changes inside
     * them must go through runOnUiThread.
     */
    val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)

    private lateinit var editor: SharedPreferences.Editor
    private var receipt: Receipt? = null
    var printContent = "test by jordan"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call, including the one that wires up the
        // payment button.
        setContentView(R.layout.activity_receipt_view)
        findViewById<Button>(R.id.payment_btn)
        .setOnClickListener {
            // Disabled so a second tap cannot open a second payment screen for this receipt.
            findViewById<Button>(R.id.payment_btn).isEnabled = false
            // The handler runs on Dispatchers.IO so the database read stays off the main thread.
            // Any exception, such as a missing extra or an empty user list, is shown as a toast
            // and the button is enabled again.
            coroutineScope.launch(){
                try {
                    // The day is padded to two digits but the month is not, and HH is the 24-hour
                    // clock, so 09:00 and 21:00 print apart.
                    val formatter = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
                    val currentDate = Date()
                    var formattedDate = formatter.format(currentDate)
                    val db = CocoaDatabase.getInstance(this@ReceiptView)
                    val cocoaDao = db.cocoaDao
                    // getUser returns a list, and only its first element supplies centerId and the
                    // user extra below.
                    val user = cocoaDao.getUser()
                    // Throws if the activity was started without extras, and the catch below turns
                    // that into a toast.
                    val extras = intent.extras!!
                    val i = Intent(this@ReceiptView, PaymentView::class.java).apply {
                        putExtra("farmerID", extras["farmerID"]!!.toString())
                        putExtra("farmerName", extras["farmerName"]!!.toString())
                        // The incoming branchName is sent on as centerName, and the incoming
                        // branchType is not passed on; the fixed "Buying Center" is sent instead.
                        putExtra("centerName", extras["branchName"]!!.toString())
                        putExtra("branchType", "Buying Center")
                        // This is the only lookup here without !!, so a missing productType
                        // becomes the text "null" instead of an exception.
                        putExtra("productType", extras["productType"].toString())
                        putExtra("centerId", user[0].center_id)
                        putExtra("paymentDate",formattedDate)
                        putExtra("total",extras["total"]!!.toString())
                        putExtra("receiptID",extras["receiptID"]!!.toString())
                        putExtra("user",user[0].emp_id)
                        // These three are put as Double extras, so the receiver has to read them
                        // as doubles, or it gets default values.
                        putExtra("balanceAmount",0.0)
                        putExtra("paidAmount",0.0)
                        putExtra("outstandingAmount",0.0)
                    }
                    startActivity(i)
                    // Finishing right after the start removes this receipt from the back stack, so
                    // going back from PaymentView does not return here.
                    this@ReceiptView.finish()
                }catch (e:Exception){
                    // Writes the message to standard output, and the toast below shows it to the
                    // user.
                    println("AlexKim ReceiptView Err ${e.message}")
                    // Toasts and view state can only be changed on the main thread, and this catch
                    // runs on an IO thread.
                    runOnUiThread {
                        Toast.makeText(this@ReceiptView, e.message.toString(), Toast.LENGTH_LONG).show()
                        findViewById<Button>(R.id.payment_btn).isEnabled = true
                    }
                }
            }



        }

        // Opens the private "UserData" preferences file and takes one editor from it for this
        // activity's lifetime.
        sharedPreferences = getSharedPreferences("UserData", MODE_PRIVATE)
        editor = sharedPreferences.edit()
        // If there are no extras, no text is filled in and the layout's defaults stay on screen.
        val extras = intent.extras
        if (extras != null) {
            // Only the exact text "Cocoa" takes this branch. Each !! lookup here has no catch, so
            // every listed key must be present in the extras before onCreate runs.
            if (extras["productType"].toString() == "Cocoa"){
                findViewById<TextView>(R.id.receipt_farmer_id).text = "Farmer ID: " + extras["farmerID"]!!.toString()
                findViewById<TextView>(R.id.receipt_farmer_name).text = "Farmer Name: " + extras["farmerName"]!!.toString()
                findViewById<TextView>(R.id.branchName).text = "Branch Name: " + extras["branchName"]!!.toString()
                findViewById<TextView>(R.id.branchType).text = "Branch Type: " + extras["branchType"]!!.toString()
                findViewById<TextView>(R.id.moisture).text = "Moisture: " + extras["moisture"]!!.toString()
                findViewById<TextView>(R.id.mould).text = "Mould: " + extras["mould"]!!.toString()
                findViewById<TextView>(R.id.slate).text = "Slate: " + extras["slate"]!!.toString()
                findViewById<TextView>(R.id.insectDamage).text = "Insect Damage: " + extras["insectDamage"]!!.toString()
                findViewById<TextView>(R.id.flat).text = "Flat: " + extras["flat"]!!.toString()
                findViewById<TextView>(R.id.purpleBeans).text = "Purple Beans: " + extras["purpleBeans"]!!.toString()
                findViewById<TextView>(R.id.totalDefect).text = "Total Defect: " + extras["totalDefect"]!!.toString()
                findViewById<TextView>(R.id.receiptID).text = "Receipt ID: " + extras["receiptID"]!!.toString()
                // Weights are shown exactly as passed, followed by a unit, so a deliveredWeight of
                // 50 shows as "Delivered Weight: 50 Kg(s)".
                findViewById<TextView>(R.id.deliveredWeight).text = "Delivered Weight: " + extras["deliveredWeight"]!!.toString()+" Kg(s)"
                findViewById<TextView>(R.id.weightLoss).text = "Weight Loss: " + extras["weightLoss"]!!.toString()+" Kg(s)"
                findViewById<TextView>(R.id.netWeight).text = "Net Weight: " + extras["netWeight"]!!.toString()+" Kg(s)"
                // Amounts are not formatted, so a pricePerKg of 12.5 shows as "Price/Kg: 12.5
                // Leone".
                findViewById<TextView>(R.id.pricePerKg).text = "Price/Kg: "+extras["pricePerKg"]!!.toString()+" Leone"
                findViewById<TextView>(R.id.premium).text = "Premium: "+extras["premium"]!!.toString()+" Leone"
                findViewById<TextView>(R.id.total).text = "Total: "+extras["total"]!!.toString()+" Leone"
            }else{
                // GONE removes these rows from the layout so they take up no space. The extras for
                // these rows are not read on this path, so they may be absent.
                findViewById<TextView>(R.id.moisture).visibility = View.GONE
                findViewById<TextView>(R.id.mould).visibility = View.GONE
                findViewById<TextView>(R.id.slate).visibility = View.GONE
                findViewById<TextView>(R.id.insectDamage).visibility = View.GONE
                findViewById<TextView>(R.id.flat).visibility = View.GONE
                findViewById<TextView>(R.id.purpleBeans).visibility = View.GONE
                findViewById<TextView>(R.id.totalDefect).visibility = View.GONE
                findViewById<TextView>(R.id.weightLoss).visibility = View.GONE
                findViewById<TextView>(R.id.premium).visibility = View.GONE
                findViewById<TextView>(R.id.receipt_farmer_id).text = "Farmer ID: " + extras["farmerID"]!!.toString()
                findViewById<TextView>(R.id.receipt_farmer_name).text = "Farmer Name: " + extras["farmerName"]!!.toString()
                findViewById<TextView>(R.id.branchName).text = "Branch Name: " + extras["branchName"]!!.toString()
                findViewById<TextView>(R.id.branchType).text = "Branch Type: " + extras["branchType"]!!.toString()
                findViewById<TextView>(R.id.deliveredWeight).text = "Delivered Weight: " + extras["deliveredWeight"]!!.toString()+" Kg(s)"
                findViewById<TextView>(R.id.netWeight).text = "Net Weight: " + extras["netWeight"]!!.toString()+" Kg(s)"
                findViewById<TextView>(R.id.pricePerKg).text = "Price/Kg: "+extras["pricePerKg"]!!.toString()+" Leone"
                findViewById<TextView>(R.id.total).text = "Total: "+extras["total"]!!.toString()+" Leone"
                findViewById<TextView>(R.id.receiptID).text = "Receipt ID: " + extras["receiptID"]!!.toString()
            }
        }
    }

    /**
     * Back always opens OperationSelection and ends this screen, whatever screen came before it.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, OperationSelection::class.java))
        finish()
    }

    override fun onDestroy() {
        // The job is cancelled before the super call, so a payment coroutine still running does
        // not outlive the activity.
        viewModelJob.cancel()
        super.onDestroy()
    }

    // creating memo format
    inner class Receipt {
        /**
         * Every field stays null until its setter is called.
         */
        private var memoID: String? = null
        private var farmerID: String? = null
        private var farmerName: String? = null
        private var colline: String? = null
        private var hangar: String? = null
        private var secteur: String? = null
        private var agentName: String? = null
        private var date: String? = null
        private var quantity: String? = null
        private var rate: String? = null
        private var total: String? = null
        private var tax: String? = null
        private var netTotal: String? = null
        private var commune: String? = null
        /**
         * Each setter only stores its value, so they can be called in any order before createMemo.
         */
        fun setCommune(commune: String) {
            this.commune = commune
        }

        fun setMemoID(memoID: String) {
            this.memoID = memoID
        }

        fun setFarmerID(farmerID: String) {
            this.farmerID = farmerID
        }

        fun setFarmerName(farmerName: String) {
            this.farmerName = farmerName
        }

        fun setColline(colline: String) {
            this.colline = colline
        }

        fun setHangar(hangar: String) {
            this.hangar = hangar
        }

        fun setSecteur(secteur: String) {
            this.secteur = secteur
        }

        fun setDate(date: String) {
            this.date = date
        }

        fun setQuantity(quantity: String) {
            this.quantity = quantity
        }

        fun setRate(rate: String) {
            this.rate = rate
        }

        fun setTotal(total: String) {
            this.total = total
        }

        fun setTax(tax: String) {
            this.tax = tax
        }

        fun setNetTotal(netTotal: String) {
            this.netTotal = netTotal
        }

        fun setAgentName(agentName: String) {
            this.agentName = agentName
        }

        /**
         * Joins the stored fields into one string using tabs and newlines for layout. Kotlin
         * prints a field that was never set as the text "null", for example "HANGAR: null".
         */
        fun createMemo(): String {
            var memo: String = ""
            // Quantity is followed by " Kg(s)". The blank lines at the end pad the bottom of the
            // memo text.
            memo = "\tFABRIQUE NORDVAL" +
                    "\n" + "\t\tACME - FABRIQUE" +
                    "\n\t-----------------------------\n" +
                    "\n" + "RECEIPT NO.: " + memoID +
                    "\n" + "NOM COMPLET: " + farmerName +
                    "\n" + "COLLINE: " + colline +
                    "\n" + "HANGAR: " + hangar +
                    "\n" + "SECTEUR: " + secteur +
                    "\n" + "COMMUNE: " + commune +
                    "\n" + "L'DATE: " + date +
                    "\n" + "AGENT: " + agentName +
                    "\n\n" + "\t\t Collection" +
                    "\n\t\t------------\n" +
                    "\n\nQuantity:  " + quantity + " Kg(s)" +
                    "\n-----------------------------\n" +
                    " \n" +
                    "  **** MERCI BEAUCOUP **** \n" +
                    " \n" +
                    " \n" +
                    " \n" +
                    " \n" +
                    " "
            return memo
        }
    }
}

/*
 * Shows a payment receipt for one farmer from values passed in the launching Intent, and records a
 * payment when the submit button is tapped. onCreate fills the receipt views from the extras,
 * starts a background read of the logged-in center's balance for display, and wires the button to
 * a coroutine that reads login, balance and user rows through the DAO, then inserts a payment
 * record and a reduced center balance. Both coroutines share one Job-backed scope and return to
 * the main thread through runOnUiThread for view changes. A confirmed dialog and the back button
 * both go to OperationSelection and finish this screen.
 */
package com.renrevia.sierrajuices

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cn.pedant.SweetAlert.SweetAlertDialog
import com.renrevia.sierrajuices.database.CocoaDatabase
import com.renrevia.sierrajuices.model.CenterBalance
import com.renrevia.sierrajuices.model.PaymentData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentView : AppCompatActivity() {
    /**
     * Parent job of every coroutine launched from coroutineScope, so all work started by this
     * screen hangs off this one Job.
     */
    private var viewModelJob = Job()
    /**
     * Runs on the IO dispatcher so DAO calls stay off the main thread; view text is set from here
     * only inside runOnUiThread.
     */
    val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_view)

        val extras = intent.extras
        if (extras != null) {

            // A missing productType becomes the string "null" through toString, which falls to the
            // else branch; both branches fill the same four views with the same text.
            if (extras.get("productType").toString() == "Cocoa"){

                // The launching Intent must carry farmerID, farmerName, paymentDate and total,
                // because a missing key makes the !! throw inside onCreate.
                findViewById<TextView>(R.id.receipt_farmer_id).text = "Farmer ID: ${extras.get("farmerID")!!.toString()}"
                findViewById<TextView>(R.id.receipt_farmer_name).text = "Farmer Name: ${extras.get("farmerName")!!.toString()}"
                findViewById<TextView>(R.id.paymentDate).text = ("Payment Date: ${extras.get("paymentDate")!!.toString()}")

                // No space follows the colon, so a total of 500.0 reads "Total Amount:500.0".
                findViewById<TextView>(R.id.totalAmount).text = "Total Amount:"+extras.get("total")!!.toString()




            }else{

                findViewById<TextView>(R.id.receipt_farmer_id).text = "Farmer ID: ${extras.get("farmerID")!!.toString()}"
                findViewById<TextView>(R.id.receipt_farmer_name).text = "Farmer Name: ${extras.get("farmerName")!!.toString()}"

                findViewById<TextView>(R.id.totalAmount).text = "Total Amount:"+extras.get("total")!!.toString()
                findViewById<TextView>(R.id.paymentDate).text = ("Payment Date: ${extras.get("paymentDate")!!.toString()}")


            }




        }


        findViewById<Button>(R.id.submit_btn).setOnClickListener{
            // Disabled so a second tap cannot pay twice; only a failure enables it again.
            findViewById<Button>(R.id.submit_btn).isEnabled = false
            coroutineScope.launch {
                try {


                    val current = System.currentTimeMillis().toString()
                    // The id is the current epoch milliseconds with a "PID-" prefix.
                    val pid = "PID-$current"

                    val cocoaDao = CocoaDatabase.getInstance(this@PaymentView).cocoaDao
                    // The total goes through its string form, so any numeric extra works; text
                    // that is not a number throws NumberFormatException, which the catch below
                    // turns into a toast.
                    val total = extras.get("total")!!.toString().toDouble()
                    // An empty or non-numeric amount field throws here before anything is written,
                    // so the button is enabled again by the catch.
                    val pay = findViewById<EditText>(R.id.givenAmount).text.toString().toDouble()
                    // This is the amount still owed, e.g. a total of 500.0 and a payment of 200.0
                    // leave 300.0, stored as outstanding_bal, with 500.0 kept as total_price.
                    val bal = total - pay


                            val loginData = cocoaDao.getLoginData()
                            // Uses the first login row; an empty table throws an index error and
                            // ends in the catch branch.
                            val centerId = loginData[0].center_id
                            println("JaneRoe Buying Center Id ${centerId} ")


                            // Balance rows are looked up by the center id from the login row, and
                            // the first one is taken below.
                            val balanceData = cocoaDao.getBalanceAmount(centerId)

                            val balanceAmount = balanceData[0].balance_amount

                            // For example a balance of 1000.0 and a payment of 200.0 give 800.0,
                            // which is written back below.
                            val newAmount = balanceAmount - pay
                            // The row is keyed by the logged-in center's id, whose balance was read
                            // above.
                            val balData = CenterBalance(CenterId = centerId, balance_amount = newAmount )


                            val user = cocoaDao.getUser()
                            // Only the two categories below record a payment and then write the
                            // reduced balance. Any other category changes nothing but still shows the
                            // "Done" dialog.
                            val userIs = user[0].category.toLowerCase()
                            // The category was lowercased, so "Buying Center" in any letter case
                            // matches.
                            if (userIs == "buying center"){
                                // Same record as the warehouse branch except for branch_type.
                                val paymentData = PaymentData (
                                    balance_amount  = newAmount,
                                    branch_type = "Buying Center",
                                    center_id = centerId,
                                    center_name = extras.get("centerName")!!.toString(),
                                    farmer_id = extras.get("farmerID")!!.toString(),
                                    farmer_name = extras.get("farmerName")!!.toString(),
                                    paid_amount = pay,
                                    outstanding_bal = bal, payment_date = extras.get("paymentDate")!!.toString(),
                                    product_type = extras.get("productType").toString(),
                                    payment_id = pid,
                                    receipt_id = extras.get("receiptID")!!.toString(),
                                    total_price = total,
                                    user = user[0].emp_id
                                )

                                // The payment row is written before the balance row, so an error
                                // in the balance write leaves the payment stored and still shows
                                // the error toast.
                                cocoaDao.insertPaymentData(paymentData)
                                println("JaneRoe Payment Records Inserted ${pid}")
                                cocoaDao.insertCenterBalance(balData)
                                println("JaneRoe Balance Updated ${balData}")

                            }else if (userIs == "central warehouse") {
                                // Identical to the buying center record apart from branch_type
                                // "Central Warehouse".
                                val paymentData = PaymentData (
                                    balance_amount  = newAmount,
                                    branch_type = "Central Warehouse",
                                    center_id = centerId,
                                    center_name = extras.get("centerName")!!.toString(),
                                    farmer_id = extras.get("farmerID")!!.toString(),
                                    farmer_name = extras.get("farmerName")!!.toString(),
                                    paid_amount = pay,
                                    outstanding_bal = bal, payment_date = extras.get("paymentDate")!!.toString(),
                                    product_type = extras.get("productType").toString(),
                                    payment_id = pid,
                                    receipt_id = extras.get("receiptID")!!.toString(),
                                    total_price = total,
                                    user = user[0].emp_id
                                )

                                cocoaDao.insertPaymentData(paymentData)
                                println("JaneRoe Payment Records Inserted ${pid}")
                                cocoaDao.insertCenterBalance(balData)
                                println("JaneRoe Balance Updated ${balData}")

                            }
                            else{
                                // Only logged; no rows are written for other categories.
                                println("JaneRoe PaymentView Another User")
                            }



                    // Reached only when nothing above threw; the submit button stays disabled from
                    // here on.
                    runOnUiThread {

                        SweetAlertDialog(this@PaymentView, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Done")
                            .setContentText("")
                            .setCancelText("Back")
                            .setConfirmText("Yes")
                            .showCancelButton(true)
                            .setCancelClickListener {
                                // Closes the dialog and stays on this screen, with submit still
                                // disabled.
                                it.cancel()
                            }
                            .setConfirmClickListener {
                                it.dismissWithAnimation()
                                // Leaves for OperationSelection and finishes so this receipt
                                // screen is not kept on the back stack.
                                startActivity(Intent(this@PaymentView,OperationSelection::class.java))
                                finish()
                            }
                            .show()





                    }


                } catch (e: Exception) {
                    // Any exception in the payment path, including parse and index errors, lands
                    // here.
                    println("JaneRoe Payment Err ${e.message}")
                    runOnUiThread {
                        Toast.makeText(this@PaymentView, "${e.message}", Toast.LENGTH_LONG)
                            .show()
                        // Re-enabling lets the user correct the amount and submit again.
                        findViewById<Button>(R.id.submit_btn).isEnabled = true
                    }
                }
            }



        }

        // Independent of the click handler; it runs once when the screen is created to show the
        // center's current balance.
        coroutineScope.launch {
            try {
                val cocoaDao = CocoaDatabase.getInstance(this@PaymentView).cocoaDao

                val loginData = cocoaDao.getLoginData()
                val centerId = loginData[0].center_id
                println("JaneRoe Buying Center Id ${centerId} ")


                val balanceData = cocoaDao.getBalanceAmount(centerId)
                println("JaneRoe Balance Amount ${balanceData}")


                runOnUiThread {
                    // A balance of 1000.0 shows as "Balance is:1000.0"; the payment path does not
                    // update this label.
                    findViewById<TextView>(R.id.balanceAmount).text  = "Balance is:"+balanceData[0].balance_amount
                }



            } catch (e: Exception) {
                // A failure is only logged, so the label keeps its layout text.
                println("JaneRoe Balance Err ${e.message}")
            }
        }


    }

    /**
     * Back always opens OperationSelection and finishes this screen instead of returning to
     * whichever screen launched it.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, OperationSelection::class.java))
        finish()
    }
}

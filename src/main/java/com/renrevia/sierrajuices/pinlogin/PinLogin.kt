/*
 * Checks the entered PIN against the one saved in UserData and moves to OperationSelection on a
 * match. Sign-out clears the local tables and all preferences on a background coroutine, then
 * returns to Login. When the screen opens, a background job reads the center id from the stored
 * login data. Only when no payment records are saved locally, it fetches that center's balance
 * from the API and stores each row.
 */
package com.renrevia.sierrajuices.pinlogin

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.renrevia.sierrajuices.OperationSelection
import com.renrevia.sierrajuices.R
import com.renrevia.sierrajuices.database.CocoaDatabase
import com.renrevia.sierrajuices.login.Login
import com.renrevia.sierrajuices.network.JuiceApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PinLogin : AppCompatActivity() {

    /**
     * Parent job of both coroutines this screen launches. Through coroutineScope, each of them
     * runs on the IO dispatcher.
     */
    private val viewModelJob = Job()
    val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_login)


        //Ini Shared Preference
        val sharedPreferences = getSharedPreferences("UserData",MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val pinKey = "Pin"
        // Falls back to "Nothing" when no PIN is stored, so the comparison below then matches only
        // that literal text.
        val pin = sharedPreferences.getString(pinKey, "Nothing")


        findViewById<Button>(R.id.pinLogin).setOnClickListener {
            // The button is disabled while the entry is checked and re-enabled on each failure
            // path. On success it stays disabled while the screen finishes.
            findViewById<Button>(R.id.pinLogin).isEnabled = false
            if(findViewById<EditText>(R.id.enter_pin).text.toString() != ""){
                // Compares against the PIN read once in onCreate, so a change made to UserData
                // while this screen is open is not seen.
                if(findViewById<EditText>(R.id.enter_pin).text.toString() == pin){
                    val intent = Intent(this,OperationSelection::class.java)
                    startActivity(intent)
                    finish()
                    Snackbar.make(findViewById<LinearLayout>(R.id.constraintLayout1), "Login Successfull", Snackbar.LENGTH_LONG).show()
                }else{
                    Snackbar.make(findViewById<LinearLayout>(R.id.constraintLayout1), "Enter The Correct Pin", Snackbar.LENGTH_LONG).show()
                    findViewById<Button>(R.id.pinLogin).isEnabled = true
                }
            }else{
                Snackbar.make(findViewById<LinearLayout>(R.id.constraintLayout1), "This Field Cannot Be Empty", Snackbar.LENGTH_LONG).show()
                findViewById<Button>(R.id.pinLogin).isEnabled = true
            }

        }


        findViewById<Button>(R.id.signout_btn_at_security).setOnClickListener {
            // Runs on the IO dispatcher because the DAO calls touch the database. startActivity
            // and finish are called from that background thread.
            coroutineScope.launch {
                try {
                    val database = CocoaDatabase.getInstance(this@PinLogin).cocoaDao
                    // Both tables are emptied before preferences are cleared. If either DAO call
                    // throws, the catch shows the message and the editor is never cleared, so the
                    // stored Pin remains.
                    database.nukeTable()
                    database.nukeTableLogin()
                    // The editor was created in onCreate. clear() followed by apply() removes
                    // every key in UserData, including Pin.
                    editor.clear()
                    editor.apply()

                    val intent = Intent(this@PinLogin, Login::class.java)
                    startActivity(intent)
                    finish()

                }catch (e: Exception){
                    // A Toast has to be shown on the main thread, so the error is posted there
                    // from the IO coroutine.
                    runOnUiThread {
                        Toast.makeText(
                            this@PinLogin,
                            e.message.toString(),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }


        // Starts as soon as the screen is created, whether or not any button is pressed.
        coroutineScope.launch {
            try {
                val dao = CocoaDatabase.getInstance(this@PinLogin).cocoaDao
                // Takes the first stored login row. With no login data, indexing [0] throws, and
                // the catch below only prints the message.
                val centerId = dao.getLoginData()[0].center_id
                println("JaneRoe Buying Center Id $centerId ")


                val paymentData = dao.allPaymentData
                // If any payment data is saved locally, the stored balance is kept and no request
                // is made. Only an empty payment table triggers a fresh CenterAsset fetch.
                if (paymentData.isNotEmpty()) {
                    println("JaneRoe Balance amount is the previous one")
                }else {
                    // await() suspends this coroutine until the response arrives. A network or
                    // HTTP failure is thrown here and printed by the catch.
                    val balance = JuiceApi.retrofitService.CenterAsset(centerId).await()
                    // Inserts the returned rows one at a time, and an empty list inserts nothing.
                    for (i in balance) {
                        dao.insertCenterBalance(i)
                    }
                    println("JaneRoe Balance Amount $balance")
                }
            } catch (e: Exception) {
                println("JaneRoe Balance Err ${e.message}")
            }
        }


    }
}

/*
 * Lets the user set a PIN for this device. The two entries must be non-empty and equal, and then
 * the PIN is saved under the Pin key of the private UserData preferences, which PinLogin reads to
 * check later entries. Cancel returns to Login without saving anything.
 */
package com.renrevia.sierrajuices.pingeneration

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.renrevia.sierrajuices.R
import com.renrevia.sierrajuices.login.Login
import com.renrevia.sierrajuices.pinlogin.PinLogin

class PinGeneration : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_generation)


        findViewById<Button>(R.id.btn_submit).setOnClickListener {

            // Emptiness is checked first, so an empty pair never reaches the match check. A field
            // that holds only spaces counts as non-empty.
            if(findViewById<EditText>(R.id.setup_pin1).text.toString() != "" && findViewById<EditText>(R.id.setup_pin2).text.toString() != ""){
                // Entries must match character for character, so "1234" and "1234 " are rejected
                // as different.
                if(findViewById<EditText>(R.id.setup_pin1).text.toString() == findViewById<EditText>(R.id.setup_pin2).text.toString()){

                    // commit() writes the value synchronously, so the click handler waits until
                    // the Pin is stored before PinLogin starts.
                    getSharedPreferences("UserData",MODE_PRIVATE).edit().apply {
                        putString("Pin",findViewById<EditText>(R.id.setup_pin1).text.toString())
                    }.commit()

                    val intent = Intent(this,PinLogin::class.java)
                    startActivity(intent)
                    finish()
                    Snackbar.make(findViewById<LinearLayout>(R.id.constarintLayout), "Submitted", Snackbar.LENGTH_LONG).show()
                }else{
                    Snackbar.make(findViewById<LinearLayout>(R.id.constarintLayout), "Both pin must be similar", Snackbar.LENGTH_LONG).show()
                }
            }else{
                Snackbar.make(findViewById<LinearLayout>(R.id.constarintLayout), "Field can't be empty", Snackbar.LENGTH_LONG).show()
            }

        }

        // Cancel leaves this screen for Login and discards whatever was typed.
        findViewById<Button>(R.id.cancel_btn).setOnClickListener {
            val intent = Intent(this,Login::class.java)
            startActivity(intent)
            finish()
        }
    }
}

/*
 * Downloads the farmer list for the logged-in center and stores it in the local database. On
 * create it reads the intent extras. With full_fetch set it clears the table first; otherwise it
 * looks up the last user. On success either path shows the pull button. Tapping the button hides
 * it, shows a loading notice and runs fetchFarmers on an IO scope whose Job is cancelled in
 * onDestroy. fetchFarmers reads center_id from the first login row, awaits the API list, inserts
 * each record, then toasts and closes the screen; on failure it shows the error, clears the table
 * and tries once more.
 */
package com.renrevia.sierrajuices

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.renrevia.sierrajuices.database.CocoaDao
import com.renrevia.sierrajuices.database.CocoaDatabase
import com.renrevia.sierrajuices.network.JuiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FarmerFetch : AppCompatActivity() {
    private lateinit var touchListener: TouchListener
    private var total: Int = 0
    private val viewModelJob = Job()
    /**
     * Work launched here runs off the main thread, so every view change inside it goes through
     * runOnUiThread; cancelling viewModelJob stops all of it.
     */
    val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)
    var initial = 240
    /**
     * Computed once at construction, 240 + 50 = 290; a later change to initial does not carry
     * over, which is why the last-user branch sets both.
     */
    internal var finish = initial + 50

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_farmer_fetch)
        touchListener = TouchListener()

        val farmerListActivity = this
        val extras = intent.extras
        if (extras != null) {

            // A missing key reads as false (and total as 0), so absent extras take the non-full
            // path.
            val full_fetch = extras.getBoolean("full_fetch")
            total = extras.getInt("total")

            if (!full_fetch)
                coroutineScope.launch {
                    try {
                        val dataSource = CocoaDatabase.getInstance(farmerListActivity).cocoaDao
                        val last = dataSource.getLastUser()
                        if (last != null) {
                            // With a stored last user the range moves to 1000 through 1050; both
                            // branches still offer the pull button.
                            initial = 1000
                            finish = initial + 50

                            runOnUiThread { showPullButton(true) }
                        } else {
                            runOnUiThread { showPullButton(true) }
                        }

                    } catch (e: Exception) {
                        // Errors here are only logged and showPullButton is not reached, so the
                        // button keeps whatever visibility the layout gave it.
                        println("SyncTrace Err " + e.message)
                    }
                }
            else
                coroutineScope.launch {
                    val cocoa = CocoaDatabase
                            .getInstance(farmerListActivity).cocoaDao
                    // Clearing before the button appears means the fetch that follows fills an
                    // empty table.
                    cocoa.nukeTable()

                    runOnUiThread { showPullButton(true) }
                }

        }

        val pull_btn = findViewById<Button>(R.id.pull_btn)
        pull_btn.setOnClickListener {
            // The button is hidden before the launch so it cannot start a second fetch while this
            // one runs.
            findViewById<Button>(R.id.pull_btn).visibility = View.GONE
            showPullButton(false);
            showLoadingState(true);
            coroutineScope.launch {
                fetchFarmers()
                println("SyncTrace Within FarmerList CoroutineScope")
            }
        }
    }

    override fun onDestroy() {
        viewModelJob.cancel()
        super.onDestroy()
    }

    fun showLoadingState(state: Boolean) {

        if (state) {

            findViewById<TextView>(R.id.loading_notice).visibility = View.VISIBLE


        } else {

            findViewById<TextView>(R.id.loading_notice).visibility = View.GONE


        }

    }

    fun showPullButton(state: Boolean) {

        if (state) {

            findViewById<Button>(R.id.pull_btn).visibility = View.VISIBLE;
            findViewById<TextView>(R.id.pull_notice).visibility = View.VISIBLE
        } else {

            findViewById<Button>(R.id.pull_btn).visibility = View.GONE;
            findViewById<TextView>(R.id.pull_notice).visibility = View.GONE
        }

    }

    private fun showPositiveDialog(state: Boolean, message: String) {

        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
                .setNegativeButton("OK") { dialog, id ->

                }
        // The flag only picks the title; the OK button just dismisses.
        if (state)
            builder.setTitle("Success!")
        else
            builder.setTitle("Alert!")

        builder.create()
        builder.show()
    }

    suspend fun fetchFarmers() {

        val farmerListActivity = this
        try {
            val cocoa: CocoaDao = CocoaDatabase
                    .getInstance(farmerListActivity).cocoaDao
            // With no login rows, login[0] throws, which lands in the catch below and so starts
            // the retry.
            val login = cocoa.getLoginData()
            val center_id = login[0].center_id
            println("SyncTrace Province Name $center_id")


            val getFarmerListDeferred = JuiceApi.retrofitService.getFarmerList(center_id)

            val listResult = getFarmerListDeferred.await()

            for (details in listResult) {
                cocoa.insertFarmerDetails(details)
            }

            runOnUiThread {
                Toast.makeText(farmerListActivity, "Sync Complete", Toast.LENGTH_LONG).show()
                // This is the activity's finish(), closing the screen once every record is stored.
                finish()
            }
            println("SyncTrace Farmer List  $listResult")


        } catch (e: Exception) {
            println("SyncTrace Err " + e.message)

            // On failure, show the error, clear the table and download the farmer list again
            coroutineScope.launch {


                // The error and the button stay visible while the retry runs, so the user can
                // start a new fetch by hand if it fails too.
                runOnUiThread {

                    findViewById<TextView>(R.id.pull_notice).text = "error " + e.message
                    findViewById<Button>(R.id.pull_btn).visibility = View.VISIBLE
                }
                try {
                    val cocoa: CocoaDao = CocoaDatabase
                            .getInstance(farmerListActivity).cocoaDao
                    // Clearing first drops any rows the failed attempt already inserted, so the
                    // retry does not stack records on a partial list.
                    cocoa.nukeTable()
                    val login = cocoa.getLoginData()
                    val center_id = login[0].center_id
                    println("SyncTrace Province Name $center_id")


                    val getFarmerListDeferred = JuiceApi.retrofitService.getFarmerList(center_id)

                    val listResult = getFarmerListDeferred.await()

                    for (details in listResult) {
                        cocoa.insertFarmerDetails(details)
                    }

                    runOnUiThread {
                        Toast.makeText(farmerListActivity, "Sync Complete", Toast.LENGTH_LONG).show()
                        finish()
                    }
                } catch (e: Exception) {
                    // The error shown above stays, with the button back for another try.
                    println("SyncTrace Err " + e.message)
                }
            }
        }

    }
}

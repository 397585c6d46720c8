/*
 * An activity that serves as the main menu: it asks for permissions, routes buttons to other
 * screens and uploads locally stored purchase and payment rows from the Room database. At start it
 * reads both pending tables and shows each upload button only when its table has rows. Each upload
 * turns the rows into a JSON array string and posts it to an endpoint picked by the first user
 * row's category. It then deletes every local row whose receipt_id comes back in the response.
 * Sign-out is allowed only once both tables are empty, and a QR scan result opens the purchase
 * form for the matching farmer.
 */
package com.renrevia.sierrajuices

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.vision.barcode.Barcode
import com.renrevia.sierrajuices.database.CocoaDatabase
import com.renrevia.sierrajuices.login.Login
import com.renrevia.sierrajuices.model.FarmerDetails
import com.renrevia.sierrajuices.network.JuiceApi
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class OperationSelection : AppCompatActivity() {

    companion object{
        val PERMISSION_REQUEST = 200
        /**
         * Request code for the QR scan; onActivityResult acts only on a result carrying this code
         * together with RESULT_OK.
         */
        val REQUEST_CODE: Int = 100
        var farmerFetchComplete: Boolean? = false
    }

    /**
     * Attached to the manual purchase button in onCreate, alongside that button's click listener.
     */
    private lateinit var touchListener: TouchListener

    /**
     * Parent job of every coroutine launched through coroutineScope below.
     */
    private val viewModelJob = Job()
    /**
     * Database and network work runs here on Dispatchers.IO, and each view change or toast is
     * posted back with runOnUiThread.
     */
    val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_operation_selection)
        // The listener overrides nothing, so the permission outcome is not acted on and the screen
        // carries on whatever the user grants.
        Dexter.withActivity(this)
            .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.CAMERA)
            .withListener(object : BaseMultiplePermissionsListener(){

            }).check()
        touchListener = TouchListener()
        findViewById<Button>(R.id.manual).setOnTouchListener(touchListener)

        // Initial check that decides whether the two upload buttons are shown at all.
        coroutineScope.launch {
            try {
                val db = CocoaDatabase.getInstance(this@OperationSelection)
                val dao = db.cocoaDao
                val Records = dao.allPurchaseRecords
                val data = dao.allPaymentData

                runOnUiThread {
                    // For example, 3 purchase rows and 0 payment rows leave updateRecord visible
                    // and hide updatePayment.
                    if (Records.isEmpty()){
                        findViewById<Button>(R.id.updateRecord).visibility = View.GONE
                    }
                    else{
                        findViewById<Button>(R.id.updateRecord).visibility = View.VISIBLE
                    }

                    if (data.isEmpty()){
                        findViewById<Button>(R.id.updatePayment).visibility = View.GONE
                    }
                    else{
                        findViewById<Button>(R.id.updatePayment).visibility = View.VISIBLE
                    }
                }


            }
            catch (e: Exception){
                runOnUiThread {
                    // Any database error is shown to the user as its message text.
                    Toast.makeText(this@OperationSelection,e.message.toString(),Toast.LENGTH_LONG).show()
                }
            }
        }

        /// Finding View By ID
        val Transfer = findViewById<Button>(R.id.transfer)
        val OtherTransfer = findViewById<Button>(R.id.othertransfer)
        val AgentPurchase = findViewById<Button>(R.id.agentPurchase)
        val ManualPurchase = findViewById<Button>(R.id.manual)
        val reloadFarmerDb = findViewById<Button>(R.id.reload_farmer_db)
        val QRCode = findViewById<Button>(R.id.qr_code)
        val UpdateRecord =  findViewById<Button>(R.id.updateRecord)
        val updatePayment =  findViewById<Button>(R.id.updatePayment)
        val signout =  findViewById<Button>(R.id.signout)
        val FarmerListBtn = findViewById<Button>(R.id.farmerList)

        Transfer.setOnClickListener {
            // The class name is fully qualified because the local val Transfer above shadows it.
            val intent = Intent(this@OperationSelection, com.renrevia.sierrajuices.Transfer::class.java )
            startActivity(intent)
            // finish removes this menu from the back stack, so Back from the transfer screen does
            // not return here.
            finish()
        }

        OtherTransfer.setOnClickListener {
            val intent = Intent(this@OperationSelection, OtherTransferActivity::class.java )
            startActivity(intent)
            finish()
        }

        AgentPurchase.setOnClickListener{
            // Opens FormView with no extras, unlike RedirectToForm, which also passes FarmerID and
            // FarmerName.
            val intent = Intent(this@OperationSelection, FormView::class.java )
            startActivity(intent)
            finish()
        }

        // Same destination and behaviour as the agent purchase button.
        ManualPurchase.setOnClickListener {
            val intent = Intent(this@OperationSelection, FormView::class.java)
            startActivity(intent)
            finish()
        }

        FarmerListBtn.setOnClickListener {
            val intent = Intent(this@OperationSelection, FarmerFetch::class.java)
            // No finish here, so Back from the farmer list returns to this menu.
            startActivity(intent)
        }

        reloadFarmerDb.setOnClickListener {
            // A confirmation dialog comes first because a full fetch replaces all stored farmer
            // records.
            AlertDialog.Builder(this).apply {
                setTitle("Alert!")
                setMessage("This will delete all the existing farmer records and reload them again from beginning." +
                        "\n\nInternet Connection is required.\n\nDo you wish to continue?")
                setPositiveButton("Yes", DialogInterface.OnClickListener { dialogInterface, i ->
                    val intent = Intent(this@OperationSelection, FarmerFetch::class.java)
                    // The full_fetch flag is how FarmerFetch is told to reload everything rather
                    // than open the plain list.
                    intent.putExtra("full_fetch",true)
                    // onActivityResult only acts on REQUEST_CODE, so the result for 125 is just
                    // logged there.
                    startActivityForResult(intent, 125)
                })
                // Not cancelable, so the dialog can only be closed with Yes or No.
                setCancelable(false)
                // No only dismisses the dialog.
                setNegativeButton("No", DialogInterface.OnClickListener { dialogInterface, i ->

                })
                create().show()
            }
        }

        QRCode.setOnClickListener {
            val intent = Intent(this, QrCode::class.java)
            startActivityForResult(intent,REQUEST_CODE)
        }
        UpdateRecord.setOnClickListener {
            val safeContext = this
            val button = findViewById<Button>(R.id.updateRecord)
            // The button is hidden before the upload starts and nothing here shows it again, so a
            // second tap cannot start another upload of the same rows.
            button.visibility = View.GONE
            coroutineScope.launch {
                try {
                    val db = CocoaDatabase.getInstance(safeContext)
                    val dao = db.cocoaDao
                    val Records = dao.allPurchaseRecords
                    val users = dao.getUser()

                    if (Records == null){
                        runOnUiThread {
                            Toast.makeText(safeContext,"No Purchase Record Available",Toast.LENGTH_LONG).show()
                        }
                        return@launch
                    }
                    // Each stored purchase row becomes one JSONObject whose keys match the
                    // entity's property names.
                    val dataArray = Records.toTypedArray()
                    val jsonList = mutableListOf<JSONObject>()
                    for (record in dataArray){
                        val jsonO = JSONObject()
                        jsonO.put("farmer_id", record.farmer_id)
                        jsonO.put("farmer_name", record.farmer_name)
                        jsonO.put("branch_type", record.branch_type)
                        jsonO.put("branch_name", record.branch_name)
                        jsonO.put("product_type", record.product_type)
                        jsonO.put("delivered_weight", record.delivered_weight)
                        jsonO.put("moisture", record.moisture)
                        jsonO.put("weight_loss", record.weight_loss)
                        jsonO.put("net_weight", record.net_weight)
                        jsonO.put("mould" ,record.mould)
                        jsonO.put("slate" ,record.slate)
                        jsonO.put("insect_damage", record.insect_damage)
                        jsonO.put("flat", record.flat)
                        jsonO.put("purple_beans", record.purple_beans)
                        jsonO.put("total_defect", record.total_defect)
                        jsonO.put("price_per_kg",  record.price_per_kg)
                        jsonO.put("premium_per_kg", record.premium_per_kg)
                        jsonO.put("total_price", record.total_price)
                        jsonO.put("center_id",record.center_id)
                        jsonO.put("receipt_id", record.receipt_id)
                        jsonO.put("user", record.user)
                        jsonO.put("purchaseDate",record.purchaseDate)
                        jsonList.add(jsonO)
                    }

                    // The whole batch is sent in one request as the string form of this array.
                    val dataJSON = JSONArray(jsonList) // To Send To Server As Array
                    val strJSON = dataJSON.toString() // To Send To Server As String

                    println("SamLee Purchase Records from Local "+ Records)
                    println("SamLee Purchase Records from Local "+ dataArray)

                    // The first user row's category is compared in lower case, so "Buying Center"
                    // matches too. Any other category returns with no upload and no message. If
                    // there is no user row, users[0] throws, and the catch shows the message.
                    val response = if (users[0].category!!.lowercase(Locale.getDefault()) == "buying center"){
                        JuiceApi.retrofitService.purchaseRecord(strJSON).await()
                    }
                    else if(users[0].category!!.lowercase(Locale.getDefault()) == "central warehouse"){
                        JuiceApi.retrofitService.purchaseRecordWarehouse(strJSON).await()
                    }
                    else{
                        println("SamLee OperationSelection Another User")
                        return@launch
                    }


                    println("SamLee Update Record "+response)
                    // Only rows whose receipt_id the server returns are deleted. Rows it leaves
                    // out stay stored, so the button shows again on the next launch.
                    for (element in response){
                        dao.DeleteOneRecord(element.receipt_id)
                        println("SamLee This Row Deleted "+element)
                    }
                    // Success is reported only after the deletions have run.
                    if (response != null){
                        runOnUiThread {
                            Toast.makeText(safeContext,"Record Uploaded",Toast.LENGTH_LONG).show()
                        }
                    }
                }
                catch (e: Exception){
                    runOnUiThread {
                        Toast.makeText(safeContext,e.message.toString(),Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        updatePayment.setOnClickListener{
            val button = findViewById<Button>(R.id.updatePayment)
            // Hidden at once for the same reason as the purchase upload button.
            button.visibility = View.GONE

            val safeContext = this
            coroutineScope.launch {
                try {
                    val db = CocoaDatabase.getInstance(safeContext)
                    val dao = db.cocoaDao
                    val Records = dao.allPaymentData
                    val users = dao.getUser()

                    if (Records == null){
                        runOnUiThread {
                            Toast.makeText(safeContext,"No Payment Record Available",Toast.LENGTH_LONG).show()
                        }
                        return@launch
                    }
                    val dataArray = Records.toTypedArray()
                    val jsonList = mutableListOf<JSONObject>()
                    // Payment rows map their properties to keys of the same names, including
                    // payment_id as well as receipt_id.
                    for (record in dataArray){
                        val jsonO = JSONObject()
                        jsonO.put("balance_amount", record.balance_amount)
                        jsonO.put("branch_type", record.branch_type)
                        jsonO.put("center_id", record.center_id)
                        jsonO.put("center_name", record.center_name)
                        jsonO.put("farmer_id" ,record.farmer_id)
                        jsonO.put("farmer_name" ,record.farmer_name)
                        jsonO.put("outstanding_bal", record.outstanding_bal)
                        jsonO.put("paid_amount", record.paid_amount)
                        jsonO.put("payment_date",  record.payment_date)
                        jsonO.put("product_type", record.product_type)
                        jsonO.put("payment_id", record.payment_id)
                        jsonO.put("receipt_id", record.receipt_id)
                        jsonO.put("total_price", record.total_price)
                        jsonO.put("user",record.user)
                        jsonList.add(jsonO)
                    }


                    val dataJSON = JSONArray(jsonList) // To Send To Server As Array
                    val strJSON = dataJSON.toString() // To Send To Server As String

                    println("SamLee Payment Records from Local "+ Records)
                    println("SamLee Payment Records from Local "+ dataArray)

                    // Same category rule as the purchase upload, picking between the center and
                    // warehouse payment endpoints.
                    val response = if (users[0].category!!.lowercase(Locale.getDefault()) == "buying center"){
                        JuiceApi.retrofitService.FarmerPayment(strJSON).await()
                    }
                    else if (users[0].category!!.lowercase(Locale.getDefault()) == "central warehouse"){
                        JuiceApi.retrofitService.FarmerPaymentWarehouse(strJSON).await()
                    }
                    else{
                        return@launch
                    }

                    println("SamLee Update Payment Record "+response)
                    // Local payment rows are deleted by the receipt_id values echoed back by the
                    // server.
                    for (element in response){
                        dao.DeleteOnePaymentRecord(element.receipt_id)
                        println("SamLee This Row Deleted "+element)
                    }
                    if (response != null){
                        runOnUiThread {
                            Toast.makeText(safeContext,"Record Uploaded",Toast.LENGTH_LONG).show()
                        }
                    }
                }
                catch (e: Exception){
                    runOnUiThread {
                        Toast.makeText(safeContext,e.message.toString(),Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        signout.setOnClickListener{

            val safeContext = this
            // Both pending tables are read before anything is cleared, so unsent data blocks
            // sign-out.
            coroutineScope.launch {
                try {
                    val db = CocoaDatabase.getInstance(safeContext)
                    val dao = db.cocoaDao
                    val paymentRecords = dao.allPaymentData
                    val purchaseRecords = dao.allPurchaseRecords


                    // The non-short-circuit and still evaluates both emptiness checks. For
                    // example, 0 purchases and 1 payment give false, so the user is told to upload
                    // first.
                    if (paymentRecords.isEmpty() and purchaseRecords.isEmpty()){
                        // Delete Data From Shared Pref
                        val sharedPreferences = safeContext.getSharedPreferences("UserData", Context.MODE_PRIVATE)

                        // Clears every entry in the "UserData" preferences file.
                        sharedPreferences.edit().clear().apply()

                        // Delete Data From Room Database
                        // Both tables are cleared before returning to Login, so the next user does
                        // not inherit this user's records.
                        dao.nukeTable()
                        dao.nukeTableLogin()

                        // Login opens only after both preferences and tables are cleared, and this
                        // screen is finished.
                        val intent = Intent(this@OperationSelection,Login::class.java)
                        startActivity(intent)
                        finish()
                    }
                    else{
                        runOnUiThread {
                            // Nothing is deleted on this path, and the user stays signed in.
                            Toast.makeText(safeContext,"Please Upload All Data First",Toast.LENGTH_LONG).show()
                        }
                        return@launch
                    }
                }
                catch (e: Exception){
                    runOnUiThread {
                        Toast.makeText(safeContext,e.message.toString(),Toast.LENGTH_LONG).show()
                    }
                }
            }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is logged, including the 125 result from the full farmer reload.
        println("SamLee onActivityResult $requestCode and $resultCode")
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK){
            data?.let {
                // The "barcode" extra must be present; the !! throws outside the coroutine's try
                // block if it is not.
                val barcode = it.getParcelableExtra<Barcode>("barcode")!!
                println("SamLee onActivityResult barcode  ${barcode.displayValue}")

                coroutineScope.launch {
                    try {
                        val db = CocoaDatabase.getInstance(this@OperationSelection)
                        val dao = db.cocoaDao
                        // The scanned text is used directly as the farmer key for the local
                        // lookup.
                        val farmerData: FarmerDetails? = dao.getFarmer(barcode.displayValue)

                        if (farmerData != null){
                            val farmerName = farmerData.farmer_name
                            println(farmerName)
                            // Called from the IO coroutine, so the form opens only when a matching
                            // farmer row exists.
                            RedirectToForm(farmerData)
                        }
                        else{
                            runOnUiThread {
                                // applicationContext is used for the toast because it runs inside
                                // a runOnUiThread lambda within the coroutine.
                                Toast.makeText(applicationContext,"No Farmer Data Found",Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    catch (e: Exception){
                        // Lookup errors are only printed, and the user sees no message.
                        println("SamLee Err ${e.message}")
                    }

                }

            }
        }
    }

    /**
     * Opens FormView prefilled with the farmer's ID and name, then finishes this menu. farmerData
     * must be non-null, otherwise the !! throws.
     */
    fun RedirectToForm(farmerData: FarmerDetails?){
        val intent = Intent(this,FormView::class.java)
        intent.putExtra("FarmerID", farmerData!!.farmer_id)
        intent.putExtra("FarmerName", farmerData.farmer_name)
        startActivity(intent)
        finish()
    }

}

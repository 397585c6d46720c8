/*
 * Turns the delivery form's weight and price into a purchase total, then, for a user whose
 * category is a buying center or central warehouse, shows a confirmation dialog summarising the
 * delivery. Confirming inserts a PurchaseRecords row through the DAO on the form's coroutine
 * scope, then opens ReceiptView with the same values as extras and closes the form. Cancelling
 * only closes the dialog, and any other category saves nothing. The function returns as soon as
 * the dialog is posted to the UI thread, so saving and navigation happen later, when the user
 * taps.
 */
package com.renrevia.sierrajuices

import android.content.Intent
import android.widget.EditText
import android.widget.Spinner
import cn.pedant.SweetAlert.SweetAlertDialog
import com.renrevia.sierrajuices.database.CocoaDao
import com.renrevia.sierrajuices.model.FarmerDetails
import com.renrevia.sierrajuices.model.LoginData
import com.renrevia.sierrajuices.model.PurchaseRecords
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * farmerDetails supplies the farmer id, name and branch stored on the record; receiptID and
 * dateToday are written unchanged into the record, and receiptID is also passed to the receipt
 * screen.
 */
suspend fun FormView.submitDelivery(
    db: CocoaDao,
    farmerDetails: FarmerDetails,
    receiptID: String,
    dateToday: String,
) {
    val deliveredWeight=findViewById<EditText>(R.id.deliveredWeight).text.toString()
    val price=findViewById<EditText>(R.id.price).text.toString()

    val total: Double = deliveredWeight.toDouble() * price.toDouble()
    val totalStr = String.format(Locale.US, "%.2f", total)
    // Only the receipt's "total" extra uses this rounded value; the dialog and the stored
    // total_price use the unrounded total.
    val number2digits: Double = totalStr.toDouble()
    // Only the first user row is used; an empty result makes user[0] throw, and a null category
    // fails at the !! below.
    val user=db.getUser()

    // The category is lowercased before matching, so "Buying Center" and "BUYING CENTER" both take
    // the first branch.
    when (user[0].category!!.lowercase(Locale.getDefault())) {
        "buying center" -> {
            // Dialog summary text; Amount prints the unrounded total, so 41.6625 appears with all
            // its digits.
            val strHeader = "DeliveredWeight $deliveredWeight," +
                    "\nPrice $price," +
                    "\n Amount $total," +
                    "\n Product Name ${findViewById<Spinner>(R.id.productName).selectedItem}"+
                    "\nProduct Type ${findViewById<Spinner>(R.id.productType).selectedItem}"


            // The dialog works with views, so it is created through runOnUiThread; this is the
            // FormView receiver, used as the dialog's context.
            runOnUiThread(Runnable {
                SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Done")
                    .setContentText(strHeader)
                    .setCancelText("Back")
                    .setConfirmText("Save")
                    .showCancelButton(true)
                    .setCancelClickListener(SweetAlertDialog.OnSweetClickListener(){
                        // Back closes the dialog without writing anything.
                        sDialog ->
                        sDialog.cancel()
                    })
                    .setConfirmClickListener(SweetAlertDialog.OnSweetClickListener() {
                        sDialog ->
                        sDialog.dismiss()
                        // The insert runs in the form's coroutineScope after the dialog is
                        // dismissed, and the receipt screen starts only after the insert call has
                        // returned.
                        coroutineScope.launch {
                            // Every defect and premium field and delivered_weight are stored as
                            // 0.0; the entered weight goes into net_weight, and product_type takes
                            // the productName spinner's selection.
                            db.insertPurchaseRecords(
                                PurchaseRecords(branch_name = farmerDetails.branch,
                                    branch_type = "Buying Center", center_id = user[0].center_id,delivered_weight = 0.0,
                                    farmer_id =farmerDetails.farmer_id,  farmer_name =farmerDetails.farmer_name,
                                    flat = 0.0, insect_damage = 0.0, moisture = 0.0,
                                    mould = 0.0, net_weight = deliveredWeight.toDouble(),
                                    premium_per_kg= 0.0, price_per_kg = price.toDouble(), product_type =
                                    findViewById<Spinner>(R.id.productName).selectedItem.toString(),purple_beans= 0.0,
                                     receipt_id = receiptID,
                                    slate = 0.0, total_defect= 0.0, total_price= total,
                                    user = user[0].emp_id, weight_loss= 0.0, purchaseDate =dateToday
                                )
                            )
                            println("DevLog Other Purchase Records Inserted $receiptID")
                            // Extras mirror the stored record, except that branchName and
                            // branchType come from the logged-in user, while the record's
                            // branch_name came from farmerDetails.
                            var intent = Intent(this@submitDelivery, ReceiptView::class.java)
                            intent.putExtra("productType", findViewById<Spinner>(R.id.productName).getSelectedItem().toString())
                            intent.putExtra("farmerID",farmerDetails.farmer_id)
                            intent.putExtra("farmerName",farmerDetails.farmer_name)
                            intent.putExtra("branchName",user[0].center_name)
                            intent.putExtra("branchType",user[0].category)
                            intent.putExtra("deliveredWeight",deliveredWeight)
                            // Both deliveredWeight and netWeight carry the same entered string.
                            intent.putExtra("netWeight",deliveredWeight)
                            intent.putExtra("pricePerKg",price)
                            intent.putExtra("total",number2digits)
                            intent.putExtra("receiptID",receiptID)
                            startActivity(intent)
                            // finish() removes the form from the back stack, so Back from the
                            // receipt does not return to the filled-in form.
                            this@submitDelivery.finish()
                        }

                    })
                    .show()
            })
        }
        "Central Warehouse".lowercase() -> {
            // Repeats the buying-center flow; in the stored record only branch_type differs.
            println("DevLog OperationSelection Other Purchase ${user[0].category}")
            val productName = findViewById<Spinner>(R.id.productName)
            val productType = findViewById<Spinner>(R.id.productType)
            var strHeader = "DeliveredWeight $deliveredWeight," +
                    "\nPrice $price," +
                    "\n Amount $total," +
                    "\n Product Name ${productName.selectedItem}"+
                    "\nProduct Type ${productType.selectedItem}"

            runOnUiThread(Runnable {
                SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Done")
                    .setContentText(strHeader)
                    .setCancelText("Back")
                    .setConfirmText("Save")
                    .showCancelButton(true)
                    .setCancelClickListener(SweetAlertDialog.OnSweetClickListener { sDialog -> sDialog.cancel()
                    })
                    .setConfirmClickListener(SweetAlertDialog.OnSweetClickListener() {
                        sDialog ->
                        sDialog.dismiss()
                        coroutineScope.launch {
                            db.insertPurchaseRecords(
                                PurchaseRecords(
                                    branch_name = farmerDetails.branch, branch_type = "Central Warehouse",center_id=user[0].center_id, delivered_weight = 0.0,
                                    farmer_id =farmerDetails.farmer_id, farmer_name =farmerDetails.farmer_name,
                                    flat = 0.0,insect_damage = 0.0, moisture = 0.0,
                                    mould = 0.0,  net_weight= deliveredWeight.toDouble(),
                                    premium_per_kg= 0.0, price_per_kg = price.toDouble(), product_type= findViewById<Spinner>(R.id.productName).selectedItem.toString(),
                                    purple_beans = 0.0, receipt_id= receiptID,
                                    slate = 0.0,total_defect= 0.0, total_price= total, user=user[0].emp_id,
                                    weight_loss = 0.0, purchaseDate= dateToday

                                )
                            )
                            println("DevLog Other Purchase Records Inserted $receiptID")
                            var intent = Intent(this@submitDelivery, ReceiptView::class.java)
                            intent.putExtra("productType", findViewById<Spinner>(R.id.productName).getSelectedItem().toString())
                            intent.putExtra("farmerID",farmerDetails.farmer_id)
                            intent.putExtra("farmerName",farmerDetails.farmer_name)
                            intent.putExtra("branchName",user[0].center_name)
                            intent.putExtra("branchType",user[0].category)
                            intent.putExtra("deliveredWeight",deliveredWeight)
                            intent.putExtra("netWeight",deliveredWeight)
                            intent.putExtra("pricePerKg",price)
                            intent.putExtra("total",number2digits)

                            intent.putExtra("receiptID",receiptID)
                            startActivity(intent)
                            this@submitDelivery.finish()
                        }
                    }).show()
            })
            return

        }
        else -> {
            // Any other category only logs: no dialog is shown and no record is saved.
            println("DevLog FormView Other Purchase Another User")
        }
    }
}

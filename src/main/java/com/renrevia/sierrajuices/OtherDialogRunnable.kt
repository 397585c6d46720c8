/*
 * Shows a confirmation dialog summarising a non-cocoa purchase and, on Save, records it and opens
 * the receipt. The confirm handler dismisses the dialog first, then launches a coroutine on the
 * form activity's scope that builds a PurchaseRecords with every quality field set to zero,
 * inserts it through the listener's db, starts ReceiptView and finishes the form. Back only
 * cancels the dialog through OtherSubmitBackListener. Farmer, receipt id, purchase date and
 * database come from the OtherClickListener passed in, and the activity from that listener's own
 * outer reference.
 */
package com.renrevia.sierrajuices

import android.content.Intent
import android.widget.Spinner

import cn.pedant.SweetAlert.SweetAlertDialog

import com.renrevia.sierrajuices.model.LoginData
import com.renrevia.sierrajuices.model.PurchaseRecords

import kotlinx.coroutines.launch

/**
 * user must hold at least one entry, because user[0] supplies the center id, employee id and
 * receipt branch details; an empty list throws inside the coroutine.
 */
class OtherDialogRunnable(
    private val outer: OtherClickListener,
    private val showData: String,
    private val user: List<LoginData>,
    private val deliveredWeight: String,
    private val price: String,
    private val amount: Double,
    private val number2digits: Double,
) : Runnable {

    /**
     * Builds and shows a dialog, so run() has to execute on the main thread.
     */
    override fun run() {

        SweetAlertDialog(outer.outer.formView, SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Done")
            .setContentText(showData)
            .setCancelText("Back")
            .setConfirmText("Save")
            .showCancelButton(true)
            .setCancelClickListener(OtherSubmitBackListener)
            .setConfirmClickListener { dialog ->
                dialog.dismiss()
                outer.outer.formView.coroutineScope.launch {

                    val spinner = outer.outer.formView.findViewById<Spinner>(R.id.productName)

                    val otherObj = PurchaseRecords(
                        branch_name = outer.farmer.branch,
                        branch_type = "Buying Center",
                        center_id = user[0].center_id,
                        delivered_weight = 0.0, //for other case
                        farmer_id = outer.farmer.farmer_id,
                        farmer_name = outer.farmer.farmer_name,
                        flat = 0.0, //for other case
                        insect_damage = 0.0, //for other case
                        moisture = 0.0, //for other case
                        mould = 0.0, //for other case
                        net_weight = deliveredWeight.toDouble(), // for other products the delivered weight is the net weight
                        premium_per_kg = 0.0, //for other case
                        price_per_kg = price.toDouble(),
                        product_type = spinner.selectedItem.toString(),
                        purple_beans = 0.0, //for other case
                        receipt_id = outer.receiptId,
                        slate = 0.0, //for other case
                        total_defect = 0.0, //for other case
                        total_price = amount,
                        user = user[0].emp_id,
                        weight_loss = 0.0, //for other case
                        purchaseDate = outer.purchaseDate
                    )

                    // The insert must finish before the receipt is opened, so the receipt only
                    // appears for a stored record.
                    outer.db.insertPurchaseRecords(otherObj)
                    println("JohnDoe Other Purchase Records Inserted ${outer.receiptId}")

                    val intent = Intent(outer.outer.formView, ReceiptView::class.java)
                    // Reads the spinner's current selection again, the same source as the stored
                    // product_type.
                    intent.putExtra("productType", outer.outer.formView.findViewById<Spinner>(R.id.productName).selectedItem.toString())
                    intent.putExtra("farmerID", outer.farmer.farmer_id)
                    intent.putExtra("farmerName", outer.farmer.farmer_name)
                    intent.putExtra("branchName", user[0].center_name)
                    intent.putExtra("branchType", user[0].category)
                    intent.putExtra("deliveredWeight", deliveredWeight)
                    // netWeight is sent as the deliveredWeight String, matching the stored
                    // net_weight; ReceiptView must read it as a String on this path.
                    intent.putExtra("netWeight", deliveredWeight)
                    intent.putExtra("pricePerKg", price)
                    // The receipt total is number2digits while the record stores amount; both are
                    // passed in separately.
                    intent.putExtra("total", number2digits)
                    intent.putExtra("receiptID", outer.receiptId)
                    outer.outer.formView.startActivity(intent)
                    // Finishing the form means Back on the receipt does not return to it.
                    outer.outer.formView.finish()
                }
            }
            .show()

    }
}

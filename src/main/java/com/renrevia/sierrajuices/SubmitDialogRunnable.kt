package com.renrevia.sierrajuices

import android.content.Context
import android.content.Intent

import cn.pedant.SweetAlert.SweetAlertDialog

import com.renrevia.sierrajuices.database.CocoaDao
import com.renrevia.sierrajuices.model.FarmerDetails
import com.renrevia.sierrajuices.model.LoginData
import com.renrevia.sierrajuices.model.PurchaseRecords

import kotlinx.coroutines.launch

/**
 * Shows a confirm dialog for a cocoa purchase and, on Save, stores the record and opens the
 * receipt. user must hold at least one entry, since only user[0] is read.
 */
class SubmitDialogRunnable(
    private val outer: SubmitClickListener,
    private val showData: String,
    private val farmer: FarmerDetails,
    private val user: List<LoginData>,
    private val deliveredWeight: String,
    private val flat: String,
    private val insectDamage: String,
    private val moisture: String,
    private val mould: String,
    private val netWeight: Double,
    private val premium: String,
    private val price: String,
    private val productType: String,
    private val purpleBeans: String,
    private val receiptId: String,
    private val slate: String,
    private val totalDefect: String,
    private val amount: Double,
    private val weightLoss: Double,
    private val purchaseDate: String,
    private val db: CocoaDao,
    private val number2digits: Double
) : Runnable {

    override fun run() {

        SweetAlertDialog(outer.formView, SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Done")
            .setContentText(showData)
            .setCancelText("Back")
            .setConfirmText("Save")
            .showCancelButton(true)
            .setCancelClickListener(SubmitBackListener)
            .setConfirmClickListener { dialog ->
                outer.formView.coroutineScope.launch {
                    val cocoaSalesObj = PurchaseRecords(
                        branchName = farmer.branch,
                        vehicleNo = "Central Warehouse",
                        branchID = user[0].center_id,
                        deliveredWeight = deliveredWeight.toDouble(),
                        farmerID = farmer.farmer_id,
                        farmerName = farmer.farmer_name,
                        flat = flat.toDouble(),
                        insectDamage = insectDamage.toDouble(),
                        moisture = moisture.toDouble(),
                        mould = mould.toDouble(),
                        netWeight = netWeight,
                        premium = premium.toDouble(),
                        pricePerKg = price.toDouble(),
                        productType = productType,
                        purple = purpleBeans.toDouble(),
                        receiptID = receiptId,
                        slate = slate.toDouble(),
                        totalDefect = totalDefect.toDouble(),
                        total = amount,
                        employeeID = user[0].emp_id,
                        weightLoss = weightLoss,
                        purchaseDate = purchaseDate
                    )

                    // The insert runs before the receipt opens, so a failed insert never shows a
                    // receipt.
                    db.insertPurchaseRecords(cocoaSalesObj)
                    println("JohnDoe Purchase Records Inserted $receiptId")
                    dialog.dismiss()

                    val intent = Intent(outer.formView as Context, ReceiptView::class.java)
                    intent.putExtra("productType", productType)
                    intent.putExtra("farmerID", farmer.farmer_id)
                    intent.putExtra("farmerName", farmer.farmer_name)
                    // Branch name and type on the receipt come from the logged-in user, while the
                    // stored branchName comes from the farmer.
                    intent.putExtra("branchName", user[0].center_name)
                    intent.putExtra("branchType", user[0].category)
                    intent.putExtra("deliveredWeight", deliveredWeight)
                    intent.putExtra("moisture", moisture)
                    intent.putExtra("weightLoss", weightLoss)
                    intent.putExtra("netWeight", netWeight)
                    intent.putExtra("mould", mould)
                    intent.putExtra("slate", slate)
                    intent.putExtra("insectDamage", insectDamage)
                    intent.putExtra("flat", flat)
                    intent.putExtra("purpleBeans", purpleBeans)
                    intent.putExtra("totalDefect", totalDefect)
                    intent.putExtra("pricePerKg", price)
                    intent.putExtra("premium", premium)
                    // The receipt gets number2digits as its total, while the stored record keeps
                    // amount.
                    intent.putExtra("total", number2digits)
                    intent.putExtra("receiptID", receiptId)
                    outer.formView.startActivity(intent)
                    // Finishing the form after starting ReceiptView keeps Back from returning to a
                    // form that is already saved.
                    outer.formView.finish()
                }
            }
            .show()
    }
}

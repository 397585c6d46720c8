/*
 * Shows confirmation dialogs for cocoa purchases and, on Save, stores the full quality breakdown
 * and opens the receipt. Both classes follow the same path: run() shows a SweetAlertDialog with
 * the prepared summary text, and the confirm handler launches a coroutine on the form activity's
 * scope, builds a PurchaseRecords from the entered values, inserts it through the CocoaDao,
 * dismisses the dialog, then starts ReceiptView and finishes the form. They differ in the stored
 * branch_type, "Central Warehouse" versus "Buying Center", and in how they reach the activity:
 * SubmitDialogRunnable goes through SubmitClickAction.formView, BuyingCenterUpdate holds the
 * FormView directly. Back only cancels the dialog.
 */
package com.renrevia.sierrajuices

import android.content.Intent

import cn.pedant.SweetAlert.SweetAlertDialog

import com.renrevia.sierrajuices.database.CocoaDao
import com.renrevia.sierrajuices.model.FarmerDetails
import com.renrevia.sierrajuices.model.LoginData
import com.renrevia.sierrajuices.model.PurchaseRecords

import kotlinx.coroutines.launch

/**
 * Quality inputs arrive as raw Strings and are converted only on Save, while netWeight,
 * weightLoss, amount and number2digits are already Doubles; user must be non-empty because user[0]
 * is read for ids and branch details.
 */
class SubmitDialogRunnable(
    private val outer: SubmitClickAction,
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

    /**
     * Builds and shows a dialog, so it must be called on the main thread.
     */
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
                        branch_name = farmer.branch,
                        branch_type = "Central Warehouse",
                        center_id = user[0].center_id,
                        delivered_weight = deliveredWeight.toDouble(),
                        farmer_id = farmer.farmer_id,
                        farmer_name = farmer.farmer_name,
                        flat = flat.toDouble(),
                        insect_damage = insectDamage.toDouble(),
                        moisture = moisture.toDouble(),
                        mould = mould.toDouble(),
                        net_weight = netWeight,
                        premium_per_kg = premium.toDouble(),
                        price_per_kg = price.toDouble(),
                        product_type = productType,
                        purple_beans = purpleBeans.toDouble(),
                        receipt_id = receiptId,
                        slate = slate.toDouble(),
                        total_defect = totalDefect.toDouble(),
                        total_price = amount,
                        user = user[0].emp_id,
                        weight_loss = weightLoss,
                        purchaseDate = purchaseDate
                    )

                    // Runs before the dialog is dismissed, so the dialog stays visible until the
                    // insert returns and remains open if building the record fails.
                    db.insertPurchaseRecords(cocoaSalesObj)
                    println("JohnDoe Purchase Records Inserted $receiptId")
                    // Dismissed only after a successful insert, unlike the other-product path,
                    // which dismisses before saving.
                    dialog.dismiss()

                    val intent = Intent(outer.formView, ReceiptView::class.java)
                    intent.putExtra("productType", productType)
                    intent.putExtra("farmerID", farmer.farmer_id)
                    intent.putExtra("farmerName", farmer.farmer_name)
                    // Branch name and type on the receipt come from the logged-in user, while the
                    // stored branch_name comes from the farmer.
                    intent.putExtra("branchName", user[0].center_name)
                    intent.putExtra("branchType", user[0].category)
                    intent.putExtra("deliveredWeight", deliveredWeight)
                    intent.putExtra("moisture", moisture)
                    // weightLoss and netWeight are put as Doubles, while the quality fields are
                    // put as the raw Strings the user typed, so ReceiptView must read each extra
                    // with the matching type; this netWeight is a Double, whereas the
                    // other-product path sends a String under the same key.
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
                    // The receipt shows number2digits, while the record stores amount as
                    // total_price.
                    intent.putExtra("total", number2digits)
                    intent.putExtra("receiptID", receiptId)
                    outer.formView.startActivity(intent)
                    // Finishing the form after starting the receipt keeps Back from returning to
                    // an already saved form.
                    outer.formView.finish()
                }
            }
            .show()
    }
}

/**
 * Same inputs and flow as SubmitDialogRunnable, but the record is stored with branch_type "Buying
 * Center" and the activity is held directly rather than through a click handler.
 */
internal class BuyingCenterUpdate(private val activity: FormView, private val showData: String, private val farmer: FarmerDetails, private val user: List<LoginData>, private val deliveredWeight: String, private val flat: String, private val insectDamage: String, private val moisture: String, private val mould: String, private val netWeight: Double, private val premium: String, private val price: String, private val productType: String, private val purpleBeans: String, private val receiptId: String, private val slate: String, private val totalDefect: String, private val amount: Double, private val weightLoss: Double, private val purchaseDate: String, private val db:CocoaDao, private val number2digits: Double) : Runnable {

    override fun run() {
        // Back uses an inline lambda that only cancels the dialog, the same behaviour as
        // SubmitBackListener.
        SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE).setTitleText("Done").setContentText(showData).setCancelText("Back").setConfirmText("Save").showCancelButton(true).setCancelClickListener { sweetAlertDialog -> sweetAlertDialog.cancel() }.setConfirmClickListener { sweetAlertDialog ->

            // Store the purchase, then open the receipt screen
            activity.coroutineScope.launch {

                // Arguments are positional, so they bind by PurchaseRecords' declared parameter
                // order; the sequence mirrors the named call in SubmitDialogRunnable field for
                // field, and a reordering of that constructor would silently swap same-typed
                // values such as flat and moisture.
                db.insertPurchaseRecords(PurchaseRecords(farmer.branch, "Buying Center", user[0].center_id, deliveredWeight.toDouble(), farmer.farmer_id, farmer.farmer_name, flat.toDouble(), insectDamage.toDouble(), moisture.toDouble(), mould.toDouble(), netWeight, premium.toDouble(), price.toDouble(), productType, purpleBeans.toDouble(), receiptId, slate.toDouble(), totalDefect.toDouble(), amount, user[0].emp_id, weightLoss, purchaseDate))
                println("Tracer Purchase Records Inserted $receiptId")

                // As in SubmitDialogRunnable, the dialog closes only after the insert succeeds.
                sweetAlertDialog.dismiss()
                val intent = Intent(activity, ReceiptView::class.java)
                intent.putExtra("productType", productType)
                intent.putExtra("farmerID", farmer.farmer_id)
                intent.putExtra("farmerName", farmer.farmer_name)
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
                intent.putExtra("total", number2digits)
                intent.putExtra("receiptID", receiptId)

                // Starting the receipt and then finishing the form leaves only the receipt on the
                // back stack from this flow.
                activity.startActivity(intent)
                activity.finish()

            }

        }.show()
    }
}

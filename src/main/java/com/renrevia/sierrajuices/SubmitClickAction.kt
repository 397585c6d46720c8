/*
 * Handles a delivery submission by stamping a receipt id and purchase time, confirming the typed
 * farmer exists in the local database, then branching on product type. For cocoa it derives a
 * moisture-adjusted net weight and payment from the form fields and passes them, with the raw
 * field text, to a UI runnable chosen by the first user's category. "Others" goes to
 * formView.submitDelivery.
 */
package com.renrevia.sierrajuices

import android.widget.EditText
import android.widget.Spinner
import com.renrevia.sierrajuices.database.CocoaDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class SubmitClickAction(val formView: FormView) {
    suspend fun run() {
        // Millisecond timestamp as text, passed on as the receipt id.
        val currentUnixTime = System.currentTimeMillis().toString()
        println("JohnDoe Submit Button Clicked")
        // Pattern with an unpadded month and 24-hour time, formatted in the default locale; the
        // result becomes purchaseDate.
        val sdf = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
        val currentDateTime = sdf.format(Date())
        val farmerId = formView.findViewById<EditText>(R.id.farmer_id)
        println("JohnDoe Farmer Id ${farmerId.text}")
        val juiceData = CocoaDatabase.getInstance(formView).cocoaDao
        // Local rows are keyed as "Farmer-" plus the typed id, the same key FarmerDetailsLookup
        // uses; null means no such farmer.
        val farmerData = juiceData.getFarmer("Farmer-${farmerId.text}")
        println("JohnDoe Farmer Data $farmerData")
        // Without a farmer record nothing is computed or saved; only the toast is posted.
        if (farmerData == null) {
            formView.runOnUiThread(NoFarmerRecordToast(formView))
            return
        }

        val productType = formView.findViewById<Spinner>(R.id.productType)
        // Branches on the spinner's display text. "Cocoa" is computed here, "Others" goes to
        // submitDelivery, and anything else shows ProductTypeNotSelected.
        if (productType.selectedItem.toString() == "Cocoa") {
            val deliveredWeight = formView.findViewById<EditText>(R.id.deliveredWeight).text.toString()
            val deliveredWeightVal = deliveredWeight.toDouble()
            val moistureReading = formView.findViewById<EditText>(R.id.moisture)
            val moisture = moistureReading.text.toString()
            // 1.1 percent of the delivered weight is deducted for every point of moisture above 7
            val moistureVal = ( moisture.toDouble() - 7 ) * 1.1
            // Example: moisture 9 and delivered weight 100 give moistureVal 2.2, a loss of 2.2 and
            // a net weight of 97.8; a reading under 7 makes the loss negative and the net weight
            // larger than delivered.
            val moistureWeightLoss = ( moistureVal * deliveredWeightVal ) / 100
            val netWeightCalculation = deliveredWeightVal - moistureWeightLoss
            val farmerPrice = formView.findViewById<EditText>(R.id.price).text.toString()
            val juicePremium = formView.findViewById<EditText>(R.id.premium).text.toString()
            // Price and premium are summed per unit of net weight, e.g. (10 + 2) * 97.8 = 1173.6.
            val totalFarmerGains = (farmerPrice.toDouble() + juicePremium.toDouble()) * netWeightCalculation
            val totalFarmerGainsVal = String.format(Locale.US, "%.2f", totalFarmerGains).toDouble()
            val flat = formView.findViewById<EditText>(R.id.flat).text.toString()
            val slate = formView.findViewById<EditText>(R.id.slate).text.toString()
            val mould = formView.findViewById<EditText>(R.id.mould).text.toString()
            val insect = formView.findViewById<EditText>(R.id.insectDamage).text.toString()
            val totalDefect = formView.findViewById<EditText>(R.id.totalDefect).text.toString()
            val purpleBeans = formView.findViewById<EditText>(R.id.purpleBeans).text.toString()
            // The spinner's text again, shadowing the outer spinner variable within this block.
            val productType =
                formView.findViewById<Spinner>(R.id.productType).selectedItem.toString()
            // Only the first user row decides the flow; an empty list throws
            // IndexOutOfBoundsException at users[0].
            val users = juiceData.getUser()
            // Category is lowercased first, so "Buying Center" in any letter case matches.
            if (users[0].category.toLowerCase() == "buying center") {
                // Readable summary of the entered values, passed on as showData.
                val summary = "DeliveredWeight $deliveredWeight" +
                        ",\nMoisture $moisture" +
                        ",\nPrice $farmerPrice" +
                        ",\nPremium $juicePremium" +
                        ",\nFlat $flat" +
                        ",\nSlate $slate" +
                        ",\nMould $mould" +
                        ",\n InsectDamage $insect" +
                        ",\n Total Defect $totalDefect" +
                        ",\n PurpleBeans $purpleBeans" +
                        ",\nProduct Type ${productType}"
                // Hands every entered value, the computed weights and amounts, the timestamp pair
                // and the dao to BuyingCenterUpdate, run on the UI thread.
                formView.runOnUiThread(
                    BuyingCenterUpdate(
                        activity = formView,
                        showData = summary,
                        farmer = farmerData,
                        user = users,
                        deliveredWeight = deliveredWeight,
                        flat = flat,
                        insectDamage = insect,
                        moisture = moisture,
                        mould = mould,
                        netWeight = netWeightCalculation,
                        premium = juicePremium,
                        price = farmerPrice,
                        productType = productType,
                        purpleBeans = purpleBeans,
                        receiptId = currentUnixTime,
                        slate = slate,
                        totalDefect = totalDefect,
                        amount = totalFarmerGains,
                        weightLoss = moistureWeightLoss,
                        purchaseDate = currentDateTime,
                        db = juiceData,
                        number2digits = totalFarmerGainsVal
                    )
                )
            } else {
                val lowercase = users[0].category.toLowerCase()
                // Categories other than buying center land here; only central warehouse gets a
                // dialog.
                when (lowercase) {
                    "central warehouse" -> {
                        val summary = "DeliveredWeight $deliveredWeight" +
                                ",\nMoisture $moisture" +
                                ",\nPrice $farmerPrice" +
                                ",\nPremium $juicePremium" +
                                ",\nFlat $flat" +
                                ",\nSlate $slate" +
                                ",\nMould $mould" +
                                ",\n InsectDamage $insect" +
                                ",\n Total Defect $totalDefect" +
                                ",\n PurpleBeans $purpleBeans" +
                                ",\nProduct Type ${productType}"
                        // Same data as the buying center path, but given to SubmitDialogRunnable
                        // with this action as outer.
                        formView.runOnUiThread(
                            SubmitDialogRunnable(
                                outer = this,
                                showData = summary,
                                farmer = farmerData,
                                user = users,
                                deliveredWeight = deliveredWeight,
                                flat = flat,
                                insectDamage = insect,
                                moisture = moisture,
                                mould = mould,
                                netWeight = netWeightCalculation,
                                premium = juicePremium,
                                price = farmerPrice,
                                productType = productType,
                                purpleBeans = purpleBeans,
                                receiptId = currentUnixTime,
                                slate = slate,
                                totalDefect = totalDefect,
                                amount = totalFarmerGains,
                                weightLoss = moistureWeightLoss,
                                purchaseDate = currentDateTime,
                                db = juiceData,
                                number2digits = totalFarmerGainsVal
                            )
                        )

                    }

                    else -> {
                        // Any other category only logs; nothing is shown to the user or stored.
                        println("JohnDoe FormView Cocoa Purchase Another User")
                    }
                }
            }

        } else {
            // Non-cocoa path: no weights are read or computed here.
            if (productType.selectedItem.toString() == "Others") {
                // submitDelivery runs in a new coroutine on the form's scope, so run returns
                // without waiting for it.
                formView.coroutineScope.launch {
                    formView.submitDelivery(
                        juiceData, farmerData, currentUnixTime,
                        currentDateTime
                    )
                }
            } else {
                // Reached for any entry other than Cocoa or Others; a fresh
                // FormViewOnCreateListener wraps the form for the toast.
                formView.runOnUiThread(ProductTypeNotSelected(FormViewOnCreateListener(formView)))
            }
        }
    }
}

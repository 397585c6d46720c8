package com.renrevia.sierrajuices

import com.renrevia.sierrajuices.database.CocoaDao
import com.renrevia.sierrajuices.model.FarmerDetails

/**
 * What OtherDialogRunnable reads from its caller: the submit action, the farmer, the receipt id,
 * the purchase date and the database.
 */
class OtherClickListener(
    val outer: SubmitClickAction,
    val farmer: FarmerDetails,
    val receiptId: String,
    val purchaseDate: String,
    val db: CocoaDao
)

package com.renrevia.sierrajuices

import android.content.Context
import android.view.View
import android.widget.Button
import com.renrevia.sierrajuices.login.Login
import com.renrevia.sierrajuices.model.PaymentData
import com.renrevia.sierrajuices.model.PurchaseRecords
import juiceapi.JuiceApiServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class UploadTest {
    /**
     * The "UserData" file that Login writes userId into; read here to see whether sign-out keeps
     * or empties it.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("UserData", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        freshDatabase()
        // `api` outlives each test, so without this, records kept by earlier tests would break the
        // `single()` and `assertNull` checks.
        api.kept.clear()
    }

    /**
     * Only the receipt id varies between rows; 1173.6 is the total price that the first test
     * expects to see in the uploaded JSON.
     */
    private fun purchase(receiptId: String) = PurchaseRecords("Kenema", "Buying Center", "BC-01", 100.0, "Farmer-1001",
        "Ibrahim Koroma", 1.0, 4.0, 9.0, 3.0, 97.8, 2.0, 10.0, "Cocoa", 5.0, receiptId, 2.0, 10.0, 1173.6, "EMP-101",
        2.2, "17/12/2026 10:00:00")

    private fun payment(paymentId: String) = PaymentData(49800.0, "Buying Center", "BC-01", "Kenema", "Farmer-1001",
        "Ibrahim Koroma", 973.6, 200.0, "17/12/2026 10:05:00", "Cocoa", paymentId, "R-1", 1173.6, "EMP-101")

    private fun storePurchases(vararg ids: String) = runBlocking { ids.forEach { dao().insertPurchaseRecords(purchase(it)) } }

    /** Taps [button] on the menu once it shows, and waits for the upload's toast. */
    private fun upload(button: Int): String {
        // Resets the count to zero, so a toast from an earlier step can't end the wait below at
        // once.
        ShadowToast.reset()
        val menu = menu()
        // Buttons show only for the kind of rows stored (the payment test sees the record button
        // stay GONE), so the click waits until this one is visible.
        waitUntil { menu.findViewById<Button>(button).visibility == View.VISIBLE }
        menu.findViewById<Button>(button).performClick()
        waitUntil { ShadowToast.shownToastCount() > 0 }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun buyingCenterPurchasesGoToPurchaseRecord() {
        seed()
        storePurchases("R-1", "R-2")

        assertEquals("Record Uploaded", upload(R.id.updateRecord))
        assertTrue(offMain { allPurchaseRecords }.isEmpty())
        assertEquals(listOf("R-1", "R-2"), api.kept["purchaseRecord"]!!.map { it["receipt_id"].asString }.sorted())
        assertEquals(1173.6, api.kept["purchaseRecord"]!![0]["total_price"].asDouble, 0.0)
    }

    @Test
    fun centralWarehousePurchasesGoToPurchaseRecordWarehouse() {
        seed("Central Warehouse")
        storePurchases("R-3")

        assertEquals("Record Uploaded", upload(R.id.updateRecord))
        assertTrue(offMain { allPurchaseRecords }.isEmpty())
        assertEquals("R-3", api.kept["purchaseRecordWarehouse"]!!.single()["receipt_id"].asString)
        // A warehouse centre must send nothing to the buying-centre endpoint.
        assertNull(api.kept["purchaseRecord"])
    }

    @Test
    fun paymentsAreUploadedAndDeletedByPaymentId() {
        seed()
        runBlocking { dao().insertPaymentData(payment("PID-1")) }
        val menu = menu()
        waitUntil { menu.findViewById<Button>(R.id.updatePayment).visibility == View.VISIBLE }
        assertEquals(View.GONE, menu.findViewById<Button>(R.id.updateRecord).visibility)

        assertEquals("Record Uploaded", upload(R.id.updatePayment))
        assertTrue(offMain { allPaymentData }.isEmpty())
        assertEquals("PID-1", api.kept["FarmerPayment"]!!.single()["payment_id"].asString)
    }

    @Test
    fun failedUploadKeepsTheRows() {
        seed()
        storePurchases("R-4")
        // The port is read before stopping, so the replacement below listens at the same address.
        val port = URL(api.url).port
        api.stop()
        try {
            assertNotEquals("Record Uploaded", upload(R.id.updateRecord))
            assertEquals("R-4", offMain { allPurchaseRecords }.single().receipt_id)
        } finally {
            // The restart is in `finally` so later tests still have a server even if an assertion
            // fails; the new server's `kept` starts empty.
            api = JuiceApiServer(File("stubs/api/juiceapi.json"), port)
        }
    }

    @Test
    fun signOutWaitsForUploadsThenClearsEverything() {
        seed()
        storePurchases("R-5")
        prefs.edit().putString("userId", "EMP-101").commit()
        val menu = menu()
        menu.findViewById<Button>(R.id.signout).performClick()
        // R-5 is still stored, so the first sign-out is refused and the userId and login row stay.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Please Upload All Data First" }
        assertEquals("EMP-101", prefs.getString("userId", null))
        assertEquals(1, runBlocking { dao().getLoginData() }.size)

        // With the only row removed, the second tap goes through: the menu finishes, Login opens,
        // and prefs, login data and farmer details are all empty.
        offMain { DeleteOneRecord("R-5") }
        menu.findViewById<Button>(R.id.signout).performClick()
        waitUntil { menu.isFinishing }
        assertEquals(Login::class.java.name, nextStarted(menu)!!.component!!.className)
        assertTrue(prefs.all.isEmpty())
        assertTrue(runBlocking { dao().getLoginData() + dao().getFarmerDetails() }.isEmpty())
    }
}

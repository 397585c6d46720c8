/*
 * Tests the payment screen against a stored user, a stored farmer and a centre balance of 50000
 * for BC-01. payment() opens PaymentView with a receipt's extras and waits until the screen shows
 * that balance; pay() types an amount and submits it. The checks read the balance and the payment
 * rows back through the DAO, with Room's blocking reads run off the main thread, and follow the
 * success dialog to the menu. One test instead opens ReceiptView and checks the extras it hands
 * on.
 */
package com.renrevia.sierrajuices

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.renrevia.sierrajuices.model.CenterBalance
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @Before
    fun setUp() {
        freshDatabase()
    }

    private fun payment(category: String = "Buying Center", centerId: String = "BC-01"): PaymentView {
        seed(category)
        // Stored on every call, so each payment starts from 50000, whatever an earlier payment in
        // the same test left.
        runBlocking { dao().insertCenterBalance(CenterBalance("BC-01", 50000.0)) }
        // centerId may differ from the stored user's BC-01; one test uses that to show which
        // centre is charged.
        val intent = Intent().putExtra("farmerID", "Farmer-1001").putExtra("farmerName", "Ibrahim Koroma")
            .putExtra("centerName", "Kenema").putExtra("productType", "Cocoa").putExtra("centerId", centerId)
            .putExtra("paymentDate", "17/12/2026 10:00:00").putExtra("total", "1173.6")
            .putExtra("receiptID", "1765965600000").putExtra("user", "EMP-101")
        val view = Robolectric.buildActivity(PaymentView::class.java, intent).setup().get()
        // The balance text fills in after setup, so the wait keeps a test from paying before the
        // screen has read it.
        waitUntil { view.findViewById<TextView>(R.id.balanceAmount).text == "Balance is:50000.0" }
        return view
    }

    private fun PaymentView.pay(amount: String) {
        findViewById<EditText>(R.id.givenAmount).setText(amount)
        findViewById<Button>(R.id.submit_btn).performClick()
    }

    /** A finger's tap: unlike performClick, it does nothing on a disabled button. */
    private fun View.tap() {
        // Unlike performClick, a dispatched touch goes through onTouchEvent, which does not click
        // a disabled view. Time 0 and the point (1, 1) inside the button are enough for a tap.
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun receiptOpensThePaymentScreenWithItsDetails() {
        // An afternoon here, whatever the hour where the test runs.
        val zone = TimeZone.getDefault()
        val utcHour = System.currentTimeMillis() / 3_600_000 % 24
        // Picks the zone that puts the local hour at 15. At 09 UTC the zone becomes GMT+6, at 20
        // UTC it becomes GMT-5, and %+d always writes the sign.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format(15 - utcHour)))
        seed()
        val receipt = Intent().putExtra("productType", "Coffee").putExtra("farmerID", "Farmer-1001")
            .putExtra("farmerName", "Ibrahim Koroma").putExtra("branchName", "Kenema Buying Center")
            .putExtra("branchType", "Buying Center").putExtra("deliveredWeight", "50").putExtra("netWeight", "50")
            .putExtra("pricePerKg", "3").putExtra("total", 150.0).putExtra("receiptID", "1765965600000")
        val view = Robolectric.buildActivity(ReceiptView::class.java, receipt).setup().get()
        view.findViewById<Button>(R.id.payment_btn).performClick()

        waitUntil { view.isFinishing }
        val extras = shadowOf(view).nextStartedActivity.extras!!
        // The date is parsed before the zone is restored, so it is read in the zone it was written
        // in. The finally restores the zone even if parsing fails.
        val paid = try { SimpleDateFormat("dd/M/yyyy HH:mm:ss").parse(extras.getString("paymentDate"))!! } finally { TimeZone.setDefault(zone) }
        // Within a minute of now, so the payment date is the time the button was pressed.
        assertTrue(Math.abs(paid.time - Date().time) < 60_000)
        assertEquals("Farmer-1001", extras.getString("farmerID"))
        assertEquals("Ibrahim Koroma", extras.getString("farmerName"))
        assertEquals("Coffee", extras.getString("productType"))
        // Passed in as the Double 150.0 and handed on as the string "150.0".
        assertEquals("150.0", extras.getString("total"))
        assertEquals("1765965600000", extras.getString("receiptID"))
        // The receipt intent has neither centerId nor user, so both come from the stored user.
        assertEquals("BC-01", extras.getString("centerId"))
        assertEquals("EMP-101", extras.getString("user"))
    }

    @Test
    fun paymentLowersTheBalanceAndStoresTheRow() {
        val view = payment()
        view.pay("200")

        waitUntil { ShadowDialog.getLatestDialog() is SweetAlertDialog }
        // 50000 minus the 200 paid.
        assertEquals(49800.0, runBlocking { dao().getBalanceAmount("BC-01") }.single().balance_amount, 0.0)
        val row = offMain { allPaymentData }.single()
        assertEquals("Buying Center", row.branch_type)
        assertEquals(200.0, row.paid_amount, 0.0)
        // 1173.6 total minus 200 paid; the tolerance absorbs the double rounding in that
        // subtraction.
        assertEquals(973.6, row.outstanding_bal, 1e-9)
        assertEquals(1173.6, row.total_price, 0.0)
        assertEquals(49800.0, row.balance_amount, 0.0)
        assertEquals("1765965600000", row.receipt_id)
        assertEquals("EMP-101", row.user)
        assertEquals("BC-01", row.center_id)
        assertEquals("Farmer-1001", row.farmer_id)
        assertEquals("Ibrahim Koroma", row.farmer_name)
        assertEquals("17/12/2026 10:00:00", row.payment_date)

        ShadowDialog.getLatestDialog().findViewById<Button>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        // Confirming the success dialog returns to the operations menu.
        assertEquals(OperationSelection::class.java.name, shadowOf(view).nextStartedActivity.component!!.className)
    }

    @Test
    fun centralWarehousePaymentStoresItsBranchType() {
        payment("Central Warehouse").pay("100")

        waitUntil { ShadowDialog.getLatestDialog() is SweetAlertDialog }
        assertEquals("Central Warehouse", offMain { allPaymentData }.single().branch_type)
    }

    @Test
    fun paymentChargesTheLoggedInCentreAndOnlyWithItsRow() {
        // The intent names CW-09, yet BC-01, the stored user's centre, is charged, and no CW-09
        // balance row appears.
        payment(centerId = "CW-09").pay("200")
        waitUntil { ShadowDialog.getLatestDialog() is SweetAlertDialog }
        assertEquals(49800.0, runBlocking { dao().getBalanceAmount("BC-01") }.single().balance_amount, 0.0)
        assertTrue(runBlocking { dao().getBalanceAmount("CW-09") }.isEmpty())

        // Clears the recorded dialogs, so the next wait sees the Field Agent payment's dialog and
        // not the first one.
        ShadowDialog.reset()
        offMain { nukeTableLogin() }
        payment("Field Agent").pay("200")
        waitUntil { ShadowDialog.getLatestDialog() is SweetAlertDialog }
        assertEquals(1, offMain { allPaymentData }.size)
        // Only the first payment's row exists, and BC-01 is at the 50000 that payment() stored
        // again, so the Field Agent payment neither stores a row nor charges BC-01.
        assertEquals(50000.0, runBlocking { dao().getBalanceAmount("BC-01") }.single().balance_amount, 0.0)
    }

    @Test
    fun aDoubleTapPaysOnce() {
        val view = payment()
        view.findViewById<EditText>(R.id.givenAmount).setText("200")
        view.findViewById<Button>(R.id.submit_btn).tap()
        view.findViewById<Button>(R.id.submit_btn).tap()

        // The second tap must land on a disabled button. Once the scope has no child jobs and the
        // looper is idle, exactly one dialog, one row and one deduction of 200 are expected.
        waitUntil { view.coroutineScope.coroutineContext[Job]!!.children.none() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is SweetAlertDialog })
        assertEquals(1, offMain { allPaymentData }.size)
        assertEquals(49800.0, runBlocking { dao().getBalanceAmount("BC-01") }.single().balance_amount, 0.0)
    }

    @Test
    fun emptyAmountIsRefusedAndNothingStored() {
        payment().pay("")

        // The toast refuses the empty amount before anything is written.
        waitUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals(50000.0, runBlocking { dao().getBalanceAmount("BC-01") }.single().balance_amount, 0.0)
        assertTrue(offMain { allPaymentData }.isEmpty())
    }
}

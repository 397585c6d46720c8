/*
 * Exercises the purchase form, FormView. The farmer comes either from a lookup by number or from
 * the extras a scanned code passes, and the product type spinner decides which fields show. Submit
 * validates those fields before a confirm dialog saves a PurchaseRecords row and opens
 * ReceiptView. The helpers pick spinner items by their position in fixed lists and idle the main
 * looper so selection listeners run. They also wait wherever the form loads or saves on other
 * threads, and stored rows are read back off the main thread.
 */
package com.renrevia.sierrajuices

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.renrevia.sierrajuices.model.PurchaseRecords
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    @Before
    fun setUp() {
        freshDatabase()
    }

    /** The form as a scanned QR code opens it, for the stored farmer Farmer-1001. */
    private fun form(): FormView = Robolectric.buildActivity(FormView::class.java,
        Intent().putExtra("FarmerID", "Farmer-1001").putExtra("FarmerName", "Ibrahim Koroma")).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun FormView.choose(type: String) {
        // Positions follow the type spinner's items, so Others is 2.
        findViewById<Spinner>(R.id.productType).setSelection(listOf("Select", "Cocoa", "Others").indexOf(type))
        idle()
    }

    private fun FormView.fill(vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }

    private fun FormView.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun FormView.submit() {
        // Reset first, so a null latest dialog afterwards means this submit showed none.
        ShadowDialog.reset()
        findViewById<Button>(R.id.submit_button).performClick()
        idle()
    }

    /** Saves the confirm dialog the submit shows; returns the receipt it opens. */
    private fun FormView.save(): Intent {
        waitUntil { ShadowDialog.getLatestDialog() is SweetAlertDialog }
        ShadowDialog.getLatestDialog().findViewById<Button>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        waitUntil { isFinishing }
        idle()
        // The dialog must be dismissed, not merely left behind the finished form.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        return shadowOf(this).nextStartedActivity
    }

    /** Saves an Others purchase of the [product]th product name, [weight] kg at [price]. */
    private fun FormView.buyOther(product: Int, weight: String, price: String) {
        choose("Others")
        // The product names fill in later, so the wait is for all four entries: Select, Palm Oil,
        // Coffee and Cashew, which product indexes.
        waitUntil { findViewById<Spinner>(R.id.productName).adapter?.count == 4 }
        findViewById<Spinner>(R.id.productName).setSelection(product)
        fill(R.id.deliveredWeight to weight, R.id.price to price)
        submit()
        save()
    }

    private fun stored(): List<PurchaseRecords> = offMain { allPurchaseRecords }

    /**
     * With price 10 and premium 2, these values give the totals the Cocoa test checks.
     */
    private fun FormView.fillCocoa() = fill(R.id.deliveredWeight to "100", R.id.moisture to "9", R.id.price to "10",
        R.id.premium to "2", R.id.flat to "1", R.id.slate to "2", R.id.mould to "3", R.id.insectDamage to "4",
        R.id.totalDefect to "10", R.id.purpleBeans to "5")

    @Test
    fun farmerLookupShowsTheNameOrNotFound() {
        seed()
        val form = Robolectric.buildActivity(FormView::class.java).setup().get()
        // The field takes the number alone: 1001 finds the stored Farmer-1001, and 9999 finds no
        // one.
        form.fill(R.id.farmer_id to "1001")
        form.findViewById<Button>(R.id.farmer_query).performClick()
        waitUntil { form.shown(R.id.linearLayoutDetails) }
        assertEquals("Farmer Name : Ibrahim Koroma", form.findViewById<TextView>(R.id.farmer_name_text).text)

        form.fill(R.id.farmer_id to "9999")
        form.findViewById<Button>(R.id.farmer_query).performClick()
        waitUntil { !form.shown(R.id.linearLayoutDetails) }
        // The expected text keeps its trailing space.
        assertEquals("Farmer Not Found ", form.findViewById<TextView>(R.id.farmer_name_text).text)
    }

    @Test
    fun productTypeShowsItsFields() {
        seed()
        val form = form()
        assertTrue(form.shown(R.id.linearLayoutDetails))
        // Opened with FarmerID Farmer-1001, the form shows only the number, in the form a lookup
        // takes it.
        assertEquals("1001", form.findViewById<EditText>(R.id.farmer_id).text.toString())

        form.choose("Cocoa")
        assertTrue(listOf(R.id.deliveredWeight, R.id.price, R.id.moisture, R.id.premium, R.id.mould, R.id.slate,
            R.id.insectDamage, R.id.flat, R.id.purpleBeans, R.id.totalDefect, R.id.submit_button).all { form.shown(it) })
        // Product name belongs to Others only.
        assertTrue(!form.shown(R.id.productName))

        form.choose("Others")
        val names = form.findViewById<Spinner>(R.id.productName)
        waitUntil { names.adapter?.count == 4 }
        assertEquals(listOf("Select", "Palm Oil", "Coffee", "Cashew"), (0 until 4).map { names.adapter.getItem(it) })
        assertTrue(listOf(R.id.productName, R.id.deliveredWeight, R.id.price, R.id.submit_button).all { form.shown(it) })
        assertTrue(!form.shown(R.id.moisture))

        form.choose("Select")
        // A spinner may report its selection without an item view, e.g. after its adapter changes.
        form.findViewById<Spinner>(R.id.productType).run { onItemSelectedListener!!.onItemSelected(this, null, 0, 0) }
        assertTrue(listOf(R.id.productName, R.id.deliveredWeight, R.id.price, R.id.submit_button).none { form.shown(it) })
    }

    @Test
    fun cocoaPurchaseStoresItsWeightsAndShowsTheReceipt() {
        seed()
        val form = form()
        form.choose("Cocoa")
        form.fillCocoa()
        // Only moisture is blank, so the error and the focus land on it and no dialog opens.
        form.fill(R.id.moisture to "")
        form.submit()
        val moisture = form.findViewById<EditText>(R.id.moisture)
        assertEquals("Input required", moisture.error)
        assertTrue(moisture.hasFocus())
        assertNull(ShadowDialog.getLatestDialog())

        // A lone dot is not a number, so premium gets the same error as a blank field.
        form.fill(R.id.moisture to "9", R.id.premium to ".")
        form.submit()
        assertEquals("Input required", form.findViewById<EditText>(R.id.premium).error)
        assertNull(ShadowDialog.getLatestDialog())

        form.fill(R.id.premium to "2")
        form.submit()
        val receipt = form.save()

        val row = stored().single()
        assertEquals("Buying Center", row.branch_type)
        assertEquals("Farmer-1001", row.farmer_id)
        assertEquals(100.0, row.delivered_weight, 0.0)
        // 97.8 net is 100 delivered minus 2.2 lost, and 1173.6 fits 97.8 kg at price 10 plus
        // premium 2, that is 97.8 × 12.
        assertEquals(2.2, row.weight_loss, 1e-9)
        assertEquals(97.8, row.net_weight, 1e-9)
        assertEquals(1173.6, row.total_price, 1e-9)
        assertEquals(ReceiptView::class.java.name, receipt.component!!.className)

        val view = Robolectric.buildActivity(ReceiptView::class.java, receipt).setup().get()
        // The receipt built from the saved purchase shows the same total.
        assertEquals("Total: 1173.6 Leone", view.findViewById<TextView>(R.id.total).text)
        assertEquals("Moisture: 9", view.findViewById<TextView>(R.id.moisture).text)
        assertEquals("Receipt ID: ${row.receipt_id}", view.findViewById<TextView>(R.id.receiptID).text)
    }

    @Test
    fun centralWarehousePurchasesStoreItsBranchType() {
        seed("Central Warehouse")
        val cocoa = form()
        cocoa.choose("Cocoa")
        cocoa.fillCocoa()
        cocoa.submit()
        cocoa.save()
        // Product 1 is Palm Oil.
        form().buyOther(1, "20", "4")

        val rows = stored().sortedBy { it.product_type }
        assertEquals(listOf("Cocoa", "Palm Oil"), rows.map { it.product_type })
        // Both product kinds take the stored user's category as their branch type and its BC-01 as
        // their centre.
        assertTrue(rows.all { it.branch_type == "Central Warehouse" && it.center_id == "BC-01" })
    }

    @Test
    fun otherProductPurchaseStoresTheDeliveredWeightAsNetWeight() {
        seed()
        val form = form()
        form.choose("Others")
        val names = form.findViewById<Spinner>(R.id.productName)
        waitUntil { names.adapter?.count == 4 }
        form.fill(R.id.deliveredWeight to "50", R.id.price to "3")
        form.submit()
        // Weight and price are filled, but the product name is still Select.
        assertEquals("Please select Product Name", ShadowToast.getTextOfLatestToast())

        // Position 2 is Coffee.
        names.setSelection(2)
        form.submit()
        val receipt = form.save()

        val row = stored().single()
        assertEquals("Coffee", row.product_type)
        assertEquals("Buying Center", row.branch_type)
        assertEquals("BC-01", row.center_id)
        assertEquals(50.0, row.net_weight, 0.0)
        // Others have no weight loss: 50 kg delivered stays 50 net, and at 3 a kilo that is 150.
        assertEquals(150.0, row.total_price, 0.0)
        val view = Robolectric.buildActivity(ReceiptView::class.java, receipt).setup().get()
        assertEquals("Total: 150.0 Leone", view.findViewById<TextView>(R.id.total).text)
        // Moisture applies only to Cocoa, so the receipt hides that line.
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.moisture).visibility)
    }

    @Test
    fun otherProductPurchaseSavesWhereTheDecimalMarkIsAComma() {
        val locale = Locale.getDefault()
        // Under the German locale the decimal mark is a comma, yet the typed 4.5 must still parse:
        // 20 kg of Cashew, product 3, at 4.5 gives 90.
        Locale.setDefault(Locale.GERMANY)
        try {
            seed()
            form().buyOther(3, "20", "4.5")

            assertEquals(90.0, stored().single().total_price, 0.0)
        } finally {
            // Restored even if the test fails, so later tests run in the usual locale.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun submitIsRefusedWithoutTypeOrStoredFarmer() {
        seed()
        val form = Robolectric.buildActivity(FormView::class.java).setup().get()
        // Shown by hand, since no farmer was looked up to show it.
        form.findViewById<LinearLayout>(R.id.linearLayoutDetails).visibility = View.VISIBLE
        form.submit()
        assertEquals("Please select product type.", ShadowToast.getTextOfLatestToast())

        form.fill(R.id.farmer_id to "9999")
        form.choose("Cocoa")
        form.fillCocoa()
        form.submit()
        // The toast comes later, once the typed 9999 has been looked up and not found.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Sorry! No Farmer Record Found." }
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(stored().isEmpty())
    }

    @Test
    fun agentPurchaseOpensThePurchaseForm() {
        val menu = menu()
        menu.findViewById<Button>(R.id.agentPurchase).performClick()

        // nextStarted skips the permission screen the menu opens.
        assertEquals(FormView::class.java.name, nextStarted(menu)!!.component!!.className)
    }
}

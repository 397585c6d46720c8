/*
 * Covers the menu's QR scan and the two transfer web pages. scan() opens the scanner from the menu
 * and hands a scanned barcode back as the result the menu waits for. A stored farmer id then opens
 * the purchase form, and an unknown one only shows a toast. The transfer tests open each page from
 * its menu button and read the URL its WebView loaded. They then feed its WebViewClient HTTP
 * errors and cut the network, checking when each page closes.
 */
package com.renrevia.sierrajuices

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.Button
import com.google.android.gms.vision.barcode.Barcode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScanAndTransferTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        freshDatabase()
        seed()
        // commit writes at once, so the transfer pages find EMP-101 when they build their URL.
        context.getSharedPreferences("UserData", Context.MODE_PRIVATE).edit().putString("userId", "EMP-101").commit()
    }

    /** Scans [value] from the menu's QR button and hands the result back to the menu. */
    private fun scan(value: String): OperationSelection {
        val menu = menu()
        menu.findViewById<Button>(R.id.qr_code).performClick()
        val request = nextStarted(menu)!!
        assertEquals(QrCode::class.java.name, request.component!!.className)
        // Both values are set, so the id is there whichever of the two the menu reads.
        val barcode = Barcode().apply { displayValue = value; rawValue = value }
        // Delivered as the result of the request the menu made, under the extra key barcode.
        shadowOf(menu).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("barcode", barcode))
        return menu
    }

    @Test
    fun scannedStoredFarmerOpensTheForm() {
        val menu = scan("Farmer-1001")

        waitUntil { menu.isFinishing }
        val form = nextStarted(menu)!!
        assertEquals(FormView::class.java.name, form.component!!.className)
        assertEquals("Farmer-1001", form.getStringExtra("FarmerID"))
        assertEquals("Ibrahim Koroma", form.getStringExtra("FarmerName"))
    }

    @Test
    fun scannedUnknownFarmerIsToasted() {
        val menu = scan("Farmer-4040")

        waitUntil { ShadowToast.getTextOfLatestToast() == "No Farmer Data Found" }
        // The menu stays open.
        assertTrue(!menu.isFinishing)
    }

    @Test
    fun qrScreenWithoutTheDetectorClosesWithItsMessage() {
        val scanner = Robolectric.buildActivity(QrCode::class.java).setup().get()

        // Under Robolectric the scanner cannot set up its detector, so it shows a toast and closes
        // straight away.
        assertEquals("Sorry, Couldn't setup the detector", ShadowToast.getTextOfLatestToast())
        assertTrue(scanner.isFinishing)
    }

    private fun <T : Activity> transfer(screen: Class<T>, button: Int): String {
        val menu = menu()
        menu.findViewById<Button>(button).performClick()
        val page = Robolectric.buildActivity(screen, nextStarted(menu)!!).setup().get()
        // Each page shows a progress dialog while it loads.
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        return shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl
    }

    @Test
    fun transferPagesLoadForTheStoredUser() {
        // Both URLs carry the stored user id as emp_id.
        assertTrue(transfer(Transfer::class.java, R.id.transfer).endsWith("/app/transfer.aspx?emp_id=EMP-101&pass=YOUR_PASS"))
        assertTrue(transfer(OtherTransferActivity::class.java, R.id.othertransfer)
            .endsWith("/app/OtherProductTransfer.aspx?emp_id=EMP-101&pass=YOUR_API_KEY"))
    }

    /**
     * A plain GET for an image on the server; mainFrame decides whether it stands for the page
     * itself.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse("https://www.app-server.example/app/logo.png")
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf<String, String>()
    }

    @Test
    fun onlyThePagesOwnHttpErrorClosesTheTransferPages() {
        for (screen in listOf(Transfer::class.java, OtherTransferActivity::class.java)) {
            val page = Robolectric.buildActivity(screen).setup().get()
            val webview = page.findViewById<WebView>(R.id.webview)
            val notFound = WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null)
            shadowOf(webview).webViewClient.onReceivedHttpError(webview, request(false), notFound)
            // A failed resource inside the page leaves the page open.
            assertFalse(page.isFinishing)

            shadowOf(webview).webViewClient.onReceivedHttpError(webview, request(true), notFound)
            // A failed main page closes the screen.
            assertTrue(page.isFinishing)
        }
    }

    @Test
    fun withoutNetworkTheTransferPagesGoBackToTheMenu() {
        context.getSystemService(ConnectivityManager::class.java).allNetworkInfo
            .forEach { shadowOf(it).setConnectionStatus(NetworkInfo.State.DISCONNECTED) }
        for (screen in listOf(Transfer::class.java, OtherTransferActivity::class.java)) {
            val page = Robolectric.buildActivity(screen).setup().get()
            assertEquals("No Internet Available.", ShadowToast.getTextOfLatestToast())
            assertTrue(page.isFinishing)
            // Each page sends the user back to the operations menu.
            assertEquals(OperationSelection::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        }
    }
}

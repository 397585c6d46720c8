/*
 * Drives the farmer sync end to end against the API the helpers start. Each test stores a user,
 * Farmer-1001 and a local-only Farmer-0007, opens FarmerFetch from the menu's reload button, from
 * its farmer-list button or directly, and taps the pull button. It then checks which farmer ids
 * are stored. pull() is the shared path: it polls the main looper because the fetch finishes on
 * other threads, and it checks that the stored password never reaches stdout.
 */
package com.renrevia.sierrajuices

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FarmerSyncTest {
    @Before
    fun setUp() {
        freshDatabase()
        seed()
        // Farmer-0007 exists only locally, so whether it survives tells a wipe from a plain pull.
        runBlocking { dao().insertFarmerDetails(farmer("Farmer-0007", "Old Farmer")) }
    }

    /**
     * Sorted, so the checks do not depend on the order in which the DAO returns rows.
     */
    private fun farmerIds() = runBlocking { dao().getFarmerDetails() }.map { it.farmer_id }.sorted()

    /** Pulls the centre's farmers on the FarmerFetch screen opened by [intent]. */
    private fun pull(intent: Intent): FarmerFetch {
        val fetch = Robolectric.buildActivity(FarmerFetch::class.java, intent).setup().get()
        waitUntil { fetch.findViewById<Button>(R.id.pull_btn).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fetch.findViewById<TextView>(R.id.pull_notice).visibility)
        // Stdout is captured from the click until the screen finishes, so anything the sync prints
        // is checked.
        val (_, printed) = withStdout {
            fetch.findViewById<Button>(R.id.pull_btn).performClick()
            waitUntil { fetch.isFinishing }
        }
        assertEquals("Sync Complete", ShadowToast.getTextOfLatestToast())
        assertFalse("the stored password is printed", "cocoa123" in printed)
        return fetch
    }

    /** Taps the menu's reload button and answers its dialog with [answer]; returns what it opened. */
    private fun reload(answer: Int): Intent? {
        val menu = menu()
        menu.findViewById<Button>(R.id.reload_farmer_db).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(answer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Null when the dialog started nothing; the decline test relies on that.
        return nextStarted(menu)
    }

    @Test
    fun reloadWipesTheFarmersAndStoresTheCentresFarmers() {
        val intent = reload(DialogInterface.BUTTON_POSITIVE)!!
        assertEquals(FarmerFetch::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("full_fetch", false))
        pull(intent)

        // After a wipe only the two farmers the API returns remain, and Farmer-0007 is gone.
        assertEquals(listOf("Farmer-1001", "Farmer-1002"), farmerIds())
    }

    @Test
    fun farmerListButtonPullsWithoutWiping() {
        val menu = menu()
        menu.findViewById<Button>(R.id.farmerList).performClick()

        val intent = nextStarted(menu)!!
        assertEquals(FarmerFetch::class.java.name, intent.component!!.className)
        pull(intent)

        // Without a wipe the local Farmer-0007 stays beside the pulled farmers.
        assertEquals(listOf("Farmer-0007", "Farmer-1001", "Farmer-1002"), farmerIds())
    }

    @Test
    fun failedSyncShowsItsErrorWithoutCrashing() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects exceptions from any thread, so a crash on a background thread fails the test
        // instead of passing unseen.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // With the login table emptied, the pull is expected to end in an error.
            offMain { nukeTableLogin() }
            val fetch = Robolectric.buildActivity(FarmerFetch::class.java, Intent().putExtra("full_fetch", false)).setup().get()
            waitUntil { fetch.findViewById<Button>(R.id.pull_btn).visibility == View.VISIBLE }
            fetch.findViewById<Button>(R.id.pull_btn).performClick()
            // The fetch's coroutines have all ended once its scope's Job has no children; the idle
            // then runs what they posted to the main thread.
            waitUntil { fetch.coroutineScope.coroutineContext[Job]!!.children.none() }
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(fetch.findViewById<TextView>(R.id.pull_notice).text.startsWith("error "))
            assertEquals(View.VISIBLE, fetch.findViewById<Button>(R.id.pull_btn).visibility)
            // An empty list means no thread threw past the screen's own error handling.
            assertEquals(listOf<Throwable>(), crashes)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun declinedReloadOpensNothing() {
        assertEquals(null, reload(DialogInterface.BUTTON_NEGATIVE))
    }
}

/*
 * Tests PIN setup in PinGeneration and PIN entry in PinLogin, with the PIN stored as the string
 * "Pin" in "UserData". Input errors show as Material snackbars, read through `snackbar`, and
 * `started` names the activity launched next. PinLogin is also checked for storing the centre
 * balance it fetches when it opens, and for its sign-out button clearing farmers, users and
 * preferences.
 */
package com.renrevia.sierrajuices.pinlogin

import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.renrevia.sierrajuices.OperationSelection
import com.renrevia.sierrajuices.R
import com.renrevia.sierrajuices.dao
import com.renrevia.sierrajuices.freshDatabase
import com.renrevia.sierrajuices.login.Login
import com.renrevia.sierrajuices.pingeneration.PinGeneration
import com.renrevia.sierrajuices.seed
import com.renrevia.sierrajuices.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PinTest {
    /**
     * Robolectric gives each test a fresh application, so this file starts empty in every test
     * without clearing it in `setUp`.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("UserData", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        freshDatabase()
    }

    private fun Activity.snackbar(): String {
        // The snackbar's text view exists only once the snackbar is shown, so its text is read
        // after waiting for it.
        waitUntil { findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        return findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
    }

    /**
     * `nextStartedActivity` consumes the intent it returns, so a second call finds nothing; null
     * means nothing was started.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity?.component?.className

    private fun generate(pin1: String, pin2: String): PinGeneration {
        val activity = Robolectric.buildActivity(PinGeneration::class.java).setup().get()
        activity.findViewById<EditText>(R.id.setup_pin1).setText(pin1)
        activity.findViewById<EditText>(R.id.setup_pin2).setText(pin2)
        // There is no wait after the click: the assertions read prefs and started activities
        // straight away, so PinGeneration must act synchronously.
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        return activity
    }

    @Test
    fun twoEqualEntriesStoreThePinAndOpenPinLogin() {
        val activity = generate("4321", "4321")

        assertEquals("4321", prefs.getString("Pin", null))
        assertEquals(PinLogin::class.java.name, activity.started())
    }

    @Test
    fun differentOrEmptyEntriesAndCancelStoreNothing() {
        assertEquals("Both pin must be similar", generate("4321", "1234").snackbar())
        // "4321" and "" also differ, yet the empty-field message is shown, so emptiness is checked
        // before equality.
        assertEquals("Field can't be empty", generate("4321", "").snackbar())

        val activity = Robolectric.buildActivity(PinGeneration::class.java).setup().get()
        activity.findViewById<Button>(R.id.cancel_btn).performClick()
        assertEquals(Login::class.java.name, activity.started())
        assertNull(prefs.getString("Pin", null))
    }

    private fun pinLogin(pin: String): PinLogin {
        val activity = Robolectric.buildActivity(PinLogin::class.java).setup().get()
        activity.findViewById<EditText>(R.id.enter_pin).setText(pin)
        activity.findViewById<Button>(R.id.pinLogin).performClick()
        return activity
    }

    @Test
    fun storedPinOpensTheMenuAndMistakesAreShown() {
        prefs.edit().putString("Pin", "4321").commit()

        assertEquals(OperationSelection::class.java.name, pinLogin("4321").started())
        val wrong = pinLogin("1111")
        assertEquals("Enter The Correct Pin", wrong.snackbar())
        assertNull(wrong.started())
        // After a wrong PIN the button stays enabled so the user can try again.
        assertTrue(wrong.findViewById<Button>(R.id.pinLogin).isEnabled)
        assertEquals("This Field Cannot Be Empty", pinLogin("").snackbar())
    }

    @Test
    fun openingStoresTheCentreBalanceFromTheApi() {
        seed()
        Robolectric.buildActivity(PinLogin::class.java).setup()

        waitUntil { runBlocking { dao().getBalanceAmount("BC-01") }.isNotEmpty() }
        assertEquals(50000.0, runBlocking { dao().getBalanceAmount("BC-01") }.single().balance_amount, 0.0)
    }

    @Test
    fun signOutClearsFarmersUsersAndPreferences() {
        seed()
        // Both values are set so that their removal by sign-out can be seen.
        prefs.edit().putString("Pin", "4321").putString("userId", "EMP-101").commit()
        val activity = Robolectric.buildActivity(PinLogin::class.java).setup().get()

        activity.findViewById<Button>(R.id.signout_btn_at_security).performClick()

        // Peeks instead of consuming the intent, so `started()` on the next line still finds it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Login::class.java.name, activity.started())
        assertTrue(runBlocking { dao().getLoginData() + dao().getFarmerDetails() }.isEmpty())
        assertTrue(prefs.all.isEmpty())
    }
}

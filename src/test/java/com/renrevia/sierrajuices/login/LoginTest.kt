package com.renrevia.sierrajuices.login

import android.content.Context
import android.widget.Button
import android.widget.EditText
import com.renrevia.sierrajuices.R
import com.renrevia.sierrajuices.dao
import com.renrevia.sierrajuices.freshDatabase
import com.renrevia.sierrajuices.pingeneration.PinGeneration
import com.renrevia.sierrajuices.waitUntil
import com.renrevia.sierrajuices.withStdout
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun setUp() {
        freshDatabase()
    }

    private fun login(user: String, password: String): Login {
        val activity = Robolectric.buildActivity(Login::class.java).setup().get()
        activity.findViewById<EditText>(R.id.user_name).setText(user)
        activity.findViewById<EditText>(R.id.password).setText(password)
        val button = activity.findViewById<Button>(R.id.login_button)
        button.performClick()
        // The button must be disabled at once, so re-enabling below reliably marks that the answer
        // was handled.
        assertFalse(button.isEnabled)
        waitUntil { button.isEnabled }
        return activity
    }

    @Test
    fun rightPasswordStoresTheUserAndOpensPinGeneration() {
        // Captures what the login printed to standard output, so the next line can check the
        // password appears neither there nor in the log.
        val (activity, printed) = withStdout { login("EMP-101", "cocoa123") }
        assertFalse("cocoa123" in printed || ShadowLog.getLogs().any { "cocoa123" in it.msg })

        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast())
        assertEquals(PinGeneration::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("EMP-101", runBlocking { dao().getLoginData() }.single().emp_id)
        assertEquals("EMP-101", activity.getSharedPreferences("UserData", Context.MODE_PRIVATE).getString("userId", null))
    }

    @Test
    fun wrongPasswordStoresNothing() {
        val activity = login("EMP-101", "wrong")

        assertEquals("Wrong Values", ShadowToast.getTextOfLatestToast())
        assertTrue(runBlocking { dao().getLoginData() }.isEmpty())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun userOfAnotherCategoryIsRefused() {
        // The toast differs from the wrong-password case, which tells a refused user apart from
        // bad credentials.
        val activity = login("agent@juices.example", "agent123")

        assertEquals("This user is not applicable", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

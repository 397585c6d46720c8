/*
 * Starts whichever activity the package manager names as the app's launch entry, as a home screen
 * would. It checks that this is the login screen, with its two hinted fields and its Login button.
 */
package com.renrevia.sierrajuices

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starts the app as its launcher would: README's start command runs this against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun launcherActivityShowsTheLoginScreen() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Class.forName returns Class<*>, so the cast to Class<Activity> is unchecked.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()

        assertEquals("com.renrevia.sierrajuices.login.Login", activity.javaClass.name)
        assertEquals("User name", activity.findViewById<EditText>(R.id.user_name).hint)
        assertEquals("Password", activity.findViewById<EditText>(R.id.password).hint)
        assertEquals("Login", activity.findViewById<Button>(R.id.login_button).text)
    }
}

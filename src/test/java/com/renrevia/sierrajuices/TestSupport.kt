package com.renrevia.sierrajuices

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.renrevia.sierrajuices.database.CocoaDao
import com.renrevia.sierrajuices.database.CocoaDatabase
import com.renrevia.sierrajuices.model.FarmerDetails
import com.renrevia.sierrajuices.model.LoginData
import juiceapi.JuiceApiServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/** The API stand-in, started with these helpers and set as the app's API before Retrofit is built. */
var api = JuiceApiServer(File("stubs/api/juiceapi.json")).also { System.setProperty("juiceapi.url", it.url) }

/** Runs the main looper until [done] holds: the app's work runs on IO, OkHttp and main threads. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** Forgets the database that CocoaDatabase kept from an earlier test's application. */
fun freshDatabase() {
    val field = CocoaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as CocoaDatabase?)?.close()
    field.set(null, null)
}

fun dao(): CocoaDao = CocoaDatabase.getInstance(RuntimeEnvironment.getApplication()).cocoaDao

/** Runs the DAO's blocking reads and deletes off the main thread, as Room asks. */
fun <T> offMain(block: CocoaDao.() -> T): T = runBlocking(Dispatchers.IO) { dao().block() }

fun user(category: String) = LoginData(category, "BC-01", "Kenema Buying Center",
    "buyer@juices.example", "EMP-101", "Aminata Kamara", "+23277000", "Buyer", "cocoa123", "Eastern", 1, "Active")

fun farmer(id: String, name: String) = FarmerDetails("ACC", "Bank", "Kenema", "Nongowa", "2019-03-14", "Kenema",
    0.0, "1980-01-01", name, id, name, name, "F", 4, "", 0.0, 0.0, "+232", "Eastern", 1, "Largo", "V-11")

/** A stored user of [category] and one stored farmer, Farmer-1001. */
fun seed(category: String = "Buying Center") = runBlocking {
    dao().insertUser(user(category))
    dao().insertFarmerDetails(farmer("Farmer-1001", "Ibrahim Koroma"))
}

fun menu(): OperationSelection = Robolectric.buildActivity(OperationSelection::class.java).setup().get()

/** The next activity [activity] started, past the permission screen Dexter opens from the menu. */
fun nextStarted(activity: Activity): Intent? {
    var intent = shadowOf(activity).nextStartedActivity
    while (intent?.component?.className == "com.karumi.dexter.DexterActivity") intent = shadowOf(activity).nextStartedActivity
    return intent
}

/** Runs [block] and returns its result with what it printed to stdout. */
fun <T> withStdout(block: () -> T): Pair<T, String> {
    val stdout = System.out
    val printed = ByteArrayOutputStream()
    System.setOut(PrintStream(printed, true))
    try {
        return block() to printed.toString()
    } finally {
        System.setOut(stdout)
    }
}

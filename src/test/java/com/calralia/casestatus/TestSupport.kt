package com.calralia.casestatus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.calralia.casestatus.networking.ApiManager
import com.calralia.casestatus.networking.callbacks.MessageCallback
import com.squareup.picasso.Picasso
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** The stub server, started once on a free port, with the app pointed at it. */
object TestServer {
    val server: StubServer by lazy {
        StubServer.start().also { System.setProperty("casestatus.api_url", it.url) }
    }
}

/**
 * Robolectric gives each test a new Application, but AndroidViewModelFactory keeps the first one in a
 * static field; view models would then write to the first test's preferences. Call before each test.
 */
fun forgetViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply {
        isAccessible = true
        set(null, null)
    }
}

/** Runs the main looper until [condition] holds; network answers arrive from other threads. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting" }
        Thread.sleep(10)
    }
}

/** The texts a person sees under [view]. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Presses the number pad's keys, one looper turn each, as a person would. */
fun Activity.pressDigits(digits: String) {
    val names = listOf("zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine")
    for (digit in digits) {
        findViewById<View>(resources.getIdentifier("button_number_pad_${names[digit - '0']}", "id", packageName)).performClick()
        waitUntil { true }
    }
}

/** Signs [phone] in through the app's own ApiManager, so the token is stored as after the code screen. */
fun signIn(context: Context, phone: String, languageChosen: Boolean = true) {
    val server = TestServer.server
    context.getSharedPreferences("CASE_STATUS_DEVICE", Context.MODE_PRIVATE).edit()
        .apply { if (languageChosen) putBoolean("LANGUAGE_SELECTION_REQUIRED", false) }.commit()
    val api = ApiManager.getManager(context)
    var done = false
    val callback = object : MessageCallback {
        override fun onSuccess(message: String) { done = true }
        override fun onFailure(errorMessage: String) = throw AssertionError(errorMessage)
    }
    api.requestVerification(phone, callback)
    waitUntil { done }
    done = false
    api.login(context, phone, server.lastCode(phone)!!, callback)
    waitUntil { done }
}

/** The first screen [activity] started (the permission request it may also start has no component). */
fun startedScreen(activity: Activity): Intent {
    var started: Intent? = null
    waitUntil {
        started = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
        started != null
    }
    return started!!
}

/** Picasso finds no context through its provider under Robolectric; give it one once. */
fun usePicasso(context: Context) {
    runCatching { Picasso.setSingletonInstance(Picasso.Builder(context).build()) }
}

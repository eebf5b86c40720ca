/*
 * Launches the app under Robolectric from its launcher entry against the stub server, and prints
 * each screen's visible texts and showing dialogs. Without the phone system property it stops
 * after the first screen. With it, the test dismisses any dialogs, types the number without +1,
 * and waits for both the texted code and the verification button. It then types the code and opens
 * the first started activity that names a component. open idles the main looper for about three
 * seconds before printing, so that asynchronous loads can finish.
 */
package com.calralia.casestatus

import android.app.Activity
import android.content.Intent
import android.view.View
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the program for a person (see README): the stub server, then the app from its launcher entry
 * under Robolectric, printing what each screen shows. With -Dphone=<seed number> it signs in with the
 * code the server texted and follows the app to the screen it routes to.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        forgetViewModelFactory()
        println("Stub server: ${TestServer.server.url}")
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val entry = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo
        // An activity-alias launcher entry has targetActivity set; building that class instead of
        // the alias name gives a real Activity subclass.
        var activity = open(launcher.setClassName(app, entry.targetActivity ?: entry.name))
        // Without -Dphone the run ends here, after the launcher screen is printed.
        val phone = System.getProperty("phone") ?: return

        activity.supportDismissDialogs()
        // "+15555550104" is typed as "5555550104"; a number without the +1 prefix is typed
        // unchanged.
        activity.pressDigits(phone.removePrefix("+1"))
        activity.findViewById<View>(R.id.phone_number_next_button).performClick()
        waitUntil { TestServer.server.lastCode(phone) != null && activity.findViewById<View?>(R.id.verification_next_button) != null }
        show(activity)
        activity.pressDigits(TestServer.server.lastCode(phone)!!)
        activity.findViewById<View>(R.id.verification_next_button).performClick()
        var next: Intent? = null
        waitUntil {
            // Drains the queued started intents until none is left and keeps the first one with a
            // component; intents queued before it are consumed and lost.
            next = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
            next != null
        }
        activity = open(next!!)
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // 150 rounds of 20 ms gives about 3 seconds for server callbacks to post their results to
        // the main thread.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        show(activity)
        return activity
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        visibleTexts(activity.window.decorView).forEach { println("  $it") }
        dialogs(activity).forEach { dialog ->
            println("  [dialog]")
            // Only showing dialogs reach here, so dialog and its window are present.
            visibleTexts(dialog.dialog!!.window!!.decorView).forEach { println("    $it") }
        }
    }

    /**
     * Only a FragmentActivity has support fragments; any other activity yields an empty list.
     */
    private fun dialogs(activity: Activity) = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
        .orEmpty().filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    private fun Activity.supportDismissDialogs() {
        dialogs(this).forEach { it.dismiss() }
        waitUntil { true }
    }
}

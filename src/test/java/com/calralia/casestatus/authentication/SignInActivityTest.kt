/*
 * Exercises the sign-in screen against the shared test server: the disclaimer and its links, the
 * number pad, requesting and checking a code, resend, routing after sign-in, a bad stored token
 * and the hidden environment changer. Before each test, language selection is marked as done in
 * device preferences and the view model factory is reset. Each launch() builds a new
 * SignInActivity through a controller and ends the previous one. Calling launch() twice in one
 * test therefore simulates a second start that sees what the first stored. Codes are read from the
 * server rather than guessed, and navigation is checked through the intents the screen starts.
 */
package com.calralia.casestatus.authentication

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.calralia.casestatus.R
import com.calralia.casestatus.TestServer
import com.calralia.casestatus.attorney.AttorneyCaseListActivity
import com.calralia.casestatus.environment.Environment
import com.calralia.casestatus.environment.EnvironmentChangerDialog
import com.calralia.casestatus.shared.DisclaimerDialog
import com.calralia.casestatus.forgetViewModelFactory
import com.calralia.casestatus.pressDigits
import com.calralia.casestatus.startedScreen
import com.calralia.casestatus.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {
    private val server = TestServer.server
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<SignInActivity>
    /**
     * A getter, so that after launch() replaces the controller it returns the newest activity.
     */
    private val activity get() = controller.get()

    @Before
    fun feature() {
        forgetViewModelFactory()
        // The language selector is its own job; here the user goes straight on.
        context.getSharedPreferences("CASE_STATUS_DEVICE", Context.MODE_PRIVATE).edit()
            .putBoolean("LANGUAGE_SELECTION_REQUIRED", false).commit()
    }

    @After
    fun close() {
        // Guarded because a test that never launches leaves the controller uninitialised.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    private fun launch() {
        // Ends the previous activity before starting the next, so only one is live at a time.
        if (::controller.isInitialized) close()
        controller = Robolectric.buildActivity(SignInActivity::class.java).setup()
        // One looper pass, so work posted during setup has run before the test continues.
        waitUntil { true }
    }

    private fun dismissDisclaimer() {
        // Found by type, while the wait below checks the dialog's tag; clicking OK must remove it.
        val dialog = activity.supportFragmentManager.fragments.firstOrNull { it is DisclaimerDialog } as DialogFragment
        dialog.dialog!!.findViewById<TextView>(R.id.disclaimer_ok_button).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("disclaimerDialog") == null }
    }

    private fun routedTo() = startedScreen(activity).component!!.className

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Starts afresh each time; the disclaimer must be dismissed before the pad is pressed.
     */
    private fun requestCode(digits: String) {
        launch()
        dismissDisclaimer()
        activity.pressDigits(digits)
        activity.findViewById<android.view.View>(R.id.phone_number_next_button).performClick()
    }

    @Test
    fun phoneNumberIsFormattedAndNextRequestsACode() {
        requestCode("5555550103")
        // Ten digits must be shown in US format; trim allows padding around the text.
        assertEquals("(555) 555-0103", text(R.id.phone_number_view).trim())
        // The server keeps issued codes under the number in +1 form.
        waitUntil { server.lastCode("+15555550103") != null }
        // The code field appearing shows that the screen moved on to the code step.
        waitUntil { activity.findViewById<TextView?>(R.id.verification_code_text) != null }
    }

    @Test
    fun disclaimerShowsOnceAndItsLinksOpenPages() {
        launch()
        val dialog = activity.supportFragmentManager.findFragmentByTag("disclaimerDialog") as DialogFragment
        dialog.dialog!!.findViewById<TextView>(R.id.disclaimer_tos_button).performClick()
        // Skips other started intents until the first VIEW one, the page for the terms link.
        val page = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(activity.getString(R.string.disclaimer_tos_url), page.dataString)
        dismissDisclaimer()
        // The second launch shares the first one's preferences, so the disclaimer must not appear
        // again.
        launch()
        assertNull(activity.supportFragmentManager.findFragmentByTag("disclaimerDialog"))
    }

    @Test
    fun malformedNumberIsRefused() {
        // An empty number is submitted unchanged and must be refused with a toast.
        requestCode("")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The phone number you entered is not in the correct format.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongCodeStaysAndRightCodeSignsInAndRoutes() {
        requestCode("5555550103")
        waitUntil { activity.findViewById<TextView?>(R.id.verification_code_text) != null }
        val code = server.lastCode("+15555550103")!!
        // A six-digit code that cannot equal the real one.
        val wrong = if (code == "000000") "111111" else "000000"
        activity.pressDigits(wrong)
        activity.findViewById<android.view.View>(R.id.verification_next_button).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "The code you entered is not correct. Please try again." }
        // A wrong code must leave no token stored.
        assertNull(TokenManager.getManager().getAuthToken(activity))

        // Resend asks the server for a new code; the new one is typed in after clearing.
        activity.findViewById<android.view.View>(R.id.verification_resend_code_button).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Code resent successfully!" }
        // Six backspaces clear the six wrong digits; each gets its own looper pass, like a key
        // press.
        repeat(6) {
            activity.findViewById<android.view.View>(R.id.button_number_pad_backspace).performClick()
            waitUntil { true }
        }
        // Reads the latest code for the number, the one that resend produced.
        activity.pressDigits(server.lastCode("+15555550103")!!)
        activity.findViewById<android.view.View>(R.id.verification_next_button).performClick()
        // Number 103 is an attorney, so a correct code routes to the attorney case list.
        assertEquals(AttorneyCaseListActivity::class.java.name, routedTo())
        assertNotNull(TokenManager.getManager().getAuthToken(activity))
        val prefs = activity.getSharedPreferences("CASE_STATUS", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("LOGGED_IN", false))

        // A second start with the stored token skips sign-in.
        launch()
        assertEquals(AttorneyCaseListActivity::class.java.name, routedTo())
    }

    @Test
    fun failedChildrenFetchLogsOut() {
        // The server refuses this token, so the children fetch fails, and the screen must log out.
        TokenManager.getManager().setAuthToken(context, "not-a-token")
        launch()
        assertEquals(SignInActivity::class.java.name, routedTo())
        assertNull(TokenManager.getManager().getAuthToken(context))
    }

    @Test
    fun twoFingerHoldOpensTheEnvironmentChanger() {
        launch()
        dismissDisclaimer()
        // The up event is stamped about 5.1 s after the down; the test expects a two-finger hold
        // this long to open the changer.
        activity.onTouchEvent(touch(SystemClock.uptimeMillis(), MotionEvent.ACTION_POINTER_DOWN))
        Thread.sleep(5_100)
        activity.onTouchEvent(touch(SystemClock.uptimeMillis(), MotionEvent.ACTION_POINTER_UP))
        waitUntil { activity.supportFragmentManager.findFragmentByTag("EnvironmentChangerDialog") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("EnvironmentChangerDialog") as EnvironmentChangerDialog).dialog!!
        // The dialog shows the URL in use, which is the test server's, set through the system
        // property.
        assertEquals(server.url, dialog.findViewById<TextView>(R.id.environment_current_url).text.toString())
        dialog.findViewById<TextView>(R.id.environment_staging_button).performClick()
        assertEquals(Environment.STAGING, Environment.getInstance().getEnvironmentName(activity))
    }

    private fun touch(time: Long, action: Int): MotionEvent {
        // Two pointers with ids 0 and 1, both at the origin.
        val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        val coordinates = Array(2) { MotionEvent.PointerCoords() }
        // The pointer index is shifted into the action bits, so the down and up events name the
        // second pointer, index 1.
        return MotionEvent.obtain(time, time, action or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT),
            2, properties, coordinates, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }
}

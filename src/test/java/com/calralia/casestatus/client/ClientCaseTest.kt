/*
 * Covers the client case screen against the shared test server. Each test signs in a client,
 * stores its id and client role, and opens ClientCaseActivity on one case. openCase marks the firm
 * icon swap as declined by default, so the icon dialog stays away; only the icon test leaves that
 * choice open. Checks wait on the stages list or on dialog fragments found by tag. Some also read
 * the server's records to see what the screen posted.
 */
package com.calralia.casestatus.client

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.R
import com.calralia.casestatus.TestServer
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.forgetViewModelFactory
import com.calralia.casestatus.signIn
import com.calralia.casestatus.usePicasso
import com.calralia.casestatus.visibleTexts
import com.calralia.casestatus.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The client case screen: status tab, checklist, score dialog, notification prompt, app icon. */
@RunWith(RobolectricTestRunner::class)
class ClientCaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        forgetViewModelFactory()
        // Sets the Picasso singleton before any screen loads images; the helper ignores a second
        // attempt.
        usePicasso(context)
    }

    /**
     * Signs in, stores user data and presets device preferences, all before the activity is built,
     * so its first run sees them.
     */
    private fun openCase(phone: String, clientId: String, caseId: String, declineIcon: Boolean = true): ClientCaseActivity {
        signIn(context, phone)
        TokenManager.getManager().updateUserData(context, clientId, "client")
        if (declineIcon) {
            context.getSharedPreferences("CASE_STATUS_DEVICE", Context.MODE_PRIVATE).edit()
                .putBoolean("ICON_SWAP_DECLINED_1", true).commit()
        }
        val intent = Intent(context, ClientCaseActivity::class.java).putExtra("THE_CASE", caseId)
        return Robolectric.buildActivity(ClientCaseActivity::class.java, intent).setup().get()
    }

    private fun processListLoaded(activity: ClientCaseActivity) {
        // Five rows in the stages list shows the case data has arrived; other checks start after
        // this.
        waitUntil { activity.findViewById<RecyclerView>(R.id.process_list_recycler_view)?.adapter?.itemCount == 5 }
    }

    @Test
    fun caseScreenShowsTheStagesOfTheCase() {
        val activity = openCase("+15555550101", "c1", "101")
        processListLoaded(activity)
        val list = activity.findViewById<RecyclerView>(R.id.process_list_recycler_view)
        // The rows exist only once the list has been laid out.
        waitUntil { list.childCount > 0 }
        // Reads the whole case layout, not only the list; on failure the texts go into the
        // message.
        val texts = visibleTexts(activity.findViewById(R.id.client_case_layout))
        assertTrue(texts.toString(), texts.containsAll(listOf("Intake", "Investigation", "Medical Treatment")))
    }

    @Test
    fun checklistMarksPastDueAndTranslatesAndBack() {
        val activity = openCase("+15555550101", "c1", "101")
        processListLoaded(activity)
        activity.findViewById<BottomNavigationView>(R.id.client_case_nav_view).selectedItemId = R.id.navigation_checklist
        // Waits for three laid-out rows, not only three items, because the rows' views are read
        // below.
        waitUntil { activity.findViewById<RecyclerView>(R.id.checklist_recycler_view)?.childCount == 3 }
        val list = activity.findViewById<RecyclerView>(R.id.checklist_recycler_view)
        // Finds a row by the end of its text, which also matches a translated text with a prefix.
        fun row(text: String): View = (0 until list.childCount).map { list.getChildAt(it) }.first {
            it.findViewById<TextView>(R.id.checklist_item_content).text.toString().endsWith(text)
        }
        fun dueColor(text: String) = row(text).findViewById<TextView>(R.id.checklist_item_due_date).currentTextColor
        // The release item is past due and shows the error color; the police report item keeps the
        // normal grey.
        assertEquals(ContextCompat.getColor(context, R.color.error), dueColor("Sign the medical records release"))
        assertEquals(ContextCompat.getColor(context, R.color.greyDark), dueColor("Review the police report"))

        val translate = activity.findViewById<View>(R.id.checklist_translate_button)
        translate.performClick()
        // Translation prefixes each item's text with [en]; pressing the button again must restore
        // the originals.
        waitUntil { visibleTexts(list).contains("[en] Review the police report") }
        assertTrue(visibleTexts(list).contains("[en] Sign the medical records release"))
        translate.performClick()
        waitUntil { visibleTexts(list).contains("Review the police report") }
        assertFalse(visibleTexts(list).any { it.startsWith("[en]") })
    }

    @Test
    fun scoreDialogAtLastStagePostsTheScore() {
        // Case 105 is at its last stage, so the score dialog should open by itself.
        val activity = openCase("+15555550105", "c5", "105")
        waitUntil { activity.supportFragmentManager.findFragmentByTag("nps_score_dialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("nps_score_dialog") as DialogFragment
        // The dialog's views appear after the fragment is added, so the button is waited for
        // separately.
        waitUntil { dialog.dialog?.findViewById<View>(R.id.nps_score_button_seven) != null }
        dialog.dialog!!.findViewById<View>(R.id.nps_score_button_seven).performClick()
        waitUntil {
            // The server must hold a score of 7 for case 105.
            TestServer.server.records("nps_scores").any { it.path("case").asText() == "105" && it.path("score").asInt() == 7 }
        }
        waitUntil { activity.supportFragmentManager.findFragmentByTag("nps_score_dialog") == null }
    }

    @Test
    fun scoreDialogNotShownBeforeItsStage() {
        // Case 104 has not reached the stage that shows the score dialog.
        val activity = openCase("+15555550104", "c3", "104")
        processListLoaded(activity)
        // Checked only after the stages load, so the screen had its chance to show the dialog.
        assertNull(activity.supportFragmentManager.findFragmentByTag("nps_score_dialog"))
    }

    @Test
    fun notificationPromptShownOnce() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With notifications switched off, the prompt is expected.
        shadowOf(manager).setNotificationsEnabled(false)
        val activity = openCase("+15555550101", "c1", "101")
        waitUntil { activity.supportFragmentManager.findFragmentByTag("notification_permission") != null }
        // While the prompt is shown, the case layout is hidden.
        waitUntil { !activity.findViewById<View>(R.id.client_case_layout).isShown }
        // navigate_home closes the prompt and brings the case layout back.
        activity.findViewById<View>(R.id.navigate_home).performClick()
        waitUntil { activity.findViewById<View>(R.id.client_case_layout).isShown }
        assertNull(activity.supportFragmentManager.findFragmentByTag("notification_permission"))

        forgetViewModelFactory()
        // The second open shares the first one's preferences, so the prompt must not return and
        // the case layout stays visible.
        val intent = Intent(context, ClientCaseActivity::class.java).putExtra("THE_CASE", "101")
        val again = Robolectric.buildActivity(ClientCaseActivity::class.java, intent).setup().get()
        processListLoaded(again)
        assertNull(again.supportFragmentManager.findFragmentByTag("notification_permission"))
        assertTrue(again.findViewById<View>(R.id.client_case_layout).isShown)
    }

    @Test
    fun confirmingTheFirmIconEnablesItsAlias() {
        // declineIcon false leaves the swap undecided, so the icon dialog appears.
        val activity = openCase("+15555550101", "c1", "101", declineIcon = false)
        waitUntil { activity.supportFragmentManager.findFragmentByTag("icon_provider") != null }
        waitUntil { activity.findViewById<View>(R.id.swap_icon)?.isShown == true }
        activity.findViewById<View>(R.id.swap_icon).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("icon_provider") == null }
        // Confirming must enable the FirmBetaAlias component of this package.
        val alias = ComponentName(context.packageName, "${context.packageName}.FirmBetaAlias")
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.packageManager.getComponentEnabledSetting(alias))
        // After confirming, the dialog is gone and the case layout is visible again.
        assertTrue(activity.findViewById<View>(R.id.client_case_layout).isShown)
    }
}

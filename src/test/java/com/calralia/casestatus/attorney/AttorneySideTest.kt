/*
 * Drives the attorney screens under Robolectric against the shared test server. Each test starts
 * with a fresh view model factory, a Picasso singleton and a signed-in attorney whose id and role
 * are stored through TokenManager. Server answers arrive on other threads, so every check polls
 * through waitUntil, which idles the main looper between tries. Assertions read both the views and
 * the server's stored records. Some tests edit those records under the server's lock to simulate a
 * change made elsewhere. Private helpers open a case screen, switch it to the checklist tab, force
 * a layout so rows exist, and look up records by id.
 */
package com.calralia.casestatus.attorney

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.CaseStatusMessagingService
import com.calralia.casestatus.R
import com.calralia.casestatus.TestServer
import com.calralia.casestatus.authentication.SignInActivity
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.forgetViewModelFactory
import com.calralia.casestatus.language.LanguageSelectorActivity
import com.calralia.casestatus.signIn
import com.calralia.casestatus.startedScreen
import com.calralia.casestatus.usePicasso
import com.calralia.casestatus.visibleTexts
import com.calralia.casestatus.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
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

/** The attorney side: case list with search and profile, the case screen, its status and checklist tabs. */
@RunWith(RobolectricTestRunner::class)
class AttorneySideTest {
    /**
     * The Robolectric application for the current test; it is new for each test, which is why
     * fresh() resets the view model factory.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test. The factory is forgotten first, so any view model created afterwards
     * is bound to this test's application and its preferences.
     */
    @Before
    fun fresh() {
        forgetViewModelFactory()
        usePicasso(context)
        signIn(context, "+15555550103")
        // Records the user as attorney a1; the profile test replaces this with paralegal p1 after
        // its own sign-in.
        TokenManager.getManager().updateUserData(context, "a1", "attorney")
    }

    @Test
    fun caseListShowsTheAttorneysCasesSearchesAndOpensOne() {
        val controller = Robolectric.buildActivity(AttorneyCaseListActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.attorney_case_list)
        // Six rows is this attorney's full list in the server's data; waiting for it ensures the
        // first load finished before searching starts.
        waitUntil { list.adapter?.itemCount == 6 }
        // A snapshot of the threads alive before any search timer exists, so the end of the test
        // can tell the new Timer- threads apart.
        val threads = Thread.getAllStackTraces().keys

        // Typing quickly sends one search, with the final text, once typing pauses.
        val queries = TestServer.server.records("case_list_queries").size
        // The search button reveals the search text field used below.
        activity.findViewById<View>(R.id.action_bar_search_button).performClick()
        val search = activity.findViewById<EditText>(R.id.action_bar_search_text)
        "dog".forEach { search.append(it.toString()) }
        // Real time has to pass for a timer-driven search to fire; idling the looper alone does
        // not advance a timer thread.
        Thread.sleep(700)
        waitUntil { list.adapter?.itemCount == 1 }
        // The adapter count can change before the row is laid out, so the view holder is waited
        // for separately.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(visibleTexts(list).contains("HP-2024-103"))
        // Only queries recorded after the earlier count are compared; a single query "dog" shows
        // the three appends produced one request rather than d, do and dog.
        assertEquals(listOf("dog"), TestServer.server.records("case_list_queries").drop(queries).map { it.path("search").asText() })

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = startedScreen(activity)
        assertEquals(AttorneyCaseActivity::class.java.name, started.component!!.className)
        // The row shown as HP-2024-103 passes the bare case id 103 under THE_CASE.
        assertEquals("103", started.getStringExtra("THE_CASE"))

        // Cancel clears the search and shows all cases again.
        activity.findViewById<View>(R.id.action_bar_search).performClick()
        // As with typing, the cleared search needs real time before it is sent.
        Thread.sleep(700)
        waitUntil { list.adapter?.itemCount == 6 }

        // Leaving the screen ends the last search timer's thread.
        controller.pause().stop().destroy()
        // Passes only once every Timer- thread created during this test has ended; threads that
        // existed at the snapshot are ignored.
        waitUntil { Thread.getAllStackTraces().keys.none { it !in threads && it.name.startsWith("Timer-") } }
    }

    @Test
    fun profileOverlayShowsTheParalegalAndOpensLanguageAccountAndLogout() {
        // Signs a second number in on top of the attorney from fresh(), then stores the role as
        // paralegal p1.
        signIn(context, "+15555550106")
        TokenManager.getManager().updateUserData(context, "p1", "paralegal")
        // Only create() runs here, so the observer can be attached before start and resume each
        // trigger a load.
        val controller = Robolectric.buildActivity(AttorneyCaseListActivity::class.java).create()
        val activity = controller.get()
        // Creating and resuming each load the paralegal; both answers land before the server changes.
        var loads = 0
        // Counts non-null staff values; observeForever needs no lifecycle owner, so it sees both
        // loads.
        ViewModelProvider(activity)[AttorneyViewModel::class.java].staff.observeForever { if (it != null) loads++ }
        controller.start().postCreate(null).resume().visible()
        activity.findViewById<View>(R.id.action_bar_profile_button).performClick()
        val overlay = activity.findViewById<View>(R.id.attorney_case_list_profile_overlay)
        // Waiting for both loads ensures neither late answer can overwrite the language change
        // made on the server below.
        waitUntil { loads == 2 && overlay.isShown && visibleTexts(overlay).contains("Lena Brooks") }

        // The language button opens the selector; on return the profile is loaded again.
        activity.findViewById<View>(R.id.language_button).performClick()
        val selector = startedScreen(activity)
        assertEquals(LanguageSelectorActivity::class.java.name, selector.component!!.className)
        assertEquals("p1", selector.getStringExtra("ID"))
        // Changes the language directly in the server's record, under its lock, as if it had been
        // chosen in the selector.
        synchronized(TestServer.server) { record("paralegals", "p1").put("user_language", "es") }
        // Pause and resume stand in for coming back from the selector; the resume is what should
        // load the profile again.
        controller.pause().resume()
        waitUntil { activity.findViewById<TextView>(R.id.language_text).text.toString() == "español" }

        activity.findViewById<View>(R.id.attorney_profile_update_button).performClick()
        // Account settings opens as a VIEW intent with no component, so it is read directly;
        // startedScreen skips intents without a component.
        val account = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, account.action)
        assertEquals("${TestServer.server.url}/account/settings", account.dataString)

        // Logout is found by its text, and single() requires exactly one such view in the overlay.
        val logout = ArrayList<View>().also { overlay.findViewsWithText(it, activity.getString(R.string.logout), View.FIND_VIEWS_WITH_TEXT) }
        logout.single().performClick()
        assertEquals(SignInActivity::class.java.name, startedScreen(activity).component!!.className)
        // Logging out must also clear the stored user id.
        assertNull(TokenManager.getManager().getUserId(context))
    }

    @Test
    fun caseScreenOpensOnTheStatusTab() {
        val activity = openCase("101")
        // The case id view may not exist until the status tab is in place, hence the safe calls.
        waitUntil { activity.findViewById<TextView>(R.id.status_case_id)?.text?.toString() == "HP-2024-101" }
        assertEquals("Medical Treatment", activity.findViewById<TextView>(R.id.status_current_name).text.toString())
        assertEquals("Personal Injury", activity.findViewById<TextView>(R.id.status_case_type).text.toString())

        // Cancel puts the stage choice back and sends nothing.
        val spinner = activity.findViewById<Spinner>(R.id.status_change_stage_spinner)
        spinner.setSelection(0)
        activity.findViewById<View>(R.id.status_change_stage_cancel).performClick()
        // Position 2 is the case's current stage, Medical Treatment; after cancel the spinner must
        // move back to it from position 0.
        assertEquals(2, spinner.selectedItemPosition)
        // Gives any stray request time to reach the server before checking that nothing changed.
        Thread.sleep(300)
        // An unchanged updated_at shows that no update reached the case.
        assertEquals("2024-05-01T14:30:00Z", record("cases", "101").path("updated_at").asText())

        // The profile overlay is the list's, logout included.
        activity.findViewById<View>(R.id.action_bar_profile_button).performClick()
        // The case screen has its own overlay id, separate from the list's.
        val overlay = activity.findViewById<View>(R.id.attorney_case_profile_overlay)
        val logout = ArrayList<View>().also { overlay.findViewsWithText(it, activity.getString(R.string.logout), View.FIND_VIEWS_WITH_TEXT) }
        logout.single().performClick()
        assertEquals(SignInActivity::class.java.name, startedScreen(activity).component!!.className)
    }

    @Test
    fun newStatusPushRefetchesTheCaseItNames() {
        val activity = openCase("110")
        waitUntil { stage(activity) == "Intake" }
        // Moves the case to stage 2 only on the server, so the screen can learn of it only by
        // fetching again.
        synchronized(TestServer.server) { record("cases", "110").put("case_status", "2") }
        // The service is built through Robolectric so it has a context; it is then given a push
        // whose data names case 110.
        val service = Robolectric.buildService(CaseStatusMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("casestatus@fcm.googleapis.com").addData("case_id", "110").build())
        // Stage values count from 1: status 2 shows Investigation here, and status 5 at spinner
        // position 4 shows Settlement below.
        waitUntil { stage(activity) == "Investigation" }
    }

    @Test
    fun savingAnotherStagePatchesTheCase() {
        val activity = openCase("102")
        waitUntil { activity.findViewById<TextView>(R.id.status_case_id)?.text?.toString() == "HP-2024-102" }
        val spinner = activity.findViewById<Spinner>(R.id.status_change_stage_spinner)
        // All five stages must be loaded before position 4 exists.
        waitUntil { spinner.adapter?.count == 5 }
        spinner.setSelection(4)
        activity.findViewById<View>(R.id.status_change_stage_save).performClick()
        waitUntil { record("cases", "102").path("case_status").asText() == "5" }
        waitUntil { stage(activity) == "Settlement" }

        // A new activity fetches the case again, so the stage it shows must come from the server's
        // record.
        val again = openCase("102") // fetched anew
        waitUntil { stage(again) == "Settlement" }
        assertEquals(4, again.findViewById<Spinner>(R.id.status_change_stage_spinner).selectedItemPosition)
    }

    @Test
    fun tickingAChecklistItemCompletesItOnTheServer() {
        val list = checklistOf("101")
        waitUntil { list.adapter?.itemCount == 3 }
        // The second item ("Sign the medical records release", id 2) is open.
        val before = list.adapter
        box(list, 1).performClick()
        // The server record must have both the checked flag and a completion date.
        waitUntil { record("checklist_items", "2").path("is_checked").asBoolean() && !record("checklist_items", "2").path("completed_date").isNull }
        // The list is fetched again and shows the item completed.
        waitUntil { list.adapter !== before }
        assertTrue(box(list, 1).isChecked)
    }

    @Test
    fun emptyChecklistShowsTheEmptyText() {
        val list = checklistOf("103")
        waitUntil { list.adapter?.itemCount == 0 }
        // The empty text sits beside the list, so it is found through the list's parent; the list
        // itself must be hidden.
        val empty = (list.parent as View).findViewById<View>(R.id.attorney_checklist_empty_text)
        assertTrue(empty.isShown)
        assertFalse(list.isShown)
    }

    private fun checklistOf(id: String): RecyclerView {
        val activity = openCase(id)
        // endsWith matches the shown HP-2024-<id> form against the bare id.
        waitUntil { activity.findViewById<TextView>(R.id.status_case_id)?.text?.toString()?.endsWith(id) == true }
        // Selecting the bottom navigation item switches to the checklist tab, whose list exists
        // only afterwards, hence the wait.
        activity.findViewById<BottomNavigationView>(R.id.nav_view_attorney_case).selectedItemId = R.id.navigation_checklist
        waitUntil { activity.findViewById<RecyclerView>(R.id.attorney_checklist_recycler_view) != null }
        return activity.findViewById(R.id.attorney_checklist_recycler_view)
    }

    /**
     * Each try measures and lays out the list in a fixed 1080 by 4000 pixel area; without a layout
     * pass RecyclerView binds no holders for findViewHolderForAdapterPosition to find.
     */
    private fun box(list: RecyclerView, position: Int): CheckBox {
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.checklist_item_checkbox)
    }

    /**
     * Finds the server's stored record of a type by its id field compared as text; first() throws
     * when nothing matches, so a wrong id fails at once.
     */
    private fun record(type: String, id: String) = TestServer.server.records(type).first { it.path("id").asText() == id }

    /**
     * Null while the status tab's views are absent.
     */
    private fun stage(activity: AttorneyCaseActivity) = activity.findViewById<TextView>(R.id.status_current_name)?.text?.toString()

    /**
     * The case id goes under THE_CASE, the same extra the list sets when a row is opened.
     */
    private fun openCase(id: String): AttorneyCaseActivity {
        val intent = Intent(context, AttorneyCaseActivity::class.java).putExtra(AttorneyCaseActivity.THE_CASE, id)
        return Robolectric.buildActivity(AttorneyCaseActivity::class.java, intent).setup().get()
    }
}

/*
 * Robolectric tests that drive the treatment tab of a case screen against the test server's seeded
 * records. Each test calls openTab, which signs in, opens the attorney or client case activity and
 * switches its bottom navigation to the treatment item. The test then moves between navigation
 * destinations using at, click, row and rows. It asserts on the views shown and, for saves, on the
 * records the server holds. The controller field is set by openTab and is used afterwards by the
 * tests that send the activity to the background, so openTab must run first in every test.
 */
package com.calralia.casestatus.treatment

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.R
import com.calralia.casestatus.TestServer
import com.calralia.casestatus.attorney.AttorneyCaseActivity
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.client.ClientCaseActivity
import com.calralia.casestatus.forgetViewModelFactory
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.signIn
import com.calralia.casestatus.usePicasso
import com.calralia.casestatus.visibleTexts
import com.calralia.casestatus.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The treatment tab of a case: router, home, appointment lists and form, treatment log, treatments, providers. */
@RunWith(RobolectricTestRunner::class)
class TreatmentTest {
    /**
     * The application context is used for sign-in, the device preferences and string resources, so
     * none of these depend on the activity under test.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This is assigned only in openTab. Lifecycle calls made before it is assigned throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<out FragmentActivity>

    /**
     * Runs before each test, so both calls always happen before openTab builds an activity.
     */
    @Before
    fun fresh() {
        forgetViewModelFactory()
        usePicasso(context)
    }

    /** Opens [caseId] as [type] [userId] on its treatment tab (the firm icon offer declined). */
    private fun openTab(phone: String, userId: String, type: String, caseId: String): FragmentActivity {
        // The user data is set after sign-in with the same type string that later picks the
        // activity and its navigation view.
        signIn(context, phone)
        TokenManager.getManager().updateUserData(context, userId, type)
        // commit() writes synchronously, so the declined flag is stored before the activity below
        // is built and reads its preferences.
        context.getSharedPreferences("CASE_STATUS_DEVICE", Context.MODE_PRIVATE).edit()
            .putBoolean("ICON_SWAP_DECLINED_1", true).commit()
        // Any type other than "attorney" opens the client screen.
        val screen = if (type == "attorney") AttorneyCaseActivity::class.java else ClientCaseActivity::class.java
        // setup() takes the activity through create, start and resume. The case id travels as the
        // "THE_CASE" extra.
        controller = Robolectric.buildActivity(screen, Intent(context, screen).putExtra("THE_CASE", caseId)).setup()
        val activity = controller.get()
        // The tab is switched only once the activity's CaseViewModel holds a case, so the
        // treatment screens open with that case loaded.
        waitUntil { ViewModelProvider(activity)[CaseViewModel::class.java].case.value != null }
        // The two activities use different navigation view ids. Setting selectedItemId acts like
        // tapping the treatment item.
        activity.findViewById<BottomNavigationView>(
            if (type == "attorney") R.id.nav_view_attorney_case else R.id.client_case_nav_view
        ).selectedItemId = R.id.nav_treatment
        return activity
    }

    /**
     * Waits until the current destination of the NavHostFragment's controller is the given id. A
     * null destination counts as not yet there. first() throws if the activity holds no
     * NavHostFragment at all.
     */
    private fun at(activity: FragmentActivity, destination: Int) = waitUntil {
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        host.navController.currentDestination?.id == destination
    }

    private fun click(activity: FragmentActivity, id: Int) {
        // Waits for the view to exist and be shown. isShown is false until the view and all its
        // ancestors are visible and attached, so clicks never land on a view that is not yet
        // inflated.
        waitUntil { activity.findViewById<View>(id)?.isShown == true }
        activity.findViewById<View>(id).performClick()
    }

    /** The rows of list [listId], laid out. */
    private fun rows(activity: FragmentActivity, listId: Int): List<View> {
        // A list that is not inflated yet yields no rows, so callers that wait on rows keep
        // waiting instead of failing.
        val list = activity.findViewById<RecyclerView>(listId) ?: return emptyList()
        // A RecyclerView creates child rows only during measure and layout. A fixed 1080 by 4000
        // pixel area forces that layout, so only rows fitting in that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // childCount counts the laid-out child views, not the adapter's items.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The row of list [listId] that shows [text], once there is one. */
    private fun row(activity: FragmentActivity, listId: Int, text: String): View {
        var found: View? = null
        // found is set inside the condition. The `!!` below relies on waitUntil returning only
        // after the condition has held.
        waitUntil {
            found = rows(activity, listId).firstOrNull { text in visibleTexts(it) }
            found != null
        }
        return found!!
    }

    /**
     * Searching from the decor view covers the whole window. The result is null when the view is
     * missing or has no text.
     */
    private fun text(activity: FragmentActivity, id: Int) = text(activity.window.decorView, id)

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun clientWithoutTheLogGetsTheReadOnlyListSplitByDate() {
        val activity = openTab("+15555550102", "c2", "client", "103") // treatment_log false
        at(activity, R.id.appointment_list_read_only_fragment)
        // Maps each row to its office-name text. A row without that view gives null.
        val titles = { id: Int -> rows(activity, id).map { text(it, R.id.appointment_item_office_name) } }
        // Both lists are checked only after the future list has rows, because the assertions
        // compare whole lists.
        waitUntil { titles(R.id.appointment_list_read_only_recycler_view_future).isNotEmpty() }
        // Exact list equality: one upcoming and one past appointment, with nothing else in either
        // list.
        assertEquals(listOf("Deposition preparation"), titles(R.id.appointment_list_read_only_recycler_view_future))
        assertEquals(listOf("First meeting"), titles(R.id.appointment_list_read_only_recycler_view_past))
    }

    @Test
    fun clientWithTheLogGetsHomeWithTheNextAppointment() {
        val activity = openTab("+15555550101", "c1", "client", "101") // treatment_log true
        at(activity, R.id.treatment_home_fragment)
        waitUntil { text(activity, R.id.treatment_home_appointment_office_name) == "Dr. Omar Reyes" } // ap4, the next one
        assertEquals("48 Shore Rd, Harbor City", text(activity, R.id.treatment_home_appointment_office_address))

        // The treatment log lists the upcoming appointment under its own header.
        click(activity, R.id.treatment_home_treatment_log_button)
        at(activity, R.id.treatment_log_list)
        val upcoming = row(activity, R.id.appointment_list_recycler_view_future, "Bayside Physical Therapy")
        // The upcoming header is shown because the future list has a row.
        assertTrue(activity.findViewById<View>(R.id.appointment_list_text_view_future).isShown)
        // The upcoming row's log button is hidden. Only the past row used in
        // loggingATreatmentFromAnAppointmentOffersAFollowUp is logged from this list.
        assertFalse(upcoming.findViewById<View>(R.id.appointment_item_log_button).isShown)
        upcoming.findViewById<View>(R.id.appointment_item_view_button).performClick()
        at(activity, R.id.appointment_details_fragment)
    }

    @Test
    fun attorneyGoesHomeThenToProvidersAndAnAppointmentsDetails() {
        val activity = openTab("+15555550103", "a1", "attorney", "101")
        at(activity, R.id.treatment_home_fragment)
        click(activity, R.id.treatment_home_provider_list_button)
        at(activity, R.id.provider_list_fragment)
        // row() is called for each name, so the test waits until every provider appears. The order
        // of the rows is not checked.
        listOf("Dr. Lena Park", "Dr. Omar Reyes", "Dr. Ruth Chen").forEach { row(activity, R.id.provider_list_recycler_view, it) }

        // Going back returns to the treatment home, where the appointment button below is found.
        activity.onBackPressedDispatcher.onBackPressed()
        click(activity, R.id.treatment_home_appointment_button)
        row(activity, R.id.appointment_list_recycler_view_future, "Bayside Physical Therapy")
            .findViewById<View>(R.id.appointment_item_view_button).performClick()
        at(activity, R.id.appointment_details_fragment)
        // contains() is used, not equality, so the field may show more than the provider's name.
        waitUntil { text(activity, R.id.appointment_details_provider_name)?.contains("Dr. Omar Reyes") == true }

        click(activity, R.id.appointment_details_edit_button) // attorneys may edit
        at(activity, R.id.appointment_form_fragment)
        assertEquals("Bayside Physical Therapy", text(activity, R.id.form_appointment_text_office_name))
        // The submit button is enabled at once because the form is filled from the existing
        // appointment.
        assertTrue(activity.findViewById<View>(R.id.appointment_form_submit_button).isEnabled)

        // An unsaved edit stays when the app goes to the background and back.
        activity.findViewById<TextView>(R.id.form_appointment_text_office_name).text = "Bayside PT"
        // The same activity instance goes through pause, stop, restart and resume. It is not
        // recreated, so the test checks that the form's restart handling leaves the typed text in
        // place.
        controller.pause().stop().restart().resume()
        waitUntil { true }
        assertEquals("Bayside PT", text(activity, R.id.form_appointment_text_office_name))
    }

    @Test
    fun listWithNothingUpcomingShowsThePastOnesAndTheAddButton() {
        val activity = openTab("+15555550103", "a1", "attorney", "102") // only ap6, in the past
        at(activity, R.id.treatment_home_fragment)
        click(activity, R.id.treatment_home_appointment_button)
        at(activity, R.id.appointment_list_fragment)
        row(activity, R.id.appointment_list_recycler_view_past, "Pine Street Primary Care")
        // With nothing upcoming, the empty layout is shown together with the past header and list.
        listOf(R.id.appointment_list_empty_layout, R.id.appointment_list_text_view_past, R.id.appointment_list_recycler_view_past)
            .forEach { assertTrue(activity.findViewById<View>(it).isShown) }
        // Both the empty-state button and the add button are expected to open the form. Going back
        // in between returns to the list.
        click(activity, R.id.appointment_list_empty_button)
        at(activity, R.id.appointment_form_fragment)
        activity.onBackPressedDispatcher.onBackPressed()
        at(activity, R.id.appointment_list_fragment)
        click(activity, R.id.appointment_list_button_add)
        at(activity, R.id.appointment_form_fragment)
    }

    @Test
    fun appointmentFormNeedsItsKindsFieldsThenListsTheSavedOneByDate() {
        val activity = openTab("+15555550103", "a1", "attorney", "104") // only ap10, in the past
        at(activity, R.id.treatment_home_fragment)
        click(activity, R.id.treatment_home_appointment_empty_button)
        at(activity, R.id.appointment_form_fragment)
        val kind = activity.findViewById<AutoCompleteTextView>(R.id.appointment_form_text_appointment_type)
        val submit = activity.findViewById<View>(R.id.appointment_form_submit_button)
        val field = { id: Int -> activity.findViewById<TextView>(id) }
        // Kotlin destructures a List only up to component5, which is why the eight fields are
        // taken in a group of five and a group of three.
        val (title, office, address, provider, type) = listOf(R.id.form_appointment_text_title, R.id.form_appointment_text_office_name,
            R.id.form_appointment_text_address, R.id.form_appointment_text_provider_name, R.id.form_appointment_text_provider_type).map(field)
        val (url, attendees, description) = listOf(R.id.form_appointment_text_url, R.id.form_appointment_text_attendees,
            R.id.form_appointment_text_description).map(field)
        // Waits for the three appointment kinds before looking up their positions.
        waitUntil { kind.adapter?.count == 3 }
        for ((name, required) in listOf(
            "Medical" to listOf(office, address, provider, type, description),
            "Meeting" to listOf(title, address, attendees, description),
            "Virtual" to listOf(title, url, attendees, description)
        )) {
            // Clears all eight fields for each kind. Otherwise text left from the previous kind
            // could enable submit before this kind's fields are filled.
            listOf(title, office, address, provider, type, url, attendees, description).forEach { it.text = "" }
            // As a tap on the kind's dropdown row: the row's text, then the item click.
            val position = (0 until kind.adapter.count).first { kind.adapter.getItem(it) == name }
            kind.setText(name, false)
            // A new ListView holding the same adapter acts as the parent. The listener receives
            // the kind's position, a null row view and id 0.
            kind.onItemClickListener.onItemClick(ListView(activity).apply { adapter = kind.adapter }, null, position, 0)
            assertTrue(name, required.all { it.isShown })
            // Submit is checked as disabled before each required field is filled, and enabled
            // after the last one. For "Meeting" that means four disabled checks, one per field.
            required.forEach {
                assertFalse(name, submit.isEnabled)
                // The title becomes, for example, "Virtual with the adjuster". As "Virtual" is the
                // last kind, that title is the one saved and searched for below.
                it.text = when (it) { type -> "Orthopedic Surgeon"; title -> "$name with the adjuster"; else -> "$name details" }
            }
            assertTrue(name, submit.isEnabled)
        }

        activity.findViewById<View>(R.id.form_date_time_calendar).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // The month argument is zero-based, so 0 with day 10 is January 10, matching the text
            // awaited next.
            updateDate(2031, 0, 10)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitUntil { text(activity, R.id.form_date_time_calendar) == "January 10, 2031" }
        submit.performClick()
        at(activity, R.id.appointment_list_fragment)
        // The new appointment lands in the future list with the short date "Jan 10, 2031". The
        // seeded past appointment stays in the past list.
        assertTrue(visibleTexts(row(activity, R.id.appointment_list_recycler_view_future, "Virtual with the adjuster")).contains("Jan 10, 2031"))
        row(activity, R.id.appointment_list_recycler_view_past, "Eastside Orthopedics")
    }

    @Test
    fun loggingATreatmentFromAnAppointmentOffersAFollowUp() {
        val activity = openTab("+15555550104", "c3", "client", "104")
        at(activity, R.id.treatment_home_fragment)
        click(activity, R.id.treatment_home_treatment_log_button)
        at(activity, R.id.treatment_log_list)
        row(activity, R.id.appointment_list_recycler_view_past, "Eastside Orthopedics")
            .findViewById<View>(R.id.appointment_item_log_button).performClick()

        at(activity, R.id.treatment_form_new1_fragment) // step 1: filled from the appointment
        // Waits on the provider type because step 1 is filled from the appointment after the
        // fragment opens.
        waitUntil { text(activity, R.id.form_appointment_text_provider_type) == "Orthopedic Surgeon" }
        assertEquals("Eastside Orthopedics", text(activity, R.id.form_appointment_text_office_name))
        activity.findViewById<TextView>(R.id.form_appointment_text_description).text = "Knee check-up"
        click(activity, R.id.treatment_form_new1_button)
        at(activity, R.id.treatment_form_new2_fragment)
        activity.onBackPressedDispatcher.onBackPressed() // back to step 1, the edit kept
        at(activity, R.id.treatment_form_new1_fragment)
        // Waits until step 1 shows the description typed before moving to step 2.
        waitUntil { text(activity, R.id.form_appointment_text_description) == "Knee check-up" }
        click(activity, R.id.treatment_form_new1_button)

        at(activity, R.id.treatment_form_new2_fragment) // step 2: a rating is required
        val save = activity.findViewById<View>(R.id.treatment_form_new2_button)
        // Save stays disabled until a feeling rating is picked.
        assertFalse(save.isEnabled)
        activity.findViewById<View>(R.id.form_treatment_visit_feeling4).performClick()
        activity.findViewById<TextView>(R.id.form_treatment_visit_text_notes).text = "The knee feels steadier."
        save.performClick()
        at(activity, R.id.treatment_saved_fragment)
        // single() fails on zero or several matches, so the save must create exactly one treatment
        // for the case.
        val stored = TestServer.server.records("treatments").single { it.path("case").asText() == "104" }
        // Picking the fourth feeling button is expected to store a feeling_rating of 4.
        assertEquals(4, stored.path("feeling_rating").asInt())
        assertEquals("The knee feels steadier.", stored.path("treatment_notes").asText())
        assertEquals("4", stored.path("treatment_type").asText())
        assertEquals("Knee check-up", stored.path("description").asText())

        // The follow-up form is filled from the reloaded treatments, which a person waits a moment for.
        waitUntil { ViewModelProvider(activity)[TreatmentViewModel::class.java].getTreatment(stored.path("id").asText()) != null }
        // The follow-up path goes through the appointment selector. Choosing the same provider
        // opens the appointment form filled from the saved treatment's office.
        click(activity, R.id.treatment_saved_button_add)
        at(activity, R.id.appointment_selector_fragment)
        click(activity, R.id.appointment_selector_button_same)
        at(activity, R.id.appointment_form_fragment) // a follow-up with the same provider
        waitUntil { text(activity, R.id.form_appointment_text_office_name) == "Eastside Orthopedics" }
    }

    @Test
    fun editedTreatmentKeepsItsChangesAfterRefetch() {
        val activity = openTab("+15555550101", "c1", "client", "101")
        at(activity, R.id.treatment_home_fragment)
        click(activity, R.id.treatment_home_treatment_view_button)
        at(activity, R.id.treatment_list_fragment)
        row(activity, R.id.treatment_list_recycler_view, "Apr 5, 2024") // t1
            .findViewById<View>(R.id.treatment_item_action_button).performClick()

        at(activity, R.id.treatment_form_edit_fragment)
        val notes = activity.findViewById<TextView>(R.id.form_treatment_visit_text_notes)
        // The edit form opens with the stored notes of the chosen treatment.
        assertEquals("Lower back still stiff after the adjustment.", notes.text.toString())
        notes.text = "Much better after the stretches."
        controller.pause().stop().restart().resume() // the edit stays after the background
        waitUntil { true }
        assertEquals("Much better after the stretches.", notes.text.toString())
        activity.findViewById<View>(R.id.form_treatment_visit_feeling5).performClick()
        click(activity, R.id.treatment_form_edit_button)

        at(activity, R.id.treatment_list_fragment) // fetched again
        // The rating label comes from the string resource, so the check does not depend on the
        // label's wording.
        val better = context.getString(R.string.treatment_feeling_5)
        waitUntil { better in visibleTexts(row(activity, R.id.treatment_list_recycler_view, "Apr 5, 2024")) }
        // The server's record is read directly, showing the edit was sent and not only shown on
        // screen.
        val t1 = TestServer.server.records("treatments").first { it.path("id").asText() == "t1" }
        assertEquals("Much better after the stretches.", t1.path("treatment_notes").asText())

        // A new treatment's form opens empty, its button disabled and grey.
        click(activity, R.id.treatment_list_log_button)
        at(activity, R.id.treatment_form_new1_fragment)
        val next = activity.findViewById<Button>(R.id.treatment_form_new1_button)
        // A new treatment's step 1 starts with no fields filled, so its next button is disabled.
        assertFalse(next.isEnabled)
        // The disabled button's text colour is compared with the greyLight colour resolved through
        // the activity.
        assertEquals(ContextCompat.getColor(activity, R.color.greyLight), next.currentTextColor)
    }
}

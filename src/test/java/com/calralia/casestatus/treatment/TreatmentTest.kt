package com.calralia.casestatus.treatment

import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.R
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.client.ClientCaseActivity
import com.calralia.casestatus.forgetViewModelFactory
import com.calralia.casestatus.models.Appointment
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.signIn
import com.calralia.casestatus.usePicasso
import com.calralia.casestatus.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.ZonedDateTime

/** The treatment tab of a case: its router, the home dashboard and the view model's saves. */
@RunWith(RobolectricTestRunner::class)
class TreatmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        forgetViewModelFactory()
        usePicasso(context)
    }

    /** Opens [caseId] as client and selects the treatment tab; returns the activity. */
    private fun openTreatmentTab(phone: String, clientId: String, caseId: String): ClientCaseActivity {
        signIn(context, phone)
        TokenManager.getManager().updateUserData(context, clientId, "client")
        val intent = Intent(context, ClientCaseActivity::class.java).putExtra("THE_CASE", caseId)
        val activity = Robolectric.buildActivity(ClientCaseActivity::class.java, intent).setup().get()
        val caseViewModel = ViewModelProvider(activity)[CaseViewModel::class.java]
        waitUntil { caseViewModel.case.value != null }
        activity.findViewById<BottomNavigationView>(R.id.client_case_nav_view).selectedItemId = R.id.nav_treatment
        return activity
    }

    private fun destination(activity: ClientCaseActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.client_case_fragment_container) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun routerSendsClientsByTheCaseTreatmentLog() {
        var activity = openTreatmentTab("+15555550102", "c2", "103") // treatment_log false
        waitUntil { destination(activity) == R.id.appointment_list_read_only_fragment }

        forgetViewModelFactory()
        activity = openTreatmentTab("+15555550101", "c1", "101") // treatment_log true
        waitUntil { destination(activity) == R.id.treatment_home_fragment }
    }

    @Test
    fun readOnlyListSplitsUpcomingAndPast() {
        val activity = openTreatmentTab("+15555550102", "c2", "103")
        waitUntil { destination(activity) == R.id.appointment_list_read_only_fragment }
        // A first-start prompt (the firm icon offer) covers the tab, so rows are bound by hand.
        fun titles(id: Int): List<String> {
            val list = activity.findViewById<RecyclerView>(id) ?: return emptyList()
            val adapter = list.adapter ?: return emptyList()
            return (0 until adapter.itemCount).mapNotNull { position ->
                val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
                @Suppress("UNCHECKED_CAST")
                (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
                holder.itemView.findViewById<TextView>(R.id.appointment_item_office_name)?.text?.toString()
            }
        }
        waitUntil { titles(R.id.appointment_list_read_only_recycler_view_future).isNotEmpty() }
        assertEquals(listOf("Deposition preparation"), titles(R.id.appointment_list_read_only_recycler_view_future))
        assertEquals(listOf("First meeting"), titles(R.id.appointment_list_read_only_recycler_view_past))
    }

    @Test
    fun homeShowsTheNextAppointment() {
        val activity = openTreatmentTab("+15555550101", "c1", "101")
        waitUntil { destination(activity) == R.id.treatment_home_fragment }
        val office = { activity.findViewById<TextView>(R.id.treatment_home_appointment_office_name)?.text?.toString() }
        waitUntil { office() == "Dr. Omar Reyes" } // ap4, the first appointment still to come
        assertEquals("48 Shore Rd, Harbor City",
            activity.findViewById<TextView>(R.id.treatment_home_appointment_office_address).text.toString())
    }

    @Test
    fun editedTreatmentKeepsItsChangesAfterRefetch() {
        signIn(context, "+15555550101")
        TokenManager.getManager().updateUserData(context, "c1", "client")
        val viewModel = TreatmentViewModel(context as Application)
        viewModel.fetchTreatments("101")
        waitUntil { viewModel.getTreatment("t1") != null }
        val t1 = viewModel.getTreatment("t1")!!
        t1.treatmentNotes = "Much better after the stretches."
        t1.feelingRating = 5
        viewModel.patchTreatment(t1)
        waitUntil { viewModel.getTreatment("t1")?.treatmentNotes == "Much better after the stretches." }

        val fresh = TreatmentViewModel(context as Application)
        fresh.fetchTreatments("101")
        waitUntil { fresh.getTreatment("t1") != null }
        assertEquals("Much better after the stretches.", fresh.getTreatment("t1")!!.treatmentNotes)
        assertEquals(5, fresh.getTreatment("t1")!!.feelingRating)
    }

    @Test
    fun createdAppointmentIsListed() {
        signIn(context, "+15555550101")
        TokenManager.getManager().updateUserData(context, "c1", "client")
        val viewModel = TreatmentViewModel(context as Application)
        val appointment = Appointment().apply {
            type = "meeting"
            appointmentTitle = "Call with the adjuster"
            appointmentDate = ZonedDateTime.parse("2031-01-10T15:00:00Z")
            address = "200 Pine St, Harbor City"
            appointmentAttendees = "Alicia Grant, Jane Doe"
            case = Case().apply { id = "101" }
        }
        viewModel.postAppointment(appointment)
        waitUntil { viewModel.appointments.value.orEmpty().any { it.appointmentTitle == "Call with the adjuster" } }
    }
}

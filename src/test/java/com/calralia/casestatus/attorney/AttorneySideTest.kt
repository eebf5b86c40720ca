package com.calralia.casestatus.attorney

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.R
import com.calralia.casestatus.TestServer
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.forgetViewModelFactory
import com.calralia.casestatus.signIn
import com.calralia.casestatus.startedScreen
import com.calralia.casestatus.usePicasso
import com.calralia.casestatus.visibleTexts
import com.calralia.casestatus.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The attorney side: case list with search and profile, the case screen, its status and checklist tabs. */
@RunWith(RobolectricTestRunner::class)
class AttorneySideTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        forgetViewModelFactory()
        usePicasso(context)
        signIn(context, "+15555550103")
        TokenManager.getManager().updateUserData(context, "a1", "attorney")
    }

    @Test
    fun caseListShowsTheAttorneysCasesSearchesAndOpensOne() {
        val activity = Robolectric.buildActivity(AttorneyCaseListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.attorney_case_list)
        waitUntil { list.adapter?.itemCount == 5 }

        activity.findViewById<EditText>(R.id.action_bar_search_text).setText("dog")
        Thread.sleep(700)
        waitUntil { list.adapter?.itemCount == 1 }
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(visibleTexts(list).contains("HP-2024-103"))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = startedScreen(activity)
        assertEquals(AttorneyCaseActivity::class.java.name, started.component!!.className)
        assertEquals("103", started.getStringExtra("THE_CASE"))
    }

    @Test
    fun profileOverlayShowsTheAttorneysName() {
        val activity = Robolectric.buildActivity(AttorneyCaseListActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.action_bar_profile_button).performClick()
        val overlay = activity.findViewById<View>(R.id.attorney_case_list_profile_overlay)
        waitUntil { overlay.isShown && visibleTexts(overlay).contains("Alicia Grant") }
    }

    @Test
    fun caseScreenOpensOnTheStatusTab() {
        val activity = openCase("101")
        waitUntil { activity.findViewById<TextView>(R.id.status_case_id)?.text?.toString() == "HP-2024-101" }
        assertEquals("Medical Treatment", activity.findViewById<TextView>(R.id.status_current_name).text.toString())
        assertEquals("Personal Injury", activity.findViewById<TextView>(R.id.status_case_type).text.toString())
    }

    @Test
    fun savingAnotherStagePatchesTheCase() {
        val activity = openCase("102")
        waitUntil { activity.findViewById<TextView>(R.id.status_case_id)?.text?.toString() == "HP-2024-102" }
        val spinner = activity.findViewById<Spinner>(R.id.status_change_stage_spinner)
        waitUntil { spinner.adapter?.count == 5 }
        spinner.setSelection(4)
        activity.findViewById<View>(R.id.status_change_stage_save).performClick()
        waitUntil { TestServer.server.records("cases").first { it.path("id").asText() == "102" }.path("case_status").asText() == "5" }
        waitUntil { activity.findViewById<TextView>(R.id.status_current_name).text.toString() == "Settlement" }
    }

    @Test
    fun tickingAChecklistItemCompletesItOnTheServer() {
        val activity = openCase("101")
        waitUntil { activity.findViewById<TextView>(R.id.status_case_id)?.text?.toString() == "HP-2024-101" }
        activity.findViewById<BottomNavigationView>(R.id.nav_view_attorney_case).selectedItemId = R.id.navigation_checklist
        waitUntil { activity.findViewById<RecyclerView>(R.id.attorney_checklist_recycler_view)?.adapter?.itemCount == 3 }
        val list = activity.findViewById<RecyclerView>(R.id.attorney_checklist_recycler_view)
        // The second item ("Sign the medical records release", id 2) is open.
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(1) != null
        }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.checklist_item_checkbox).performClick()
        waitUntil {
            val item = TestServer.server.records("checklist_items").first { it.path("id").asText() == "2" }
            item.path("is_checked").asBoolean() && !item.path("completed_date").isNull
        }
    }

    private fun openCase(id: String): AttorneyCaseActivity {
        val intent = Intent(context, AttorneyCaseActivity::class.java).putExtra(AttorneyCaseActivity.THE_CASE, id)
        return Robolectric.buildActivity(AttorneyCaseActivity::class.java, intent).setup().get()
    }
}

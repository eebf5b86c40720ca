/*
 * Robolectric tests for the screens a user lands on after sign-in, each one built against the stub
 * server. Every test starts from fresh(), and most sign in with a seeded phone number. A test
 * builds its activity with Robolectric, waits with waitUntil for the asynchronous loads, then
 * clicks views. It checks the texts shown, the next started activity, the stub server's records
 * and the stored preferences. The two private helpers at the end search a view tree for a matching
 * text and a Compose semantics tree for a clickable node with a given label.
 */
package com.calralia.casestatus

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.authentication.SignInActivity
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.client.ClientCaseActivity
import com.calralia.casestatus.client.ClientCaseListActivity
import com.calralia.casestatus.firm.FirmActivity
import com.calralia.casestatus.firm.FirmRecyclerViewAdapter
import com.calralia.casestatus.language.CaseStatusLocale
import com.calralia.casestatus.language.LanguageSelectorActivity
import com.calralia.casestatus.models.CustomBranding
import com.calralia.casestatus.models.Firm
import com.calralia.casestatus.models.UserChild
import com.calralia.casestatus.registration.RegistrationActivity
import com.calralia.casestatus.shared.AppErrorActivity
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The screens the user is routed to after sign-in: firm picker, client case list, registration, app error, language. */
@RunWith(RobolectricTestRunner::class)
class ScreensAfterSignInTest {
    /**
     * The Robolectric application, used to sign in, write preferences and build intents.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so no test depends on view models or image loading set up by another.
     */
    @Before
    fun fresh() {
        forgetViewModelFactory()
        usePicasso(context)
    }

    @Test
    fun firmPickerListsEachFirmOpensOneAndLogsOut() {
        signIn(context, "+15555550104")
        val activity = Robolectric.buildActivity(FirmActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.firm_list_recycler_view)
        // This seeded user is expected to show two firm rows; the profile name is checked only
        // once the list has loaded.
        waitUntil { list.childCount == 2 }
        assertEquals("Sam Ortiz", activity.findViewById<TextView>(R.id.user_profile_name).text.toString())

        // Tapping the first firm must start ClientCaseActivity with THE_CASE set to "104".
        list.getChildAt(0).performClick()
        val case = startedScreen(activity)
        assertEquals(ClientCaseActivity::class.java.name, case.component!!.className)
        assertEquals("104", case.getStringExtra("THE_CASE"))

        // Logging out must both start SignInActivity and clear the stored auth token.
        activity.findViewById<View>(R.id.user_profile_logout).performClick()
        assertEquals(SignInActivity::class.java.name, startedScreen(activity).component!!.className)
        assertNull(TokenManager.getManager().getAuthToken(context))
    }

    @Test
    fun firmRowReboundToAnotherEntryDropsTheEarlierLabelListenerTintAndLogo() {
        // Every entry reports two cases; only the firm differs, and it may be null.
        fun entry(firm: Firm?) = UserChild().apply { this.firm = firm; caseCount = 2 }
        // Only this firm has branding, parsed with Jackson: a colour and a logo served by the stub
        // server.
        val branded = entry(Firm().apply { customBranding = ObjectMapper().readValue(
            """{"branding_color": "#1F6FB2", "url": "${TestServer.server.url}/static/firm-1.png"}""", CustomBranding::class.java) })
        val picked = mutableListOf<UserChild>()
        val adapter = FirmRecyclerViewAdapter(listOf(branded, entry(Firm()), entry(null)), context) { picked += it }
        // A single holder is bound three times, as recycling would do, so anything a bind leaves
        // behind shows up in the next.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        val logo = holder.itemView.findViewById<ImageView>(R.id.firm_logo)
        adapter.onBindViewHolder(holder, 0)
        // The logo loads asynchronously, so the test waits for it before rebinding.
        waitUntil { logo.drawable != null }

        // Rebinding to an unbranded firm must remove the tint and the logo set for the branded
        // one.
        adapter.onBindViewHolder(holder, 1) // a firm without branding
        assertNull(holder.itemView.background.colorFilter)
        assertNull(logo.drawable)
        adapter.onBindViewHolder(holder, 2) // no firm
        // With no firm, the tap must not reach the callback and the case-count text must be empty.
        holder.itemView.performClick()
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.firm_view_cases).text.toString())
        assertEquals(emptyList<UserChild>(), picked)
    }

    @Test
    fun clientCaseListShowsActivatedCasesOrOffersToRequestAccess() {
        signIn(context, "+15555550102")
        TokenManager.getManager().updateUserData(context, "c2", "client")
        var activity = Robolectric.buildActivity(ClientCaseListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.client_case_recycler_view)
        waitUntil { list.adapter?.itemCount == 3 } // two cases and the logout row
        // The row is clicked only after layout has created its view holder.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(ClientCaseActivity::class.java.name, startedScreen(activity).component!!.className)

        // A second user, for whom the screen offers to request access instead of listing cases.
        signIn(context, "+15555550107")
        TokenManager.getManager().updateUserData(context, "c6", "client")
        activity = Robolectric.buildActivity(ClientCaseListActivity::class.java).setup().get()
        val button = activity.findViewById<View>(R.id.client_case_request_access_button)
        waitUntil { button.isShown }
        button.performClick()
        // The tap is confirmed through the server, by a new client_waitings record.
        waitUntil { TestServer.server.records("client_waitings").isNotEmpty() }
        assertEquals(activity.getString(R.string.case_request_access_text),
            activity.findViewById<TextView>(R.id.client_case_request_access_text).text.toString())
    }

    @Test
    fun clientWithoutCasesIsOfferedTheForm() {
        signIn(context, "+15555550109")
        TokenManager.getManager().updateUserData(context, "c7", "client")
        val activity = Robolectric.buildActivity(ClientCaseListActivity::class.java).setup().get()
        val form = activity.findViewById<View>(R.id.fill_out_form_button)
        waitUntil { form.isShown }
        form.performClick()
        assertEquals(RegistrationActivity::class.java.name, startedScreen(activity).component!!.className)
    }

    @Test
    fun registrationShowsItsWebForm() {
        // No sign-in is needed; the shadow WebView reports the URL it was last asked to load.
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        val page = shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertEquals("${TestServer.server.url}/registration", page)
    }

    @Test
    fun appErrorNamesTheFirmFromTheExtraOrThePreference() {
        // The firm name comes from the extra when one is given.
        val named = Intent(context, AppErrorActivity::class.java).putExtra("FIRM_NAME", "Delgado Family Law")
        var activity = Robolectric.buildActivity(AppErrorActivity::class.java, named).setup().get()
        assertTrue(visibleTexts(activity.window.decorView).any { "Delgado Family Law" in it })

        // commit writes synchronously, so the next activity, built without the extra, reads the
        // name from the preference.
        context.getSharedPreferences("CASE_STATUS", Context.MODE_PRIVATE).edit().putString("FIRM_NAME", "Harbor & Pine Injury Law").commit()
        activity = Robolectric.buildActivity(AppErrorActivity::class.java).setup().get()
        assertTrue(visibleTexts(activity.window.decorView).any { "Harbor & Pine Injury Law" in it })
    }

    @Test
    fun languageSelectorSavesTheChoiceAndGoesOn() {
        signIn(context, "+15555550102", languageChosen = false)
        val next = Intent(context, ClientCaseListActivity::class.java)
        // start launches from the application context; the activity is built from the intent it
        // queued.
        LanguageSelectorActivity.start(context, "c2", "client", null, next)
        val activity = Robolectric.buildActivity(LanguageSelectorActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        waitUntil { true }
        val french = CaseStatusLocale.forLanguageTag("fr")
        val rows = activity.findViewById<ViewGroup>(android.R.id.content)
        // Picks the row ending in French's own name for itself, capitalised: "français" becomes
        // "Français".
        findText(rows) { it.endsWith(french.locale.getDisplayLanguage(french.locale).replaceFirstChar(Char::titlecase)) }!!.performClick()
        waitUntil { true }
        assertEquals(french.welcomeText, activity.findViewById<TextView>(R.id.welcome_message).text.toString())

        activity.findViewById<View>(R.id.navigate_home).performClick()
        waitUntil { true }
        // The screen after navigate_home is Compose; its semantics root is reached through the
        // ComposeView's child.
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        val root = (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        // Calls the node's OnClick action directly instead of dispatching a touch.
        clickable(root, french.explainerContinue)!!.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(ClientCaseListActivity::class.java.name, startedScreen(activity).component!!.className)
        // The choice must reach the server's client record, the CASE_STATUS preferences and the
        // device flag that asks for a language selection.
        assertEquals("fr", TestServer.server.records("clients").first { it.path("id").asText() == "c2" }.path("user_language").asText())
        assertEquals("fr", context.getSharedPreferences("CASE_STATUS", Context.MODE_PRIVATE).getString("USER_LANGUAGE", null))
        assertTrue(!context.getSharedPreferences("CASE_STATUS_DEVICE", Context.MODE_PRIVATE).getBoolean("LANGUAGE_SELECTION_REQUIRED", true))
    }

    @Test
    fun languageSelectorOpensOnTheStoredTraditionalChineseOrTheDevicesBokmal() {
        signIn(context, "+15555550102", languageChosen = false)
        // Starts the selector with a stored language, or null for none, and returns the welcome
        // text it shows.
        fun welcome(userLanguage: String?): String {
            LanguageSelectorActivity.start(context, "c2", "client", userLanguage)
            val activity = Robolectric.buildActivity(LanguageSelectorActivity::class.java,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
            return activity.findViewById<TextView>(R.id.welcome_message).text.toString()
        }
        assertEquals(CaseStatusLocale.supported.first { it.locale.toLanguageTag() == "zh-TW" }.welcomeText, welcome("zh-TW"))
        val deviceLocale = Locale.getDefault()
        try {
            // The device language here is nb while the expected entry's language is no, so the
            // selector must map Bokmål to that entry.
            Locale.setDefault(Locale.forLanguageTag("nb-NO"))
            assertEquals(CaseStatusLocale.supported.first { it.locale.language == "no" }.welcomeText, welcome(null))
        } finally {
            Locale.setDefault(deviceLocale)
        }
    }

    /**
     * Depth-first in child order: returns the first TextView whose text matches; any other leaf
     * view yields null.
     */
    private fun findText(view: View, match: (String) -> Boolean): View? = when (view) {
        is TextView -> view.takeIf { match(it.text.toString()) }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * A node qualifies when it has an OnClick action and one of its Text entries equals the label;
     * otherwise its children are searched depth-first.
     */
    private fun clickable(node: SemanticsNode, label: String): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            ?: node.children.firstNotNullOfOrNull { clickable(it, label) }
}

/*
 * Checks where SignInActivity sends a user who is already signed in, with one server account per
 * case. Each test signs a test number in through signIn, then builds the sign-in screen. It reads
 * the first started intent that has a component. The accounts differ in their children, their
 * activated cases and their app access, and each test asserts the screen that account should
 * reach.
 */
package com.calralia.casestatus.authentication

import android.content.Context
import android.content.Intent
import com.calralia.casestatus.client.ClientCaseActivity
import com.calralia.casestatus.client.ClientCaseListActivity
import com.calralia.casestatus.firm.FirmActivity
import com.calralia.casestatus.forgetViewModelFactory
import com.calralia.casestatus.language.LanguageSelectorActivity
import com.calralia.casestatus.shared.AppErrorActivity
import com.calralia.casestatus.signIn
import com.calralia.casestatus.startedScreen
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Where a signed-in user lands, by the user's children and the client's activated cases. */
@RunWith(RobolectricTestRunner::class)
class SignInRoutingTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * A new view model factory for each test keeps view models on this test's application and
     * preferences.
     */
    @Before
    fun fresh() = forgetViewModelFactory()

    /**
     * With languageChosen false, language selection stays required in device preferences.
     */
    private fun signedIn(phone: String, languageChosen: Boolean = true) = signIn(context, phone, languageChosen)

    /**
     * Setup runs the screen through resume; startedScreen then waits for the routing intent.
     */
    private fun route(): Intent = startedScreen(Robolectric.buildActivity(SignInActivity::class.java).setup().get())

    @Test
    fun clientWithOneActivatedCaseOpensThatCase() {
        signedIn("+15555550101")
        val intent = route()
        assertEquals(ClientCaseActivity::class.java.name, intent.component!!.className)
        // A single activated case is opened directly, with its id under THE_CASE.
        assertEquals("101", intent.getStringExtra("THE_CASE"))
    }

    @Test
    fun clientWithTwoActivatedCasesOpensTheList() {
        signedIn("+15555550102")
        assertEquals(ClientCaseListActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun clientWithoutActivatedCasesOpensTheList() {
        signedIn("+15555550107")
        assertEquals(ClientCaseListActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun userWithoutChildrenPicksAFirm() {
        signedIn("+15555550108")
        // A user with no children and one with two both land on the firm chooser.
        assertEquals(FirmActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun userWithTwoChildrenPicksAFirm() {
        signedIn("+15555550104")
        assertEquals(FirmActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun clientWithoutAppAccessSeesTheAppError() {
        signedIn("+15555550105")
        assertEquals(AppErrorActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun languageIsChosenFirstOnFirstOpen() {
        signedIn("+15555550106", languageChosen = false)
        // On first open, choosing a language comes before every other route.
        assertEquals(LanguageSelectorActivity::class.java.name, route().component!!.className)
    }
}

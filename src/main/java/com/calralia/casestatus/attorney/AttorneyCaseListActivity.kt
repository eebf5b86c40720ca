/*
 * Runs the case list screen for a signed-in attorney or paralegal. It combines a custom action bar
 * with four layouts that drawActionBar swaps, a profile overlay, and a navigation host whose child
 * fragments receive search queries and permission results. onCreate wires the view models first,
 * then the action bar and the search watcher, then starts fetching the staff member. Each staff
 * LiveData update refills the profile views and header branding. Each case update redraws the
 * action bar in its last status. Search typing is debounced with a Timer whose task posts back to
 * the main thread before touching fragments.
 */
package com.calralia.casestatus.attorney

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import com.calralia.casestatus.R
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.environment.Environment
import com.calralia.casestatus.firm.FirmViewModel
import com.calralia.casestatus.language.CaseStatusLocale
import com.calralia.casestatus.language.LanguageSelectorActivity
import com.calralia.casestatus.messages.ui.MessageListFragment
import com.calralia.casestatus.messages.ui.SendMessageDialog
import com.calralia.casestatus.models.Attorney
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.Paralegal
import com.calralia.casestatus.models.Staff
import com.calralia.casestatus.shared.BaseActivity
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.shared.CircleTransform
import com.calralia.casestatus.shared.DeviceUtilities
import com.calralia.casestatus.shared.DisclaimerDialog
import com.calralia.casestatus.util.FeatureFlags
import com.calralia.casestatus.util.setVisible
import com.squareup.picasso.Picasso
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class AttorneyCaseListActivity : BaseActivity(), AttorneyCaseListFragment.AttorneyCaseFragmentListener,
    DisclaimerDialog.OnDisclaimerDialogListener, BaseFragment.BaseFragmentListener, SendMessageDialog.SendMessageDialogListener {

    // Booleans
    private var shouldGetUserDataOnResume = false

    // ActionBar
    private enum class ActionBarStatus { PROFILE_LAYOUT, SEARCH_LAYOUT, MESSAGE_LAYOUT, CLIENT_LAYOUT }
    /**
     * Null until configureActionBar inflates it; drawActionBar looks up every view with safe
     * calls, so a missing bar makes drawing a no-op.
     */
    private var actionBar: View? = null
    /**
     * Holds the last drawn status so the case observer can redraw the same layout instead of
     * resetting to the profile layout.
     */
    private lateinit var actionBarStatus: ActionBarStatus

    // Navigation
    private lateinit var navController: NavController

    private lateinit var caseViewModel: CaseViewModel
    private lateinit var firmViewModel: FirmViewModel
    /**
     * The staff observer and getUserData both use this, so getUserData must keep running after it
     * is assigned in onCreate.
     */
    private lateinit var attorneyViewModel: AttorneyViewModel

    // Search debouncing timer
    private var textChangeTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attorney_case_list)

        actionBarStatus = ActionBarStatus.PROFILE_LAYOUT
        caseViewModel = ViewModelProvider(this).get(CaseViewModel::class.java)
        firmViewModel = ViewModelProvider(this).get(FirmViewModel::class.java)

        // A new case value redraws whatever layout is current, not a fixed one.
        caseViewModel.case.observe(this, Observer { drawActionBar(actionBarStatus) })

        attorneyViewModel = ViewModelProvider(this).get(AttorneyViewModel::class.java)
        // Runs on every staff emission, null included; header branding is reapplied only if the
        // bar has been inflated.
        attorneyViewModel.staff.observe(this) {
            updateProfileViews(it)
            actionBar?.let { bar -> updateHeaderBranding(bar) }
        }

        // The action bar is configured before the search watcher so the bar's views exist when the
        // watcher looks them up.
        configureActionBar()
        configureSearchTextWatcher()

        // The cast throws if the container does not hold a NavHostFragment; navController is
        // lateinit and onBackPressed relies on it.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.attorney_case_list_fragment_container) as NavHostFragment
        navController = navHostFragment.navController

        firmViewModel.fetchUserChildren()
        // onPostResume also calls getUserData, so the staff member is fetched on create and again
        // after each resume.
        getUserData()
        updateDeviceData()
    }

    override fun onResume() {
        super.onResume()

        // The flag is set only by the language button, so this extra fetch happens once after
        // returning from the language selector.
        if (shouldGetUserDataOnResume) {
            getUserData()
            shouldGetUserDataOnResume = false
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs on every return to the screen, unlike the flag-guarded fetch in onResume.
        getUserData()

        checkForUpdateMessage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the last search timer's pending task and thread, which hold this activity.
        textChangeTimer?.cancel()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // If request is cancelled, the result arrays are empty.
        val granted = ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))

        // 10002: read storage permission, 10004: camera permission
        if (requestCode == 10002) {
            // Only the first MessageListFragment among the nav host's children gets the result; if
            // none is attached, the result is dropped.
            val messageFragment = getFragment<MessageListFragment>()

            messageFragment?.readStoragePermissionSet(granted)
        } else if (requestCode == 10004) {
            val messageFragment = getFragment<MessageListFragment>()

            messageFragment?.cameraPermissionSet(granted)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The bar is set for the screen that navigation returns to before super pops it; other
        // destinations leave the bar as it is. The labels must match the navigation graph labels
        // exactly.
        when {
            navController.currentDestination?.label == "ClientFragment" ->
                drawActionBar(ActionBarStatus.MESSAGE_LAYOUT)
            navController.currentDestination?.label == "SendMessageDialog" ->
                drawActionBar(ActionBarStatus.MESSAGE_LAYOUT)
            navController.currentDestination?.label == "MessageListFragment" -> {
                val searchText = findViewById<TextView>(R.id.action_bar_search_text)
                // If the search field cannot be found, no layout is drawn when leaving the message
                // list.
                if (searchText != null) {
                    // Example: search text "smith" restores SEARCH_LAYOUT, while "" or "   "
                    // restores PROFILE_LAYOUT.
                    val isBlank = searchText.text.toString().isBlank()
                    when {
                        isBlank -> drawActionBar(ActionBarStatus.PROFILE_LAYOUT)
                        else -> drawActionBar(ActionBarStatus.SEARCH_LAYOUT)
                    }
                }
            }
        }
        super.onBackPressed()
    }

    // region AttorneyCaseListFragmentListener

    override fun onCaseSelected(case: Case) {
        val intent = Intent(this, AttorneyCaseActivity::class.java)
        // Only the case id is passed, under the "THE_CASE" key.
        intent.putExtra("THE_CASE", case.id)
        startActivity(intent)
    }

    // endregion

    // region DisclaimerDialogListener

    override fun onTosClicked(dialogFragment: DialogFragment) {
        val url = getString(R.string.disclaimer_tos_url)
        startActivity(getWebViewIntent(url))
    }

    override fun onPrivacyClicked(dialogFragment: DialogFragment) {
        val url = getString(R.string.disclaimer_privacy_url)
        startActivity(getWebViewIntent(url))
    }

    // endregion

    // region SendMessageDialogListener

    override fun onSendMessageDialogOpen() {
        // Hides the bar without animation while the dialog is open; onSendMessageDialogClose shows
        // it again.
        supportActionBar?.setShowHideAnimationEnabled(false)
        supportActionBar?.hide()
    }

    override fun onSendButtonPressed() {

    }

    override fun onSentFile() {

    }

    override fun onSendMessageDialogClose() {
        supportActionBar?.setShowHideAnimationEnabled(false)
        supportActionBar?.show()
    }
    // endregion

    // region onClicks
    fun onProfileButtonClicked(view: View) {
        val profileOverlay = findViewById<FrameLayout>(R.id.attorney_case_list_profile_overlay)
        // Acts as a toggle: GONE becomes VISIBLE, and VISIBLE or INVISIBLE becomes GONE.
        val overlayIsVisible = profileOverlay.visibility == GONE
        profileOverlay.visibility = if (overlayIsVisible) VISIBLE else GONE
    }

    fun onDisclaimerButtonClicked(view: View) {
        val disclaimerDialog = DisclaimerDialog()
        disclaimerDialog.show(supportFragmentManager, "disclaimer_dialog")
    }

    fun onUpdateInfoButtonClicked(view: View) {
        val url = getString(R.string.profile_account_settings_url)
        // Puts the API base URL from Environment into the resource's format placeholder.
        val newUrl = String.format(url, Environment.getInstance().getApiUrl())
        startActivity(getWebViewIntent(newUrl))
    }

    fun onLogoutButtonClicked(view: View) {
        this.logout()
    }

    fun onSearchButtonClicked(view: View) {
        drawActionBar(ActionBarStatus.SEARCH_LAYOUT)
    }

    fun onCancelButtonClicked(view: View) {
        // Clearing the text below fires the search TextWatcher, which reloads the list with an
        // empty query 600 ms later.
        drawActionBar(ActionBarStatus.PROFILE_LAYOUT)
        val searchText = findViewById<TextView>(R.id.action_bar_search_text)

        searchText?.let {
            it.text = ""
            hideVirtualKeyboard(it)
        }
    }
    // endregion

    private fun getUserData() {
        val userId = TokenManager.getManager().getUserId(this)
        val userType = TokenManager.getManager().getUserType(this)

        // With no stored user id, nothing is fetched. A type other than "paralegal" in any letter
        // case, including null, fetches an attorney.
        if (userId != null) {
            if ("paralegal".equals(userType, ignoreCase = true)) {
                attorneyViewModel.fetchParalegal(userId)
            }
            else {
                attorneyViewModel.fetchAttorney(userId)
            }
        }
    }
    /**
     * The view is inflated without a parent, so explicit MATCH_PARENT params are supplied.
     * Assigning DISPLAY_SHOW_CUSTOM replaces all other display options, so only the custom view is
     * shown.
     */
    private fun configureActionBar() {

        // inflate the custom layout for the action bar
        actionBar = View.inflate(this, R.layout.action_bar_attorney, null)

        // create an ActionBar.LayoutParams from the desired width an height
        val lp = ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)

        // modify the action bar
        supportActionBar?.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar?.setCustomView(actionBar, lp)
        actionBar?.let { updateHeaderBranding(it) }
    }

    private fun updateProfileViews(staff: Staff?) {
        val name = findViewById<TextView>(R.id.attorney_profile_name)
        val phone = findViewById<TextView>(R.id.attorney_profile_phone_number)
        val emailAddress = findViewById<TextView>(R.id.attorney_profile_email_address)
        val disclaimer = findViewById<TextView>(R.id.attorney_profile_disclaimer)
        val accountSettings = findViewById<TextView>(R.id.attorney_profile_update_button)

        // A null staff member sets these texts to null, clearing them.
        name?.text = staff?.name
        phone?.text = staff?.getFormattedCellPhone()
        emailAddress?.text = staff?.getDisplayEmailAddress()

        disclaimer?.setTextColor(Branding.getInstance().getPrimaryColor())
        accountSettings?.setTextColor(Branding.getInstance().getPrimaryColor())

        // The image is only loaded when a URL exists, so a staff member without a picture keeps
        // whatever image the view already shows.
        staff?.profilePicture?.url?.let { url ->
            val imageView = findViewById<ImageView?>(R.id.attorney_profile_image)

            imageView?.let {
                Picasso.get()
                    .load(url)
                    .resize(100, 100)
                    .transform(CircleTransform())
                    .into(imageView)
            }
        }

        val languageButton = findViewById<ViewGroup>(R.id.language_button)
        // The language row is shown or hidden by the feature flag; its label and click handler are
        // only set for a non-null staff member.
        findViewById<ViewGroup>(R.id.language_container)!!.setVisible(FeatureFlags.isTranslationLanguageSelectionEnabled())
        if (staff != null) {
            val language = CaseStatusLocale.forPerson(staff).locale
            // Shows the language name in that language itself, for example a Spanish locale
            // displays "español".
            findViewById<TextView>(R.id.language_text).text = language.getDisplayLanguage(language)
            languageButton.setOnClickListener {
                // Lets onResume fetch the staff member again, so the new language is shown after
                // returning from the selector.
                shouldGetUserDataOnResume = true
                LanguageSelectorActivity.start(this, staff.id, getUserType(), staff.userLanguage)
            }
        }
    }

    private fun drawActionBar(actionBarStatus: ActionBarStatus) {

        // Recorded before drawing so later case updates redraw this same status.
        this.actionBarStatus = actionBarStatus

        val mainLayout = actionBar?.findViewById<View>(R.id.action_bar_main_layout)

        val profileButton = actionBar?.findViewById<View>(R.id.action_bar_profile_button)
        val searchButton = actionBar?.findViewById<View>(R.id.action_bar_search_button)
        val searchLayout = actionBar?.findViewById<View>(R.id.action_bar_search_layout)
        val messageLayout = actionBar?.findViewById<View>(R.id.action_bar_message_layout)

        // All three layouts are hidden first, so exactly one of them ends up visible for each
        // status.
        mainLayout?.visibility = GONE
        searchLayout?.visibility = GONE
        messageLayout?.visibility = GONE

        when (actionBarStatus) {
            ActionBarStatus.PROFILE_LAYOUT -> {
                mainLayout?.visibility = VISIBLE
                profileButton?.visibility = VISIBLE
                searchButton?.visibility = VISIBLE
            }
            ActionBarStatus.SEARCH_LAYOUT -> searchLayout?.visibility = VISIBLE
            ActionBarStatus.MESSAGE_LAYOUT -> messageLayout?.visibility = VISIBLE
            // Reuses the main layout but hides the profile and search buttons; PROFILE_LAYOUT
            // shows them again.
            ActionBarStatus.CLIENT_LAYOUT -> {
                mainLayout?.visibility = VISIBLE
                profileButton?.visibility = GONE
                searchButton?.visibility = GONE
            }
        }
    }

    override fun onUpdateActionBar(isSimple: Boolean, title: String) {}

    /**
     * Debounces the search. onTextChanged cancels any pending timer and afterTextChanged schedules
     * a new one for 600 ms. Example: typing "abc" quickly creates three timers; the first two are
     * cancelled, so one fetch for "abc" runs 600 ms after the last keystroke.
     */
    private fun configureSearchTextWatcher() {

        val searchText: EditText? = findViewById(R.id.action_bar_search_text)
        val mainHandler = Handler(Looper.getMainLooper())

        // Looks up the nav host's children on each call instead of caching, so it returns the list
        // fragment attached at that moment, or null.
        fun getCaseListFragment(): AttorneyCaseListFragment? {
            return supportFragmentManager
                    .findFragmentById(R.id.attorney_case_list_fragment_container)
                    ?.childFragmentManager
                    ?.fragments
                    ?.find { it is AttorneyCaseListFragment } as AttorneyCaseListFragment?
        }

        searchText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textChangeTimer?.cancel()
            }
            override fun afterTextChanged(s: Editable?) {
                textChangeTimer = Timer()
                textChangeTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the Timer's own thread, so the fragment lookup and the
                        // view read are posted to the main looper.
                        mainHandler.post {
                            val fragment = getCaseListFragment()
                            // Reads the field's text when the task fires rather than the text
                            // captured at scheduling time.
                            fragment?.fetchCases(searchText.text.toString())
                        }
                    }
                }, 600)
            }
        })
    }

    /**
     * Updates device data for the current staff member after a 5 second delay.
     */
    private fun updateDeviceData() {
        val mainHandler = Handler(Looper.getMainLooper())

        // The 5 s delay gives the staff fetch time to finish. If staff is still null then, nothing
        // happens and the update is not retried.
        mainHandler.postDelayed(Runnable {
            attorneyViewModel.staff.value?.let {
                DeviceUtilities.updateDeviceData(applicationContext, it)
                // Device data is updated in memory first, then sent with the patch call matching
                // the staff subtype. Any other subtype is only logged and not sent.
                when (it) {
                    is Attorney -> attorneyViewModel.patchAttorney(it)
                    is Paralegal -> attorneyViewModel.patchParalegal(it)
                    else -> Timber.e("Could not cast to attorney or paralegal")
                }
            }
        }, 5000)
    }

    /**
     * Inline with a reified type so the `is T` check works at runtime and `return it` can leave
     * the function from inside forEach. It returns the first matching child fragment or null.
     */
    private inline fun <reified T> getFragment() : T? {
        supportFragmentManager
                .findFragmentById(R.id.attorney_case_list_fragment_container)
                ?.childFragmentManager
                ?.fragments
                ?.forEach {
                    if (it is T) return it
                }
        return null
    }
}

/*
 * Hosts the attorney side of one case: onCreate builds both action bars, wires the activity-scoped
 * view models to the progress bar and profile overlay, connects the bottom navigation to the nav
 * host, and asks for the case from the intent. AttorneyViewModel.staff feeds the profile overlay.
 * It is refetched on every resume by the stored user id and user type, so changes made in the
 * language selector or the account web page show on return. Tab fragments switch between the case
 * bar and the simple bar through onUpdateActionBar. The overlay's buttons open the disclaimer
 * dialog or web pages.
 */
package com.calralia.casestatus.attorney

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.calralia.casestatus.R
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.databinding.ActionBarAttorneyCaseBinding
import com.calralia.casestatus.databinding.ActionBarSimpleBinding
import com.calralia.casestatus.databinding.ActivityAttorneyCaseBinding
import com.calralia.casestatus.environment.Environment
import com.calralia.casestatus.language.CaseStatusLocale
import com.calralia.casestatus.language.LanguageSelectorActivity
import com.calralia.casestatus.models.Staff
import com.calralia.casestatus.shared.BaseActivity
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.shared.CircleTransform
import com.calralia.casestatus.shared.DisclaimerDialog
import com.calralia.casestatus.util.FeatureFlags
import com.calralia.casestatus.util.setVisible
import com.squareup.picasso.Picasso

/**
 * One case of the signed-in attorney or paralegal (extra [THE_CASE], the case id), held in
 * [CaseViewModel] for the tabs of the bottom navigation. The tabs are the destinations of
 * `res/xml/nav_attorney_case.xml` with the items of `res/menu/bottom_nav_menu_attorney_case.xml`
 * (status and checklist; messages, documents and treatment join both there). The action bar's
 * profile button opens the same profile overlay as the case list.
 */
class AttorneyCaseActivity : BaseActivity(), BaseFragment.BaseFragmentListener,
    DisclaimerDialog.OnDisclaimerDialogListener {

    private lateinit var binding: ActivityAttorneyCaseBinding
    /**
     * Both bar layouts are inflated once in configureActionBar and handed together to
     * showCaseActionBar whenever a tab asks for a bar.
     */
    private lateinit var caseActionBar: ActionBarAttorneyCaseBinding
    private lateinit var simpleActionBar: ActionBarSimpleBinding
    private lateinit var caseViewModel: CaseViewModel
    private lateinit var attorneyViewModel: AttorneyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttorneyCaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come before the observers are registered, because updateProfileViews and
        // onUpdateActionBar read the lateinit bar bindings that configureActionBar creates.
        configureActionBar()

        // Scoped to the activity, so the tab fragments that use requireActivity() get this same
        // instance and its case.
        caseViewModel = ViewModelProvider(this)[CaseViewModel::class.java]
        caseViewModel.loading.observe(this) { binding.attorneyCaseProgressBar.setVisible(it) }

        attorneyViewModel = ViewModelProvider(this)[AttorneyViewModel::class.java]
        // A null staff value blanks the overlay's name, phone and email rather than keeping old
        // values.
        attorneyViewModel.staff.observe(this) { updateProfileViews(it) }

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_attorney_case) as NavHostFragment
        // Selecting a bottom navigation item navigates to the destination with the same id in the
        // nav host's graph.
        binding.navViewAttorneyCase.setupWithNavController(navHostFragment.navController)

        binding.attorneyCaseProfileLayout.apply {
            attorneyProfileClose.setOnClickListener { onProfileButtonClicked(it) }
            attorneyProfileDisclaimer.setOnClickListener { onDisclaimerButtonClicked(it) }
            attorneyProfileUpdateButton.setOnClickListener { onUpdateInfoButtonClicked(it) }
        }

        // Fills caseViewModel with the case of the intent; the tabs observe its case rather than
        // reading the intent themselves.
        fetchCaseOfIntent(caseViewModel)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Also reloads the profile after the language selector.
        getUserData()
        checkForUpdateMessage()
    }

    // region BaseFragmentListener

    /** The case bar, or the simple bar with [title] when [isSimple]. */
    override fun onUpdateActionBar(isSimple: Boolean, title: String) {
        showCaseActionBar(caseActionBar.root, simpleActionBar, isSimple, title)
    }

    // endregion

    // region DisclaimerDialogListener

    override fun onTosClicked(dialogFragment: DialogFragment) {
        // Both disclaimer links open in the app's web view, built from string resources.
        startActivity(getWebViewIntent(getString(R.string.disclaimer_tos_url)))
    }

    override fun onPrivacyClicked(dialogFragment: DialogFragment) {
        startActivity(getWebViewIntent(getString(R.string.disclaimer_privacy_url)))
    }

    // endregion

    // region onClicks (the same handlers as AttorneyCaseListActivity, for the shared profile layout)

    fun onProfileButtonClicked(view: View) {
        val overlay = binding.attorneyCaseProfileOverlay
        // Acts as a toggle: the overlay is shown only when it is currently GONE, and any other
        // state hides it.
        overlay.setVisible(overlay.visibility == View.GONE)
    }

    fun onDisclaimerButtonClicked(view: View) {
        DisclaimerDialog().show(supportFragmentManager, "disclaimer_dialog")
    }

    fun onUpdateInfoButtonClicked(view: View) {
        // The current environment's API base URL is substituted into the format placeholder of the
        // account settings string resource.
        val url = String.format(getString(R.string.profile_account_settings_url), Environment.getInstance().getApiUrl())
        startActivity(getWebViewIntent(url))
    }

    fun onLogoutButtonClicked(view: View) {
        logout()
    }

    // endregion

    private fun configureActionBar() {
        caseActionBar = ActionBarAttorneyCaseBinding.inflate(layoutInflater)
        simpleActionBar = ActionBarSimpleBinding.inflate(layoutInflater)
        caseActionBar.actionBarProfileButton.setOnClickListener { onProfileButtonClicked(it) }
        // No screen lists a case's clients yet, so the clients button stays hidden.
        caseActionBar.actionBarMultiClientsButton.setVisible(false)
        // Shows only the custom view in the action bar, so the bindings set up here replace the
        // default title and home areas.
        supportActionBar?.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        // Starts on the case bar with an empty title until a tab asks otherwise.
        onUpdateActionBar(false, "")
        updateHeaderBranding(caseActionBar.root)
    }

    /** Loads the signed-in attorney or paralegal, by the stored user type. */
    private fun getUserData() {
        // Without a stored user id nothing is fetched, and the overlay keeps whatever it showed
        // before.
        val userId = TokenManager.getManager().getUserId(this) ?: return
        // The type check ignores case, so "Paralegal" also counts; any other value, including
        // null, loads an attorney.
        if ("paralegal".equals(TokenManager.getManager().getUserType(this), ignoreCase = true)) {
            attorneyViewModel.fetchParalegal(userId)
        } else {
            attorneyViewModel.fetchAttorney(userId)
        }
    }

    private fun updateProfileViews(staff: Staff?) {
        val profile = binding.attorneyCaseProfileLayout
        // staff is null until the first fetch succeeds, so these texts may be set to null and
        // appear empty.
        profile.attorneyProfileName.text = staff?.name
        profile.attorneyProfilePhoneNumber.text = staff?.getFormattedCellPhone()
        profile.attorneyProfileEmailAddress.text = staff?.getDisplayEmailAddress()
        profile.attorneyProfileDisclaimer.setTextColor(Branding.getInstance().primaryColor)
        profile.attorneyProfileUpdateButton.setTextColor(Branding.getInstance().primaryColor)
        // The picture is only loaded when a URL exists and is cropped to a 100 by 100 circle;
        // without one the image view keeps its previous content.
        staff?.profilePicture?.url?.let { url ->
            Picasso.get().load(url).resize(100, 100).transform(CircleTransform()).into(profile.attorneyProfileImage)
        }
        // Visibility follows the feature flag, but the click listener is only attached once staff
        // is non-null.
        profile.languageContainer.setVisible(FeatureFlags.isTranslationLanguageSelectionEnabled())
        if (staff != null) {
            val language = CaseStatusLocale.forPerson(staff).locale
            // Names the language in that language itself, so a Spanish locale shows "español".
            profile.languageText.text = language.getDisplayLanguage(language)
            profile.languageButton.setOnClickListener {
                LanguageSelectorActivity.start(this, staff.id, getUserType(), staff.userLanguage)
            }
        }
        // Branding is applied again after every profile update, not only once in
        // configureActionBar.
        updateHeaderBranding(caseActionBar.root)
    }

    companion object {
        /**
         * Intent extra key under which callers pass the case id.
         */
        const val THE_CASE = "THE_CASE"
    }
}

package com.calralia.casestatus.client

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.calralia.casestatus.R
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.databinding.ActionBarClientBinding
import com.calralia.casestatus.databinding.ActionBarSimpleBinding
import com.calralia.casestatus.databinding.ActivityClientCaseBinding
import com.calralia.casestatus.language.CaseStatusLocale
import com.calralia.casestatus.language.LanguageSelectorActivity
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.Client
import com.calralia.casestatus.shared.BaseActivity
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.shared.DisclaimerDialog
import com.calralia.casestatus.shared.iconProvider.AppIconManager
import com.calralia.casestatus.shared.iconProvider.FragmentIconProvider
import com.calralia.casestatus.status.NetPromoterScoreDialog
import com.calralia.casestatus.status.NotificationPermissionFragment
import com.calralia.casestatus.util.FeatureFlags
import com.calralia.casestatus.util.setVisible

/**
 * One case of the signed-in client (extra [THE_CASE], the case id), held in [CaseViewModel] for the
 * tabs of the bottom navigation: the destinations of `res/xml/nav_client_case.xml` with the items
 * of `res/menu/bottom_nav_menu_client_case.xml`. The action bar's profile button opens the client
 * profile overlay (disclaimer, language, logout).
 *
 * Over the tabs it shows, one at a time, the prompts the case calls for: the notification prompt
 * (once, while notifications are off), the offer of the firm's app icon (or of the standard icon
 * back, at a firm without one) and, once the case has reached its score stage, the score dialog.
 * The first two are the back stack; the tabs are hidden while it is not empty.
 */
class ClientCaseActivity : BaseActivity(), BaseFragment.BaseFragmentListener,
    DisclaimerDialog.OnDisclaimerDialogListener, NetPromoterScoreDialog.NetPromoterScoreDialogListener,
    NotificationPermissionFragment.NotificationViewController, FragmentIconProvider.FragmentVisibilityListener {

    private lateinit var binding: ActivityClientCaseBinding
    private lateinit var caseActionBar: ActionBarClientBinding
    private lateinit var simpleActionBar: ActionBarSimpleBinding
    private lateinit var caseViewModel: CaseViewModel
    private lateinit var clientViewModel: ClientViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClientCaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureActionBar()

        caseViewModel = ViewModelProvider(this)[CaseViewModel::class.java]
        caseViewModel.loading.observe(this) { binding.clientCaseProgressBar.setVisible(it) }
        caseViewModel.case.observe(this) { showNextPrompt() }

        clientViewModel = ViewModelProvider(this)[ClientViewModel::class.java]
        clientViewModel.getClient().observe(this) { updateProfileViews(it) }

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.client_case_fragment_container) as NavHostFragment
        binding.clientCaseNavView.setupWithNavController(navHostFragment.navController)

        binding.clientCaseProfileLayout.apply {
            clientProfileClose.setOnClickListener { onProfileButtonClicked(it) }
            clientProfileDisclaimer.setOnClickListener { DisclaimerDialog().show(supportFragmentManager, "disclaimer_dialog") }
            clientProfileLogout.setOnClickListener { logout() }
            // A client has no account page, and the client record no phone number or email.
            clientProfileUpdateButton.setVisible(false)
            clientProfilePhoneNumber.setVisible(false)
            clientProfileEmailAddress.setVisible(false)
        }

        supportFragmentManager.addOnBackStackChangedListener { onPromptsChanged() }
        binding.clientCaseLayout.setVisible(supportFragmentManager.backStackEntryCount == 0)

        fetchCaseOfIntent(caseViewModel)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Also reloads the profile after the language selector.
        TokenManager.getManager().getUserId(this)?.let { clientViewModel.fetchClient(it) }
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
        startActivity(getWebViewIntent(getString(R.string.disclaimer_tos_url)))
    }

    override fun onPrivacyClicked(dialogFragment: DialogFragment) {
        startActivity(getWebViewIntent(getString(R.string.disclaimer_privacy_url)))
    }

    // endregion

    // region NetPromoterScoreDialogListener

    override fun onNpsScoreEntered(score: String) {
        caseViewModel.case.value?.id?.let { sharedPreferences.edit().putBoolean(NPS_ASKED + it, true).apply() }
        caseViewModel.postNpsScore(score)
        (supportFragmentManager.findFragmentByTag(NPS_TAG) as? DialogFragment)?.dismiss()
    }

    // endregion

    // region NotificationViewController

    override fun setupViews() {
        binding.clientCaseLayout.setVisible(false)
    }

    override fun restoreViews() {
        supportFragmentManager.popBackStack()
    }

    // endregion

    // region FragmentVisibilityListener

    override fun acknowledgeIconSwap() {
        val firmId = supportFragmentManager.findFragmentByTag(ICON_TAG)?.arguments?.getString("firm_id")
        AppIconManager.setIcon(this, AppIconManager.firmIdLookup[firmId])
        devicePreferences.edit().remove(ICON_REVERT_DECLINED).apply()
    }

    override fun cancelIconSwap() {
        val firmId = supportFragmentManager.findFragmentByTag(ICON_TAG)?.arguments?.getString("firm_id")
        devicePreferences.edit().putBoolean(ICON_SWAP_DECLINED + firmId, true).apply()
    }

    override fun acknowledgeRevertIcon() {
        AppIconManager.setIcon(this, null)
    }

    override fun cancelRevertIcon() {
        devicePreferences.edit().putBoolean(ICON_REVERT_DECLINED, true).apply()
    }

    // endregion

    fun onProfileButtonClicked(view: View) {
        val overlay = binding.clientCaseProfileOverlay
        overlay.setVisible(overlay.visibility == View.GONE)
    }

    private fun configureActionBar() {
        caseActionBar = ActionBarClientBinding.inflate(layoutInflater)
        simpleActionBar = ActionBarSimpleBinding.inflate(layoutInflater)
        caseActionBar.actionBarProfileButton.setOnClickListener { onProfileButtonClicked(it) }
        supportActionBar?.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        onUpdateActionBar(false, "")
        updateHeaderBranding(caseActionBar.root)
    }

    private fun updateProfileViews(client: Client?) {
        val profile = binding.clientCaseProfileLayout
        profile.clientProfileName.text = listOfNotNull(client?.firstName, client?.lastName).joinToString(" ")
        profile.clientProfileDisclaimer.setTextColor(Branding.getInstance().primaryColor)
        profile.clientProfileLogout.setTextColor(Branding.getInstance().primaryColor)
        profile.languageContainer.setVisible(FeatureFlags.isTranslationLanguageSelectionEnabled())
        if (client != null) {
            val language = CaseStatusLocale.forPerson(client).locale
            profile.languageText.text = language.getDisplayLanguage(language)
            profile.languageButton.setOnClickListener {
                LanguageSelectorActivity.start(this, client.id, getUserType(), client.userLanguage)
            }
        }
        updateHeaderBranding(caseActionBar.root)
    }

    /** A prompt opened or closed: the tabs show again when none is left, followed by the next prompt. */
    private fun onPromptsChanged() {
        val noPrompt = supportFragmentManager.backStackEntryCount == 0
        binding.clientCaseLayout.setVisible(noPrompt)
        if (noPrompt) {
            onUpdateActionBar(false, "")
            showNextPrompt()
        }
    }

    /** Shows the first prompt the case calls for, unless one is showing. */
    private fun showNextPrompt() {
        val case = caseViewModel.case.value ?: return
        if (supportFragmentManager.backStackEntryCount > 0 || supportFragmentManager.findFragmentByTag(NPS_TAG) != null ||
            supportFragmentManager.isStateSaved) {
            return
        }
        val iconArguments = iconOffer(case)
        when {
            !devicePreferences.getBoolean(NOTIFICATION_PROMPT_SHOWN, false) &&
                !NotificationManagerCompat.from(this).areNotificationsEnabled() -> {
                devicePreferences.edit().putBoolean(NOTIFICATION_PROMPT_SHOWN, true).apply()
                showPrompt(NotificationPermissionFragment(), NOTIFICATION_TAG)
            }
            iconArguments != null -> showPrompt(FragmentIconProvider().apply { arguments = iconArguments }, ICON_TAG)
            isAtScoreStage(case) && !sharedPreferences.getBoolean(NPS_ASKED + case.id, false) ->
                NetPromoterScoreDialog().show(supportFragmentManager, NPS_TAG)
        }
    }

    private fun showPrompt(fragment: Fragment, tag: String) {
        binding.clientCaseProfileOverlay.setVisible(false)
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * The icon screen's arguments: the firm's icon when the firm has one not in use, the standard
     * icon back when the firm has none but another firm's is in use; null when neither applies or
     * the offer was turned down before.
     */
    private fun iconOffer(case: Case): Bundle? {
        val firm = case.firm ?: return null
        val firmAlias = AppIconManager.firmIdLookup[firm.id]
        val currentAlias = AppIconManager.getCurrentAlias(this)
        return when {
            firmAlias != null && firmAlias != currentAlias &&
                !devicePreferences.getBoolean(ICON_SWAP_DECLINED + firm.id, false) ->
                bundleOf("firm_name" to firm.name, "firm_id" to firm.id, "is_revert_icon" to false)
            firmAlias == null && currentAlias != null && !devicePreferences.getBoolean(ICON_REVERT_DECLINED, false) ->
                bundleOf("is_revert_icon" to true)
            else -> null
        }
    }

    /** Whether the case's status has reached the stage at which the client is asked for a score. */
    private fun isAtScoreStage(case: Case): Boolean {
        val stage = caseViewModel.npsStage() ?: return false
        return (case.caseStatus?.number ?: 0) >= stage
    }

    companion object {
        const val THE_CASE = "THE_CASE"

        private const val NPS_TAG = "nps_score_dialog"
        private const val NOTIFICATION_TAG = "notification_permission"
        private const val ICON_TAG = "icon_provider"

        private const val NPS_ASKED = "NPS_ASKED_"
        private const val NOTIFICATION_PROMPT_SHOWN = "NOTIFICATION_PROMPT_SHOWN"
        private const val ICON_SWAP_DECLINED = "ICON_SWAP_DECLINED_"
        private const val ICON_REVERT_DECLINED = "ICON_REVERT_DECLINED"
    }
}

package com.calralia.casestatus.authentication

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.calralia.casestatus.R
import com.calralia.casestatus.attorney.AttorneyCaseListActivity
import com.calralia.casestatus.client.ClientCaseActivity
import com.calralia.casestatus.client.ClientCaseListActivity
import com.calralia.casestatus.environment.EnvironmentChangerDialog
import com.calralia.casestatus.firm.FirmActivity
import com.calralia.casestatus.firm.FirmViewModel
import com.calralia.casestatus.language.LanguageSelectorActivity
import com.calralia.casestatus.models.Client
import com.calralia.casestatus.models.UserChild
import com.calralia.casestatus.shared.AppErrorActivity
import com.calralia.casestatus.shared.BaseActivity
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.DeviceUtilities
import com.calralia.casestatus.shared.DisclaimerDialog
import com.calralia.casestatus.shared.NumberPadFragment
import com.calralia.casestatus.util.FeatureFlags
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class SignInActivity : BaseActivity(), BaseFragment.BaseFragmentListener,
    NumberPadFragment.OnNumberPadFragmentListener,
    DisclaimerDialog.OnDisclaimerDialogListener {

    private lateinit var navController: NavController
    private var timeWhenTouchStarted = 0L

    private lateinit var authenticationViewModel: AuthenticationViewModel
    private lateinit var firmViewModel: FirmViewModel

    private var hasAppAccess: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)

        authenticationViewModel = ViewModelProvider(this)[AuthenticationViewModel::class.java]
        firmViewModel = ViewModelProvider(this)[FirmViewModel::class.java]

        authenticationViewModel.otpRequestStatus.observe(this) { otpRequestSuccessful ->
            if (otpRequestSuccessful == true) {
                onOtpRequestSuccessful()
            }
        }

        authenticationViewModel.verificationStatus.observe(this) { verificationSuccessful ->
            if (verificationSuccessful == true) {
                // The flag is written before routing starts, so it is already set when the next
                // activity opens.
                val editor = sharedPreferences.edit()
                editor.putBoolean("LOGGED_IN", true)
                editor.apply()
                onVerificationSuccessful()
            }
        }

        authenticationViewModel.client.observe(this) {
            processClient(it)
        }

        firmViewModel.userChildren.observe(this) {

            val editor = sharedPreferences.edit()
            // The firm name comes from the first child. An empty list writes null, which removes
            // the key.
            editor.putString("FIRM_NAME", it.firstOrNull()?.firm?.name)
            editor.apply()

            processUserChildren(it)

            // If there is only one child then check for app access
            if (it.size == 1) {
                // processClient reads this value. It stays null when there are several children,
                // and only an explicit false sends a client to AppErrorActivity.
                hasAppAccess = it.first().userPermissions?.hasAppAccess
            }
        }

        // Hide the action bar
        supportActionBar?.hide()

        // Set the navigation controller
        navController = findNavController(R.id.sign_in_fragment)

        // The progress bar is shown first. checkLogin hides it only when there is no token; with a
        // token it stays up until routing finishes.
        showProgressBar(true)
        checkLogin()
        // This registers the observer. A failed child fetch logs the user out.
        unableToRetrieveChildren()
        checkPostNotification()
    }

    private fun checkPostNotification() {

        // The notification permission only needs a runtime request from API 33 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // Request permission
                ActivityCompat.requestPermissions(this, arrayOf(POST_NOTIFICATIONS), 1)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (event != null && event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.actionIndex == 1) {

            // Time when second touch started
            timeWhenTouchStarted = System.currentTimeMillis()
        }
        if (event != null && event.actionMasked == MotionEvent.ACTION_POINTER_UP) {

            // Time difference between touch start and end
            val touchDiff = System.currentTimeMillis() - timeWhenTouchStarted

            // Check if the time difference is greater than 5 seconds
            // If yes, show the environment changer dialog
            if (touchDiff > 5000) {
                showEnvironmentChangerDialog()
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Handles the back button being pressed in this activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Clearing the stored true stops the observer from getting it again and re-navigating to
        // verification after going back.
        authenticationViewModel.otpRequestStatus.value = null
        super.onBackPressed()
    }

    //region OnNumberPadFragmentListener Methods

    override fun onNumberPressed(number: String) {

        // Check where to append the number, phone number or verification code
        when (navController.currentDestination?.id) {
            // Digits go to whichever input the current screen edits. On any other screen they are
            // logged and dropped.
            R.id.fragment_phone_number -> {
                authenticationViewModel.appendToPhoneNumber(number)
            }
            R.id.fragment_verification -> {
                authenticationViewModel.appendToConfirmationCode(number)
            }
            else -> {
                Timber.e("Invalid current destination")
            }
        }
    }

    override fun onBackspacePressed() {

        // Check where to remove number from, phone number or verification code
        when (navController.currentDestination?.id) {
            R.id.fragment_phone_number -> {
                authenticationViewModel.backspacePhoneNumber()
            }
            R.id.fragment_verification -> {
                authenticationViewModel.backspaceConfirmationCode()
            }
            else -> {
                Timber.e("Invalid current destination")
            }
        }
    }

    //endregion OnNumberPadFragmentListener Methods

    //region DisclaimerDialogListener methods

    override fun onTosClicked(dialogFragment: DialogFragment) {
        // Open the terms webpage
        startActivity(getWebViewIntent(getString(R.string.disclaimer_tos_url)))
    }

    override fun onPrivacyClicked(dialogFragment: DialogFragment) {
        // Open the privacy policy webpage
        startActivity(getWebViewIntent(getString(R.string.disclaimer_privacy_url)))
    }

    //endregion DisclaimerDialogListener methods

    //private methods

    private fun checkLogin() {
        // If we are already logged in, proceed to the next Activity
        if (TokenManager.getManager().getAuthToken(this) != null) {
            onVerificationSuccessful()
        } else {
            // Hide the progress bar
            showProgressBar(false)
        }
    }

    private fun unableToRetrieveChildren() {

        // Check if there is an error
        firmViewModel.failedToRetrieveChildren.observe(this) { error ->

            // If the children could not be retrieved, log out
            if (error) logout()
        }
    }

    private fun onOtpRequestSuccessful() {

        // Navigate to the verification fragment
        if (navController.currentDestination?.id == R.id.fragment_phone_number) {
            navController.navigate(R.id.action_phone_number_fragment_to_verification_fragment)
        }
    }

    private fun onVerificationSuccessful() {

        // Clearing the stored user data means a previous child's id and type do not outlive this
        // sign-in. processUserChildren sets them again when both are present.
        TokenManager.getManager().updateUserData(this, null, null)

        firmViewModel.fetchUserChildren()
    }

    private fun processClient(client: Client) {

        // Set the language to the client's language
        val editor = sharedPreferences.edit()
        // Whichever write runs last sets the stored language, either this one or the one in
        // processUserChildren.
        editor.putString("USER_LANGUAGE", client.userLanguage)
        editor.apply()

        // Only activated cases count. Exactly one goes straight to that case. Zero, several, or
        // null cases go to the list.
        val clientCases = client.cases?.filter { it.activatedDate != null }

        if (clientCases?.size == 1) {

            // Only false blocks access. A null (unknown) value still opens the case.
            if (hasAppAccess == false) {

                updateDeviceData(client.id)

                startUserActivity(Intent(this, AppErrorActivity::class.java))
            } else {

                val intent = Intent(this, ClientCaseActivity::class.java)
                intent.putExtra(
                    "THE_CASE",
                    client.cases?.first { it.activatedDate != null }?.id
                )

                updateDeviceData(client.id)

                startUserActivity(intent)
            }

        } else {
            val intent = Intent(this, ClientCaseListActivity::class.java)

            updateDeviceData(client.id)

            startUserActivity(intent)
        }
    }

    /**
     * Starts an activity from the specified intent and finishes this activity.
     *
     * @param intent The intent of the activity to start.
     */
    private fun startUserActivity(intent: Intent) {

        // Together with finish() below, these flags keep sign-in off the back stack once the user
        // is routed on.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Mark that the activity is started from sign-in
        intent.putExtra("FROM_LOGIN", true)

        // Both conditions must hold. Otherwise the target intent starts directly.
        if (isLanguageSelectionRequired() && FeatureFlags.isTranslationLanguageSelectionEnabled())
            LanguageSelectorActivity.start(
                this,
                childId.toString(),
                userType,
                null,
                intent
            )
        else startActivity(intent)

        finish()
    }

    private fun isLanguageSelectionRequired(): Boolean {

        // When the key has never been written, the first-open state decides.
        return devicePreferences.getBoolean("LANGUAGE_SELECTION_REQUIRED", isFirstOpen)
    }

    private fun processUserChildren(userChildren: List<UserChild>) {

        // Update the user info persisted in the phone
        TokenManager.getManager().updateUserChildren(this, userChildren)

        // Type and id come from the first child only. An empty list leaves both null.
        val userType = userChildren.firstOrNull()?.type
        val userChildId = userChildren.firstOrNull()?.childId

        // Set user data for firebase
        if (userType != null && userChildId != null) {

            // Record child ID as user ID for error tracking
            FirebaseCrashlytics.getInstance().setUserId(userChildId.toString())

            // Update the token manager
            TokenManager.getManager().updateUserData(
                this,
                "$userChildId",
                userType
            )
        }

        // Set the default language of the app
        userChildren.firstOrNull()?.user?.language?.let {
            val editor = sharedPreferences.edit()
            editor.putString("USER_LANGUAGE", it)
            editor.apply()
        }

        // Check to see if there is only one user child
        if (userChildren.size == 1) {

            if (userType != null && userChildId != null) {

                // The comparison is exact and case-sensitive. A type such as "Attorney" falls
                // through to the error branch.
                if (userType == "attorney") {

                    // If there is only one and it is an attorney, go to the attorney case list
                    startUserActivity(Intent(this, AttorneyCaseListActivity::class.java))
                } else if (userType == "paralegal") {

                    // If there is only one and it is a paralegal, go to the attorney case list
                    startUserActivity(Intent(this, AttorneyCaseListActivity::class.java))
                } else if (userType == "client") {

                    // If there is only one and it is a client, go to the case status
                    authenticationViewModel.fetchClient(userChildId.toString())
                } else {
                    // Any unrecognised type of a single child ends here instead of navigating.
                    onError("FirmActivity: Error detecting user type")
                }
            } else {
                onError("FirmActivity: Error detecting user data")
            }
        } else {
            // Both zero and several children go to firm selection.
            startUserActivity(Intent(this, FirmActivity::class.java))
        }
    }

    /**
     * Show the developer an option to switch between environments
     */
    private fun showEnvironmentChangerDialog() {

        // show throws IllegalStateException once the activity state is saved. The exception is
        // logged instead of crashing.
        try {
            val environmentChangerDialog = EnvironmentChangerDialog()
            environmentChangerDialog.show(supportFragmentManager, "EnvironmentChangerDialog")
        } catch (exception: IllegalStateException) {
            Timber.e(exception, "Error showing environment changer")
        }
    }

    private fun showProgressBar(inProgress: Boolean) {

        // The progress bar and the fragment container are always toggled opposite each other.
        findViewById<View>(R.id.sign_in_progress_bar)?.visibility =
            if (inProgress) View.VISIBLE else View.GONE

        findViewById<View>(R.id.sign_in_fragment)?.visibility =
            if (inProgress) View.GONE else View.VISIBLE
    }

    private fun updateDeviceData(clientId: String?) {
        // A null client id skips both the device update and the patch.
        clientId?.let {
            val client = Client().apply {
                id = it
            }

            // Update device data first before patching the client
            DeviceUtilities.updateDeviceData(applicationContext, client)

            // Patch the client
            firmViewModel.patchClient(client)
        }
    }

    /**
     * Sign-in has no action bar to update because it is hidden in onCreate.
     */
    override fun onUpdateActionBar(isSimple: Boolean, title: String) {
    }
}

package com.calralia.casestatus.shared

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.calralia.casestatus.R
import com.calralia.casestatus.authentication.SignInActivity
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.databinding.ActionBarSimpleBinding
import com.calralia.casestatus.messages.ui.MessageListFragment
import com.calralia.casestatus.messages.ui.SendMessageDialog
import com.squareup.picasso.Picasso
import timber.log.Timber

/**
 * Base of the app's activities: preferences, the signed-in child, logout, messages to the user
 * and the firm's header logo.
 */
open class BaseActivity : AppCompatActivity(), SendMessageDialog.PermissionDialogListener,
    SendMessageDialog.SendMessageDialogListener {

    /** Session preferences ("CASE_STATUS"), cleared on logout. */
    val sharedPreferences: SharedPreferences
        get() = getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Preferences of the device ("CASE_STATUS_DEVICE"), kept on logout. */
    val devicePreferences: SharedPreferences
        get() = getSharedPreferences(DEVICE_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * True in the activity that opened first after the app was installed (or its data cleared).
     */
    var isFirstOpen = false
        private set

    /** Id of the selected child (the user's entry at a firm), or null when none is selected. */
    val childId: String?
        get() = TokenManager.getManager().getUserId(this)

    /**
     * Type of the selected child ("attorney", "paralegal" or "client"). Readable as `userType`
     * and as `getUserType()`.
     */
    @get:JvmName("userTypeValue")
    val userType: String?
        get() = TokenManager.getManager().getUserType(this)

    fun getUserType(): String? = userType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = devicePreferences
        isFirstOpen = !preferences.getBoolean(KEY_OPENED_BEFORE, false)
        if (isFirstOpen) {
            preferences.edit().putBoolean(KEY_OPENED_BEFORE, true).apply()
        }
    }

    /** An intent that shows the web page at [url]. */
    fun getWebViewIntent(url: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    /**
     * Ends the session: forgets the token and the session preferences and returns to sign-in as
     * a new task.
     */
    fun logout() {
        TokenManager.getManager().setAuthToken(this, null)
        TokenManager.getManager().updateUserData(this, null, null)
        sharedPreferences.edit().clear().apply()
        Branding.getInstance().clear()

        val intent = Intent(this, SignInActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /** Shows an error to the user and logs it. */
    fun onError(message: String) {
        Timber.e(message)
        if (!isFinishing) {
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /** Shows a short notice about input or state the screen cannot work with. */
    fun showValidationError(message: String) {
        Timber.w(message)
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Would show a notice that a newer app version is available. The server offers no such
     * notice, so there is nothing to show.
     */
    fun checkForUpdateMessage() {
    }

    /**
     * Shows the firm's logo in the header when the branding has one, otherwise the standard
     * logo.
     */
    fun updateHeaderBranding(actionBarView: View) {
        val customLogo = actionBarView.findViewById<ImageView>(R.id.header_logo_custom)
        val standardLogo = actionBarView.findViewById<ImageView>(R.id.header_logo_standard)
        val logoUrl = Branding.getInstance().logoUrl

        if (logoUrl != null && customLogo != null) {
            customLogo.visibility = View.VISIBLE
            standardLogo?.visibility = View.GONE
            Picasso.get().load(logoUrl).into(customLogo)
        } else {
            customLogo?.visibility = View.GONE
            standardLogo?.visibility = View.VISIBLE
        }
    }

    /**
     * Fetches the case named by the extra "THE_CASE" into [caseViewModel], unless it holds one (a
     * recreated activity keeps the case it had); without the extra the screen closes.
     */
    fun fetchCaseOfIntent(caseViewModel: CaseViewModel) {
        val caseId = intent.getStringExtra("THE_CASE")
        if (caseId == null) {
            showValidationError("Case id not found")
            finish()
        } else if (caseViewModel.case.value == null) {
            caseViewModel.fetchCase(caseId)
        }
    }

    /** A case screen's action bar: [caseBar], or [simpleBar] with [title] when [isSimple]. */
    fun showCaseActionBar(caseBar: View, simpleBar: ActionBarSimpleBinding, isSimple: Boolean, title: String) {
        if (isSimple) {
            simpleBar.actionBarSimpleTitle.text = title
        }
        val view = if (isSimple) simpleBar.root else caseBar
        if (supportActionBar?.customView !== view) {
            supportActionBar?.setCustomView(view, ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT))
        }
    }

    fun hideVirtualKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The send-message dialog is about to ask for a permission. It asks through this activity
     * itself (request codes 10002 storage, 10003 write storage, 10004 camera), and the result
     * arrives in onRequestPermissionsResult, so nothing more is needed here.
     */
    override fun onPermissionsDialogInflated() {
        Timber.d("Permission dialog requested by %s", javaClass.simpleName)
    }

    companion object {
        const val PREFERENCES_NAME = "CASE_STATUS"
        const val DEVICE_PREFERENCES_NAME = "CASE_STATUS_DEVICE"
        private const val KEY_OPENED_BEFORE = "OPENED_BEFORE"
    }

    // The case screens host the message list and its send dialog: the bar hides while the dialog is open,
    // and permission answers (10002 storage, 10004 camera) go to the message list.
    override fun onSendMessageDialogOpen() {
        supportActionBar?.setShowHideAnimationEnabled(false)
        supportActionBar?.hide()
    }

    override fun onSendMessageDialogClose() {
        supportActionBar?.setShowHideAnimationEnabled(false)
        supportActionBar?.show()
    }

    override fun onSendButtonPressed() {
    }

    override fun onSentFile() {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        val messageList = supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MessageListFragment>().firstOrNull()
        when (requestCode) {
            10002 -> messageList?.readStoragePermissionSet(granted)
            10004 -> messageList?.cameraPermissionSet(granted)
        }
    }
}

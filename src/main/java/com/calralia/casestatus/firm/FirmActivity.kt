/*
 * Hosts the firm selection screen. It sets up a white custom action bar whose profile icon shows
 * and hides a profile panel, and it routes the user when FirmListFragment reports a picked entry.
 * An activity-scoped FirmViewModel carries two results: userChildren fills the profile name, and
 * client decides which client case screen opens. Picking an entry first checks app access, then
 * stores the child id and type in TokenManager, then either starts the attorney case list or
 * fetches the client and waits for the client observer.
 */
package com.calralia.casestatus.firm

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.calralia.casestatus.R
import com.calralia.casestatus.attorney.AttorneyCaseListActivity
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.client.ClientCaseActivity
import com.calralia.casestatus.client.ClientCaseListActivity
import com.calralia.casestatus.databinding.ActivityFirmBinding
import com.calralia.casestatus.firm.FirmListFragment.FirmListFragmentListener
import com.calralia.casestatus.models.Client
import com.calralia.casestatus.models.User
import com.calralia.casestatus.models.UserChild
import com.calralia.casestatus.shared.AppErrorActivity
import com.calralia.casestatus.shared.BaseActivity
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.DeviceUtilities
import com.calralia.casestatus.shared.DisclaimerDialog
import com.calralia.casestatus.shared.DisclaimerDialog.OnDisclaimerDialogListener

class FirmActivity: BaseActivity(), FirmListFragmentListener, OnDisclaimerDialogListener {

    private lateinit var binding: ActivityFirmBinding
    private lateinit var navController: NavController
    private lateinit var viewModel: FirmViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureActionBar()
        configureUserProfile()

        // Scoped to this activity, so FirmListFragment gets the same instance through
        // ViewModelProvider(activity), and the list it requests with fetchUserChildren also
        // reaches this observer.
        viewModel = ViewModelProvider(this).get(FirmViewModel::class.java)
        viewModel.userChildren.observe(this, Observer {
            if (it.isNotEmpty()) {
                // Only the first entry's user is shown. An empty list or a null user leaves the
                // profile name as it was.
                it.first().user?.let { user -> updateProfileViews(user) }
            }
        })
        // The client result arrives here only after onFirmSelected calls fetchClient for a
        // "client" entry.
        viewModel.client.observe(this, Observer { client ->
            processClient(client)
        })
    }

    override fun onStart() {
        super.onStart()
        navController = findNavController(R.id.firm_host_fragment)
        // Resets the Branding singleton each time the activity starts, including when the user
        // comes back from a screen opened here.
        Branding.getInstance().clear()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs after every resume, not only after the first creation.
        checkForUpdateMessage()
    }

    // OnDisclaimerDialogListener
    override fun onTosClicked(dialogFragment: DialogFragment) {
        val url =  getString(R.string.disclaimer_tos_url)
        startActivity(getWebViewIntent(url))
    }

    override fun onPrivacyClicked(dialogFragment: DialogFragment) {
        val url =  getString(R.string.disclaimer_privacy_url)
        startActivity(getWebViewIntent(url))
    }

    // FirmListFragmentListener
    override fun onFirmSelected(userChild: UserChild) {
        val userId = userChild.childId?.toString()
        val userType = userChild.type
        val permissions = userChild.userPermissions
        // Only an explicit false blocks access. Null permissions or a null hasAppAccess fall
        // through to normal routing. The firm name extra may itself be null.
        if (permissions != null && permissions.hasAppAccess == false) {
            val intent = Intent(this, AppErrorActivity::class.java)
            intent.putExtra("FIRM_NAME", userChild.firm?.name)
            startActivity(intent)
        } else {
            if (userId != null && userType != null) {
                // Runs before the type is checked, so an unrecognised type still overwrites the
                // stored user data before onError is called.
                TokenManager.getManager().updateUserData(this, userId, userType)
                // Attorneys and paralegals open the same list screen. A client opens nothing yet;
                // processClient opens a screen once the fetched client is observed.
                when (userChild.type) {
                    "attorney" -> {
                        val intent = Intent(this, AttorneyCaseListActivity::class.java)
                        startActivity(intent)
                    }
                    "paralegal" -> {
                        val intent = Intent(this, AttorneyCaseListActivity::class.java)
                        startActivity(intent)
                    }
                    "client" -> {
                        viewModel.fetchClient(userId)
                    }
                    else -> {
                        onError("FirmActivity: Error detecting user type")
                    }
                }
            } else {
                onError("FirmActivity: Error detecting user data")
            }
        }
    }

    // Private functions
    private fun processClient(client: Client) {
        // Only activated cases count. For example, three cases with one activated gives size 1, so
        // the single case screen opens. Zero or two activated cases, or null cases (where size is
        // null, not 1), open the list screen.
        val cases = client.cases?.filter { case -> case.activatedDate != null }
        if (cases?.size == 1) {
            val intent = Intent(this, ClientCaseActivity::class.java)
            // Filters the original list again. The first activated case is the same single case
            // that was counted above.
            intent.putExtra("THE_CASE", client.cases?.first { case ->
                case.activatedDate != null }?.id)
            // Device data is sent before the next screen starts, in both branches.
            updateDeviceData(client.id)
            startActivity(intent)
        } else {
            val intent = Intent(this, ClientCaseListActivity::class.java)
            updateDeviceData(client.id)
            startActivity(intent)
        }
    }

    private fun configureActionBar() {
        val customView = View.inflate(this, R.layout.action_bar_firm, null)
        val layoutParams = ActionBar.LayoutParams(
            ActionBar.LayoutParams.MATCH_PARENT,
            ActionBar.LayoutParams.MATCH_PARENT)
        // With only DISPLAY_SHOW_CUSTOM set, the title and home icon are hidden, and the custom
        // view fills the bar through the MATCH_PARENT params.
        supportActionBar?.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar?.setCustomView(customView, layoutParams)
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, R.color.white)))
        window.statusBarColor = ContextCompat.getColor(this, R.color.primaryBlue)

        findViewById<ImageView>(R.id.action_bar_firm_profile).setOnClickListener {
            val profileLayout: FrameLayout = findViewById(R.id.firm_profile_layout)
            // Only GONE counts as hidden. A panel set to INVISIBLE would be switched to GONE
            // rather than shown.
            profileLayout.visibility = if (profileLayout.visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }

    private fun configureUserProfile() {
        findViewById<Button>(R.id.user_profile_close).setOnClickListener {
            findViewById<View>(R.id.firm_profile_layout).visibility = View.GONE
        }
        findViewById<Button>(R.id.user_profile_disclaimer).setOnClickListener {
            val dialog = DisclaimerDialog()
            dialog.show(supportFragmentManager, "disclaimer_dialog")
        }
        findViewById<Button>(R.id.user_profile_logout).setOnClickListener {
            logout()
        }
    }

    private fun updateProfileViews(user: User) {
        // A missing name view is skipped instead of throwing.
        findViewById<TextView>(R.id.user_profile_name)?.let {
            it.text = user.name
        }
    }

    private fun updateDeviceData(clientId: String?) {
        // A null client id skips both the device update and the patch. Otherwise a new Client
        // carrying only the id goes to DeviceUtilities and then to patchClient.
        clientId?.let {
            val client = Client().apply {
                this.id = it
            }
            DeviceUtilities.updateDeviceData(applicationContext, client)
            viewModel.patchClient(client)
        }
    }
}

/*
 * Shows the signed-in client's cases on a screen that starts with a progress bar and then switches
 * to a view flipper with one of three pages: a list of activated cases, an empty-list page, or a
 * request-access page. onCreate sets up the binding, custom action bar and swipe refresh, then
 * observes the client LiveData from ClientViewModel. Each emission stops the refresh spinner and
 * rebuilds the views. The client is fetched with the user id from TokenManager on every resume and
 * on every swipe, so data reloads whenever the screen comes back to the front. The profile panel's
 * disclaimer dialog reports its link clicks back through the listener methods at the end.
 */
package com.calralia.casestatus.client

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calralia.casestatus.R
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.databinding.ActivityClientCaseListBinding
import com.calralia.casestatus.firm.FirmViewModel
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.Client
import com.calralia.casestatus.models.Firm
import com.calralia.casestatus.registration.RegistrationActivity
import com.calralia.casestatus.shared.BaseActivity
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.DisclaimerDialog
import android.content.Context
import java.util.Locale

class ClientCaseListActivity : BaseActivity(), DisclaimerDialog.OnDisclaimerDialogListener {

    private lateinit var clientViewModel: ClientViewModel
    private lateinit var firmViewModel: FirmViewModel
    private lateinit var binding: ActivityClientCaseListBinding

    private var swipeLayout: SwipeRefreshLayout? = null
    private var actionBar: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClientCaseListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The progress bar stays visible until the first client arrives, because only updateViews
        // hides it.
        showProgressBar()
        configureActionBar()
        configureSwipeLayout()

        clientViewModel = ViewModelProvider(this).get(ClientViewModel::class.java)
        firmViewModel = ViewModelProvider(this).get(FirmViewModel::class.java)

        // Resume and swipe fetches both end here, so the spinner is cleared in one place;
        // updateViews needs a non-null client.
        clientViewModel.getClient().observe(this, { client ->
            swipeLayout?.isRefreshing = false
            updateViews(client!!)
        })

        firmViewModel.fetchUserChildren()
    }

    public override fun onPostResume() {
        super.onPostResume()
        // This runs on every resume, not just after creation, so returning from a case or from
        // registration reloads the list.
        fetchClient()
        checkForUpdateMessage()
    }

    private fun showProgressBar() {
        findViewById<View>(R.id.client_case_progress_bar).visibility = View.VISIBLE
        findViewById<View>(R.id.client_case_view_flipper).visibility = View.GONE
    }

    private fun updateViews(client: Client) {
        binding.clientCaseProgressBar.visibility = View.GONE
        binding.clientCaseViewFlipper.visibility = View.VISIBLE

        // A null case list counts as empty, and only cases with an activatedDate are shown.
        val cases = client.cases ?: listOf()
        val activatedCases = ArrayList<Case>()
        for (case in cases) {
            if (case.activatedDate != null) {
                activatedCases.add(case)
            }
        }

        // With no cases the empty page is shown. With three cases and none activated, the
        // request-access page is shown. With three cases and one activated, the list shows that
        // one case.
        if (cases.isEmpty()) {
            configureCaseEmptyListViews()
        } else if (activatedCases.isEmpty() && !cases.isEmpty()) {
            configureRequestAccessViews(client.firm)
        } else {
            configureCaseListViews(activatedCases)
        }

        actionBar?.let { updateHeaderBranding(it) }
        swipeLayout?.setBackgroundColor(Branding.getInstance().primaryColor)

        configureUserProfile()
    }

    private fun configureCaseListViews(activatedCases: List<Case>) {
        val recyclerView = binding.clientCaseRecyclerView

        recyclerView.layoutManager = LinearLayoutManager(this)

        // This reads the LiveData value that the observer has just delivered, so the firm matches
        // the client being drawn.
        val firm = clientViewModel.getClient().value?.firm
        val adapter = ClientCaseRecyclerViewAdapter(this, activatedCases, firm, ::onCaseSelected, ::logout)
        recyclerView.adapter = adapter

        // The page is picked by the child's index rather than a fixed position, so reordering the
        // flipper's children in the layout does not break it.
        binding.clientCaseViewFlipper.displayedChild = binding.clientCaseViewFlipper.indexOfChild(binding.clientCaseRecyclerView)
    }

    private fun configureActionBar() {
        actionBar = View.inflate(this, R.layout.action_bar_client, null)
        val params = ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(actionBar, params)


        actionBar?.findViewById<View>(R.id.action_bar_profile_button)?.setOnClickListener {
            // Each click toggles the profile panel between GONE and VISIBLE.
            binding.clientCaseProfileLayout.root.visibility = if (binding.clientCaseProfileLayout.root.visibility == View.GONE) View.VISIBLE else View.GONE
        }
        // The profile button starts hidden; only the empty-list and request-access pages reveal
        // it.
        actionBar?.findViewById<View>(R.id.action_bar_profile_button)?.visibility = View.GONE
    }

    private fun configureSwipeLayout() {
        swipeLayout = findViewById(R.id.client_case_swipe_layout)
        swipeLayout?.setOnRefreshListener {
            fetchClient()
        }
    }

    private fun configureCaseEmptyListViews() {
        actionBar?.findViewById<View>(R.id.action_bar_profile_button)?.visibility = View.VISIBLE

        // Third page of the flipper holds the empty-list view
        binding.clientCaseViewFlipper.displayedChild = 2

        binding.fillOutFormButton.setOnClickListener {
            val intent = Intent(this, RegistrationActivity::class.java)
            startActivity(intent)
        }

        binding.logoutButton.setOnClickListener { logout() }
    }

    private fun configureRequestAccessViews(firm: Firm?) {
        actionBar?.findViewById<View>(R.id.action_bar_profile_button)?.visibility = View.VISIBLE
        binding.clientCaseViewFlipper.displayedChild = binding.clientCaseViewFlipper.indexOfChild(binding.clientCaseRequestAccess)
        binding.clientCaseRequestAccessButton.setTextColor(Branding.getInstance().primaryColor)

        // The waiting request is posted only when the firm has an id, but the text still changes
        // and the button hides either way.
        binding.clientCaseRequestAccessButton.setOnClickListener { view ->
            firm?.id?.let { clientViewModel.postClientWaiting(it) }
            binding.clientCaseRequestAccessText.text = getString(R.string.case_request_access_text)
            view.visibility = View.GONE
        }

        // The message takes the plural label and then the singular label, both lowercased by
        // getCaseLabel.
        binding.clientCaseRequestAccessText.text = getString(R.string.case_empty_list_inactive, getCaseLabel(this, firm, true), getCaseLabel(this, firm))
        binding.clientCaseRequestAccessButton.visibility = View.VISIBLE
    }

    private fun onCaseSelected(c: Case) {
        val intent = Intent(this, ClientCaseActivity::class.java)
        // The case travels as its id under the extra key "THE_CASE", not as the whole object.
        intent.putExtra("THE_CASE", c.id)
        startActivity(intent)
    }

    private fun fetchClient() {
        val userId = TokenManager.getManager().getUserId(this)
        // Without a user id nothing is fetched, so after a swipe the observer never fires and the
        // refresh spinner is not cleared.
        if (userId != null) {
            clientViewModel.fetchClient(userId)
        } else {
            showValidationError("User id not found")
        }
    }

    /**
     * The firm's own label wins, and the string resource is used only when the firm or its label
     * is null. For example, a firm label "Matters" with isPlural true returns "matters" under the
     * default locale.
     */
    private fun getCaseLabel(context: Context, firm: Firm?, isPlural: Boolean = false): String {
        val caseLabel: String = if (isPlural) {
            firm?.caseLabelPlural ?: context.getString(R.string.case_label_plural)
        } else {
            firm?.caseLabelSingular ?: context.getString(R.string.case_label_singular)
        }
        return caseLabel.lowercase(Locale.getDefault())
    }

    private fun configureUserProfile() {
        binding.clientCaseProfileLayout.userProfileClose.setOnClickListener { binding.clientCaseProfileLayout.root.visibility = View.GONE }
        binding.clientCaseProfileLayout.userProfileDisclaimer.setOnClickListener { DisclaimerDialog().show(supportFragmentManager, "disclaimer_dialog") }
        binding.clientCaseProfileLayout.userProfileLogout.setOnClickListener { logout() }
    }

    /**
     * Both disclaimer links resolve a URL from string resources and open it through
     * getWebViewIntent; the dialog argument is not used.
     */
    override fun onTosClicked(dialogFragment: DialogFragment) {
        val url = getString(R.string.disclaimer_tos_url)
        startActivity(getWebViewIntent(url))
    }

    override fun onPrivacyClicked(dialogFragment: DialogFragment) {
        val url = getString(R.string.disclaimer_privacy_url)
        startActivity(getWebViewIntent(url))
    }
}

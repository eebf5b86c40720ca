/*
 * Shows a screen that requests the notification-posting permission on Android 13 and later and
 * hands navigation back to the hosting activity. The host must implement
 * NotificationViewController. Whenever the shared case changes, setupViews lets that controller
 * adjust its views, and the home button restores them. The action bar is tinted with the
 * branding's primary color when the view is created and again on each case update.
 */
package com.calralia.casestatus.status

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.calralia.casestatus.databinding.NotificationPermissionBinding
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel

class NotificationPermissionFragment : BaseFragment() {
    lateinit var binding: NotificationPermissionBinding
    private lateinit var caseViewModel: CaseViewModel
    /**
     * Holds the host activity, checked in onAttach; RuntimeException is thrown when the host does
     * not implement the interface.
     */
    private var bottomNavViewController: NotificationViewController? = null

    interface NotificationViewController {
        fun setupViews()
        fun restoreViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        bottomNavViewController = if (context is NotificationViewController) {
            context
        } else {
            throw RuntimeException("$context must implement NotificationViewController")
        }
    }

    override fun onStart() {
        super.onStart()

        activity?.let {
            // The view model is fetched from the activity, so this screen sees the same case as
            // the rest of the host.
            caseViewModel = ViewModelProvider(it)[CaseViewModel::class.java]
        }

        baseFragmentListener?.onUpdateActionBar(true, "")

        // The observer is attached in onStart, so it is registered again on each start of the
        // fragment.
        caseViewModel.case.observe(viewLifecycleOwner) {
            view?.apply {
                setupViews()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NotificationPermissionBinding.inflate(inflater, container, false)
        // Applies the brand's primary color right away, before any case data has arrived.
        requireActivity().actionBar?.setBackgroundDrawable(ColorDrawable(Branding.getInstance().primaryColor))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNotification()
    }

    private fun setupViews() {
        bottomNavViewController?.setupViews()

        binding.navigateHome.setOnClickListener {
            bottomNavViewController?.restoreViews()
        }

        requireActivity().actionBar?.setBackgroundDrawable(ColorDrawable(Branding.getInstance().primaryColor))
    }

    private fun setupNotification() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request; the result, with request code 1, is delivered to the
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                // Ask for 'POST_NOTIFICATIONS' while it is not granted
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
            }
        }
    }
}

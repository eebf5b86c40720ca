/*
 * Shows which server is chosen and its base URL, and switches between production and staging
 * through the shared Environment instance. Each switch is saved at once and the shown values are
 * refreshed.
 */
package com.calralia.casestatus.environment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.DialogEnvironmentChangerBinding

/**
 * Developer switch between the production and staging servers. Shows the current choice and URL.
 */
class EnvironmentChangerDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so no views are held after the view is
     * gone.
     */
    private var binding: DialogEnvironmentChangerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogEnvironmentChangerBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.environmentCloseButton.setOnClickListener { dismiss() }
        binding.environmentProductionButton.setOnClickListener { select(Environment.PRODUCTION) }
        binding.environmentStagingButton.setOnClickListener { select(Environment.STAGING) }
        updateViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun select(name: String) {
        Environment.getInstance().setEnvironment(requireContext(), name)
        updateViews()
    }

    private fun updateViews() {
        val environment = Environment.getInstance()
        // getEnvironmentName reloads the saved choice into the shared instance, and getApiUrl
        // reads it afterwards, so this call must come first. The shown URL can be the
        // system-property override instead of the chosen server's.
        binding?.environmentCurrentSetting?.text = getString(
            if (environment.getEnvironmentName(requireContext()) == Environment.STAGING) R.string.environment_staging
            else R.string.environment_production
        )
        binding?.environmentCurrentUrl?.text = environment.getApiUrl()
    }
}

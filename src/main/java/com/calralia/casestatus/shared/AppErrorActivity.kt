package com.calralia.casestatus.shared

import android.os.Bundle
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.ActivityErrorViewBinding

/**
 * Tells the user that the firm has not turned on app access for them.
 */
class AppErrorActivity : BaseActivity() {

    private lateinit var binding: ActivityErrorViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityErrorViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The firm picker passes the name as an extra; sign-in has stored it as a preference.
        val firmName = intent.getStringExtra(FIRM_NAME) ?: sharedPreferences.getString(FIRM_NAME, null)
        if (!firmName.isNullOrBlank()) {
            binding.errorDescription.text = getString(R.string.app_error_description_firm, firmName)
        }

        binding.navigateHome.setOnClickListener { navigateHome() }
    }

    /**
     * Reached from sign-in, there is no other screen to go back to, and starting sign-in again
     * would route here again: home is a fresh sign-in. From the firm picker, home is that picker.
     */
    private fun navigateHome() {
        if (intent.getBooleanExtra(FROM_LOGIN, false)) {
            logout()
        } else {
            finish()
        }
    }

    companion object {
        private const val FIRM_NAME = "FIRM_NAME"
        private const val FROM_LOGIN = "FROM_LOGIN"
    }
}

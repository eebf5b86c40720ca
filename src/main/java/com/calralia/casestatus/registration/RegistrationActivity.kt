package com.calralia.casestatus.registration

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.ActivityRegistrationBinding
import com.calralia.casestatus.environment.Environment
import com.calralia.casestatus.shared.BaseActivity

/**
 * The firm's registration form, shown in a web view, for a client who has no cases yet.
 */
class RegistrationActivity : BaseActivity() {

    private lateinit var binding: ActivityRegistrationBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The form's pages stay inside the web view.
        binding.webview.webViewClient = WebViewClient()
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl(getRegistrationUrl())

        binding.logoutButton.setOnClickListener { logout() }
    }

    private fun getRegistrationUrl(): String =
        getString(R.string.registration_url, Environment.getInstance().load(this).getApiUrl())
}

/*
 * Shows the phone-number entry screen. It displays the shared view model's digits, formatted as
 * they are typed. Its next button swaps itself for a progress bar and asks the view model to
 * request a code using the picker's country prefix, and the bar is hidden again once the request
 * status becomes true or false. A disclaimer dialog that cannot be cancelled is shown the first
 * time, and this is remembered in shared preferences.
 */
package com.calralia.casestatus.authentication

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.calralia.casestatus.R
import com.calralia.casestatus.shared.DisclaimerDialog
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.rilixtech.widget.countrycodepicker.CountryCodePicker

class PhoneNumberFragment: Fragment() {
    private lateinit var viewModel: AuthenticationViewModel
    /**
     * Always formats with US rules, whatever country the picker shows.
     */
    private val formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter("US")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.let {
            // Scoped to the activity, so other screens in it share the same number, code and
            // statuses.
            viewModel = ViewModelProvider(it).get(AuthenticationViewModel::class.java)
        }
        val rootView = inflater.inflate(R.layout.fragment_phone_number, container, false)
        setupViews(rootView)
        viewModel.phoneNumber.observe(viewLifecycleOwner) { newValue ->
            updateViews(rootView, formatPhoneNumber(newValue))
        }
        // null means the request is still pending, so only a true or false result restores the
        // button.
        viewModel.otpRequestStatus.observe(viewLifecycleOwner) { newValue ->
            if (newValue != null) {
                showProgressBar(false)
            }
        }
        checkDisclaimer()
        return rootView
    }

    private fun setupViews(view: View) {
        view.findViewById<Button>(R.id.phone_number_disclaimer_button)?.let {
            it.setOnClickListener {
                showDisclaimer()
            }
        }
        view.findViewById<Button>(R.id.phone_number_next_button)?.let {
            it.setOnClickListener {
                showProgressBar(true)
                // Read at click time, with a leading plus such as "+1".
                val countryCode = view.findViewById<CountryCodePicker>(R.id.phone_number_ccp).selectedCountryCodeWithPlus
                viewModel.requestCode(countryCode)
            }
        }
    }

    private fun updateViews(view: View, newValue: String) {
        view.findViewById<TextView>(R.id.phone_number_view).text = newValue
    }

    private fun checkDisclaimer() {
        val sharedPref = activity?.getSharedPreferences(
            "CASE_STATUS", Context.MODE_PRIVATE
        )
        // Defaults to false when preferences are unavailable or unset.
        val show = sharedPref?.getBoolean("SHOWN_DISCLAIMER", false) ?: false
        if (!show) {
            showDisclaimer()
            // Written right after the first showing, so later views skip the dialog.
            sharedPref?.edit()?.putBoolean("SHOWN_DISCLAIMER", true)?.apply()
        }
    }

    private fun showDisclaimer() {
        activity?.let {
            val dialog = DisclaimerDialog()
            // Back presses and outside taps do not dismiss it.
            dialog.isCancelable = false
            dialog.show(it.supportFragmentManager, "disclaimerDialog")
        }
    }

    private fun formatPhoneNumber(phoneNumber: String): String {
        // Resets the formatter so the whole string is formatted from scratch; each character is
        // fed in order and only the last output is kept, so an empty number gives an empty string.
        formatter.clear()
        var phoneFormatted = ""
        for (c in phoneNumber) {
            phoneFormatted = formatter.inputDigitAndRememberPosition(c)
        }
        return phoneFormatted
    }

    private fun showProgressBar(inProgress: Boolean) {
        // view is null once the fragment's view is gone, which makes this a no-op.
        view?.findViewById<View>(R.id.phone_number_next_progress_bar)?.visibility =
            if (inProgress) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.phone_number_next_button)?.visibility =
            if (inProgress) View.GONE else View.VISIBLE
    }
}

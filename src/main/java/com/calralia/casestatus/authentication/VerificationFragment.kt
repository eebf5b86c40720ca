package com.calralia.casestatus.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.calralia.casestatus.databinding.FragmentVerificationBinding

/**
 * Code entry after the code was texted. Digits arrive through the number pad and the activity;
 * this screen shows the code, sends it for checking and can ask for a new one. A wrong code
 * leaves the user here, and the view model shows why.
 */
class VerificationFragment : Fragment() {

    private var binding: FragmentVerificationBinding? = null
    private lateinit var viewModel: AuthenticationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity())[AuthenticationViewModel::class.java]
        val binding = FragmentVerificationBinding.inflate(inflater, container, false)
        this.binding = binding

        showNextProgressBar(false)
        showResendProgressBar(false)

        binding.verificationNextButton.setOnClickListener {
            showNextProgressBar(true)
            viewModel.verifyConfirmationCode()
        }
        binding.verificationResendCodeButton.setOnClickListener {
            showResendProgressBar(true)
            viewModel.reRequestCode()
        }

        viewModel.confirmationCode.observe(viewLifecycleOwner) { code ->
            binding.verificationCodeText.setText(code)
            binding.verificationCodeText.setSelection(binding.verificationCodeText.text.length)
        }
        // Null means a check is still running. Success routes on from the activity; a failure
        // only brings the button back.
        viewModel.verificationStatus.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                showNextProgressBar(false)
            }
        }
        viewModel.otpRequestStatus.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                showResendProgressBar(false)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showNextProgressBar(inProgress: Boolean) {
        binding?.verificationNextProgressBar?.root?.visibility = if (inProgress) View.VISIBLE else View.GONE
        binding?.verificationNextButton?.visibility = if (inProgress) View.GONE else View.VISIBLE
    }

    private fun showResendProgressBar(inProgress: Boolean) {
        binding?.verificationResendCodeProgressBar?.root?.visibility = if (inProgress) View.VISIBLE else View.GONE
        binding?.verificationResendCodeButton?.visibility = if (inProgress) View.GONE else View.VISIBLE
    }
}

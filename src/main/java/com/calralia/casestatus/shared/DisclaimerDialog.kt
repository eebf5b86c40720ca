/*
 * Shows the disclaimer dialog and hands its terms and privacy buttons to the host activity, while
 * OK dismisses it from within.
 */
package com.calralia.casestatus.shared

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calralia.casestatus.databinding.DialogFragmentDisclaimerBinding

/**
 * The disclaimer. Terms and privacy buttons are passed to the host activity, which implements
 * [OnDisclaimerDialogListener]; OK closes the dialog.
 */
class DisclaimerDialog : DialogFragment() {

    private var listener: OnDisclaimerDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves the listener null, and then the
        // terms and privacy buttons do nothing.
        listener = context as? OnDisclaimerDialogListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the dialog holds no reference to an activity it has left.
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentDisclaimerBinding.inflate(inflater, container, false)
        binding.disclaimerTosButton.setOnClickListener {
            // The dialog passes itself so the host can act on it, for instance dismiss it.
            listener?.onTosClicked(this)
        }
        binding.disclaimerPrivacyButton.setOnClickListener {
            listener?.onPrivacyClicked(this)
        }
        binding.disclaimerOkButton.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    interface OnDisclaimerDialogListener {
        fun onTosClicked(dialogFragment: DialogFragment)
        fun onPrivacyClicked(dialogFragment: DialogFragment)
    }
}

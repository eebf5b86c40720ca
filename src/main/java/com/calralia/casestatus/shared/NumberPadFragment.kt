/*
 * A digit pad fragment that turns each key press into a call on its host activity; the pad keeps
 * no entered text, so the host builds and shows the number itself.
 */
package com.calralia.casestatus.shared

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calralia.casestatus.databinding.FragmentNumberPadBinding

/**
 * On-screen digit pad. Each key press goes to the host activity, which implements
 * [OnNumberPadFragmentListener].
 */
class NumberPadFragment : Fragment() {

    private var listener: OnNumberPadFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface is refused with an exception on attach rather than silently
        // ignored.
        if (context is OnNumberPadFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnNumberPadFragmentListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentNumberPadBinding.inflate(inflater, container, false)
        // Pairs each key with the one-character string it reports, so pressing seven sends "7".
        val digits = listOf(
            binding.buttonNumberPadZero to "0",
            binding.buttonNumberPadOne to "1",
            binding.buttonNumberPadTwo to "2",
            binding.buttonNumberPadThree to "3",
            binding.buttonNumberPadFour to "4",
            binding.buttonNumberPadFive to "5",
            binding.buttonNumberPadSix to "6",
            binding.buttonNumberPadSeven to "7",
            binding.buttonNumberPadEight to "8",
            binding.buttonNumberPadNine to "9"
        )
        for ((button, digit) in digits) {
            // The listener is read at click time, so presses arriving after detach, when it is
            // null, are dropped.
            button.setOnClickListener { listener?.onNumberPressed(digit) }
        }
        // Backspace has its own callback and carries no digit.
        binding.buttonNumberPadBackspace.setOnClickListener { listener?.onBackspacePressed() }
        return binding.root
    }

    interface OnNumberPadFragmentListener {
        fun onNumberPressed(number: String)
        fun onBackspacePressed()
    }
}

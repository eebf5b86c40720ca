/*
 * Shows a confirmation screen for switching the app icon to a firm-specific one or back to the
 * default, driven by the fragment arguments "firm_name", "firm_id" and "is_revert_icon". onAttach
 * takes the host activity as the listener if it implements the nested interface. onCreateView
 * inflates the binding and runs setupViews, which sets the texts, images and colours and wires the
 * buttons. Either button reports the choice to the listener and pops the back stack. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.calralia.casestatus.shared.iconProvider

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentSwapIconBinding
import com.calralia.casestatus.shared.BaseFragment

class FragmentIconProvider : BaseFragment() {

    private var _binding: FragmentSwapIconBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Stays null when the host does not implement FragmentVisibilityListener; every callback is
     * then skipped, but the buttons still close the screen.
     */
    private var listener: FragmentVisibilityListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // setupViews reads binding, so it must run after this assignment.
        _binding = FragmentSwapIconBinding.inflate(inflater, container, false )
        setupViews()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentVisibilityListener)
            listener = context
    }

    override fun onStart() {
        super.onStart()
        // Passes false and an empty title to the base fragment's action bar callback each time the
        // fragment starts; nothing happens if that listener is null.
        baseFragmentListener?.onUpdateActionBar(false,"")
    }

    private fun setupViews() {

        val message = binding.message
        val firmName = arguments?.getString("firm_name")
        val firmId =  arguments?.getString("firm_id")
        // getBoolean gives false for a missing key, and a null arguments Bundle also makes the
        // comparison false, so both cases are treated as a swap rather than a revert.
        val isRevertIcon = arguments?.getBoolean("is_revert_icon") == true

        // firmName fills the placeholder in the swap message and may be null if that argument is
        // absent.
        val messageText = if (isRevertIcon) getString(R.string.custom_icon_revert_message)
        else getString(R.string.custom_icon_message, firmName)

        message.text = messageText

        val container = binding.iconSwapContainer
        val confirmButton = binding.swapIcon
        val cancelButton = binding.cancelAction

        val headerLogo = binding.headerLogoStandard
        val roundedIcon = binding.headerRoundedIcon

        confirmButton.text = if (isRevertIcon)
            getString(R.string.revert_icon_confirm_button) else getString(R.string.icon_confirm_button)

        cancelButton.text = if (isRevertIcon)
            getString(R.string.revert_icon_cancel_button) else getString(R.string.icon_cancel_button)

        // A revert shows the default launcher icons; the text colour and container background keep
        // their layout values in this branch.
        if (isRevertIcon) {

            confirmButton.setBackgroundResource(R.drawable.big_auto_gradient_bg)
            headerLogo.setImageResource(R.mipmap.ic_launcher)
            roundedIcon.setImageResource(R.mipmap.ic_launcher_round)

        } else {

            // firmId is mapped through AppIconManager.firmIdLookup to an alias key; a null firmId
            // or an unknown id finds no match and lands in the else branch.
            when(AppIconManager.firmIdLookup[firmId]) {

                "YIAlias" -> {
                    headerLogo.setImageResource(R.drawable.yia_header_logo)
                    confirmButton.setBackgroundResource(R.drawable.bilton_blue_gradient_bg)
                    roundedIcon.setImageResource(R.mipmap.yia_icon_round)
                    confirmButton.setTextColor(-1186083)
                    container.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.yia_logo_background, null))
                }
                "FirmBetaAlias" -> {
                    confirmButton.setBackgroundResource(R.drawable.bilton_blue_gradient_bg)
                    headerLogo.setImageResource(R.drawable.bilton_logo)
                    roundedIcon.setImageResource(R.drawable.bilton_icon)
                }
                "BigAutoAlias" -> {
                    confirmButton.setBackgroundResource(R.drawable.big_auto_gradient_bg)
                    headerLogo.setImageResource(R.drawable.com_bigauto_logo)
                    roundedIcon.setImageResource(R.drawable.big_auto_rounded_icon)
                }
                "WHAlias" -> {
                    confirmButton.setBackgroundResource(R.drawable.wh_gradient_bg)
                    headerLogo.setImageResource(R.drawable.wh_logo)
                    roundedIcon.setImageResource(R.drawable.wh_rounded_icon)
                    confirmButton.setTextColor(-1186083)
                    container.setBackgroundColor(-14999514)
                }
                "LyfeLawAlias" -> {
                    confirmButton.setBackgroundResource(R.drawable.lyfe_law_gradient_bg)
                    headerLogo.setImageResource(R.drawable.lyfe_law_logo)
                    roundedIcon.setImageResource(R.drawable.lyfe_law_rounded_icon)
                }
                "FirmAlphaAlias" -> {
                    // Builds the confirm button background in code as a vertical two-colour
                    // gradient with 7-pixel rounded corners instead of a drawable resource; the
                    // header logo keeps whatever the layout sets.
                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(-4219084, -1194687)).apply {
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                        cornerRadius = 7f
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    }
                    roundedIcon.setImageResource(R.drawable.rounded_icon_min)
                    confirmButton.background = drawable
                }
                else -> {
                    // No icon is known for this firm, so the swap is cancelled and the screen closed
                    listener?.cancelIconSwap()
                    // This pop runs while the view is still being created, and the button
                    // listeners below are attached afterwards all the same.
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }

        // Confirm and cancel each pick their callback from isRevertIcon, then pop the back stack
        // so the screen closes whether or not a listener exists.
        confirmButton.setOnClickListener {
            if (isRevertIcon) {
                listener?.acknowledgeRevertIcon()
            } else {
                listener?.acknowledgeIconSwap()
            }
            requireActivity().supportFragmentManager.popBackStack()
        }

        cancelButton.setOnClickListener {
            if (isRevertIcon) {
                listener?.cancelRevertIcon()
            } else {
                listener?.cancelIconSwap()
            }
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the views are not held once the view is destroyed, since the
        // fragment itself can outlive its view.
        _binding = null
    }

    /**
     * Implemented by the host activity, with one acknowledge callback and one cancel callback for
     * each of swap and revert.
     */
    interface FragmentVisibilityListener {
        fun acknowledgeIconSwap()

        fun cancelIconSwap()

        fun acknowledgeRevertIcon()

        fun cancelRevertIcon()
    }
}

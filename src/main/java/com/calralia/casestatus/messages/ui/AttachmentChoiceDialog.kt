/*
 * Shows a list dialog offering photo, gallery or video attachment. The tapped row index is mapped
 * to an AttachmentChoice and stored under "attachment_choice" in the previous back-stack entry's
 * SavedStateHandle, where the destination beneath can read it, and then the dialog dismisses
 * itself. Cancel only logs.
 */
package com.calralia.casestatus.messages.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.calralia.casestatus.R

class AttachmentChoiceDialog : DialogFragment() {
    enum class AttachmentChoice {
        CAMERA,
        GALLERY,
        VIDEO_RECORDING
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached activity, the elvis branch throws IllegalStateException instead of
        // building a dialog.
        return activity?.let {
            // Row order fixes the indices 0, 1 and 2 that the click listener maps, so reordering
            // these strings means updating that when.
            val items =
                arrayOf(
                    requireContext().getString(R.string.messages_file_attach_photo),
                    requireContext().getString(R.string.messages_file_attach_gallery),
                    requireContext().getString(R.string.messages_file_attach_video),
                )

            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.messages_file_attach_prompt)
                .setNegativeButton(
                    R.string.common_cancel,
                ) { dialog, which ->
                    Log.d(TAG, "$dialog ($which)")
                }
                .setItems(
                    items,
                ) { dialog, which ->
                    Log.d(TAG, "$dialog ($which)")

                    // An index outside 0..2 gives null, which is still written to the saved state.
                    val choice: AttachmentChoice? =
                        when (which) {
                            0 -> AttachmentChoice.CAMERA
                            1 -> AttachmentChoice.GALLERY
                            2 -> AttachmentChoice.VIDEO_RECORDING
                            else -> null
                        }

                    // Hand the picked choice back to the previous destination
                    val backStackEntry = findNavController().previousBackStackEntry
                    // With no previous entry nothing is stored, but the dialog still dismisses.
                    backStackEntry?.savedStateHandle?.set("attachment_choice", choice)
                    dismiss()
                }
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    companion object {
        private const val TAG = "AttachmentChoiceDialog"
    }
}

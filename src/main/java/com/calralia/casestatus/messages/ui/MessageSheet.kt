/*
 * Builds and shows a bottom sheet whose buttons mirror MessageViewModel's documentTabState and
 * which list is showing. Every toggle of a filter or layout button rebuilds a whole
 * DocumentTabState from all the buttons and passes it to updateDocumentTabState, so the view model
 * holds the sheet's full selection. Choosing the list that is not showing closes the sheet and
 * then calls onShowOtherList. A new dialog and binding are created on each call.
 */
package com.calralia.casestatus.messages.ui

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.calralia.casestatus.databinding.DialogMessageSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The display options of the message and document lists, as a bottom sheet: messages or
 * documents, grid or list, and the document filters. Filter changes go straight to
 * [messageViewModel]; picking the other list calls [onShowOtherList].
 */
fun Fragment.showMessageSheet(messageViewModel: MessageViewModel, isDocumentList: Boolean, onShowOtherList: () -> Unit) {
    val dialog = BottomSheetDialog(requireContext())
    val binding = DialogMessageSheetBinding.inflate(LayoutInflater.from(requireContext()))
    val state = messageViewModel.documentTabState

    // Initial checks are set before any listener is attached, so filling in the sheet does not
    // write state back to the view model.
    binding.messages.isChecked = !isDocumentList
    binding.documents.isChecked = isDocumentList
    binding.grid.isChecked = state.isGrid
    binding.list.isChecked = !state.isGrid
    binding.myself.isChecked = state.isAuthorMyselfChecked
    binding.clients.isChecked = state.isAuthorOtherChecked
    binding.photos.isChecked = state.isPhotoChecked
    binding.videos.isChecked = state.isVideoChecked
    binding.audio.isChecked = state.isAudioChecked
    binding.files.isChecked = state.isFileChecked

    // Reads every button rather than only the one that changed, so the new state never mixes old
    // and new values.
    val update = {
        val newState = MessageViewModel.MessageViewState.DocumentTabState(
            isPhotoChecked = binding.photos.isChecked,
            isVideoChecked = binding.videos.isChecked,
            isAudioChecked = binding.audio.isChecked,
            isFileChecked = binding.files.isChecked,
            isAuthorMyselfChecked = binding.myself.isChecked,
            isAuthorOtherChecked = binding.clients.isChecked,
            isGrid = binding.grid.isChecked
        )
        messageViewModel.updateDocumentTabState(newState)
    }
    // The messages and documents buttons are left out here; switching lists is handled below and
    // is not part of the filter state.
    listOf(binding.grid, binding.list, binding.myself, binding.clients, binding.photos, binding.videos, binding.audio, binding.files)
        .forEach { button -> button.setOnCheckedChangeListener { _, _ -> update() } }

    // Checking the list that is already showing does nothing; only the other list closes the sheet
    // and switches.
    binding.messages.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked && isDocumentList) {
            dialog.dismiss()
            onShowOtherList()
        }
    }
    binding.documents.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked && !isDocumentList) {
            dialog.dismiss()
            onShowOtherList()
        }
    }
    binding.close.setOnClickListener { dialog.dismiss() }

    dialog.setContentView(binding.root)
    dialog.show()
}

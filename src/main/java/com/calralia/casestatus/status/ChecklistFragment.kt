package com.calralia.casestatus.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.calralia.casestatus.R
import com.calralia.casestatus.client.ClientViewModel
import com.calralia.casestatus.databinding.LayoutChecklistBinding
import com.calralia.casestatus.models.ChecklistItem
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.setVisible
import timber.log.Timber
import java.util.Locale

/**
 * The client case screen's checklist tab: the case's items, past-due ones marked, or the empty
 * text. The translate button shows the items in the client's language, fetched from the server
 * the first time, and the original text on the next tap. Only the firm completes items, so a
 * tapped checkbox goes back to the item's state.
 */
class ChecklistFragment : BaseFragment() {

    private var binding: LayoutChecklistBinding? = null
    private lateinit var caseViewModel: CaseViewModel
    private var items: List<CaseViewModel.TranslatableChecklistItem> = listOf()
    private var translatedLanguage: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = LayoutChecklistBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.checklistRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.checklistTranslateButton.setOnClickListener { onTranslateClicked() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        caseViewModel = ViewModelProvider(requireActivity())[CaseViewModel::class.java]
        caseViewModel.case.observe(viewLifecycleOwner) { case ->
            case.id?.let { caseViewModel.fetchChecklist(it) }
        }
        caseViewModel.checklistItems.observe(viewLifecycleOwner) { updateViews(it) }
    }

    override fun onStart() {
        super.onStart()
        baseFragmentListener?.onUpdateActionBar(false, "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun updateViews(checklistItems: List<ChecklistItem>) {
        val binding = binding ?: return
        items = checklistItems.map { CaseViewModel.TranslatableChecklistItem(it) }
        translatedLanguage = null
        binding.checklistRecyclerView.adapter = ChecklistRecyclerViewAdapter(
            items,
            { binding.checklistRecyclerView.adapter?.notifyDataSetChanged() },
            { Timber.i("Checklist item tapped, case %s", caseViewModel.case.value?.id) },
            { }
        )
        binding.checklistDescription.text = getString(R.string.checklist_empty)
        binding.checklistDescription.setVisible(items.isEmpty())
        binding.checklistSeparator.setVisible(items.isNotEmpty())
        binding.checklistTranslateButton.setVisible(items.isNotEmpty())
        binding.checklistTranslateProgressBar.setVisible(false)
    }

    /** Shows the translations, fetching them first when the language has none yet; or the originals. */
    private fun onTranslateClicked() {
        val binding = binding ?: return
        val shown = items
        if (shown.any { it.showTranslation }) {
            shown.forEach { it.showTranslation = false }
            binding.checklistRecyclerView.adapter?.notifyDataSetChanged()
            return
        }
        val language = userLanguage()
        val show = {
            shown.forEach { it.showTranslation = true }
            this.binding?.checklistRecyclerView?.adapter?.notifyDataSetChanged()
        }
        if (language == translatedLanguage) {
            show()
            return
        }
        binding.checklistTranslateButton.setVisible(false)
        binding.checklistTranslateProgressBar.setVisible(true)
        caseViewModel.translateChecklist(shown, language) {
            // The list may have been replaced (or the view destroyed) while waiting.
            if (shown === items && this.binding != null) {
                translatedLanguage = language
                this.binding?.checklistTranslateProgressBar?.setVisible(false)
                this.binding?.checklistTranslateButton?.setVisible(true)
                show()
            }
        }
    }

    /** The language the client chose, else the device's. */
    private fun userLanguage(): String =
        ViewModelProvider(requireActivity())[ClientViewModel::class.java].getClient().value?.userLanguage
            ?: Locale.getDefault().language
}

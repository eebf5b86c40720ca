/*
 * Shows a paged list of providers. For each case emission that has an id, the fragment cancels the
 * previous collection and starts collecting TreatmentViewModel.providers for the new case in the
 * view's lifecycle scope. Each PagingData from that flow goes into ProviderRecyclerViewAdapter
 * through submitData. The full-screen progress bar follows the refresh state, while the footer
 * adapter shows loading of later pages.
 */
package com.calralia.casestatus.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentTreatmentProviderListBinding
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.setVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The case's medical providers, paged. */
class ProviderListFragment : BaseFragment() {

    private var binding: FragmentTreatmentProviderListBinding? = null
    private var providerJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTreatmentProviderListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity())[TreatmentViewModel::class.java]
        val caseViewModel = ViewModelProvider(requireActivity())[CaseViewModel::class.java]

        val adapter = ProviderRecyclerViewAdapter(viewModel.locale)
        adapter.addLoadStateListener { states ->
            binding?.progressBar?.setVisible(states.refresh is LoadState.Loading)
        }
        binding?.providerListRecyclerView?.layoutManager = LinearLayoutManager(view.context)
        // The footer adapter receives the append load state, and the combined adapter is what the
        // list displays.
        binding?.providerListRecyclerView?.adapter = adapter.withLoadStateFooter(ProviderRecyclerViewAdapter.LoadStateFooter())

        caseViewModel.case.observe(viewLifecycleOwner) { case ->
            val caseId = case.id ?: return@observe
            // Cancelling first keeps two collections from submitting into the same adapter.
            // collectLatest also drops a submitData still running when newer PagingData arrives.
            providerJob?.cancel()
            // The view lifecycle scope cancels the collection when the view is destroyed.
            providerJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.providers(caseId).collectLatest { adapter.submitData(it) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        baseFragmentListener?.onUpdateActionBar(true, getString(R.string.treatment_home_medical_provider_label))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

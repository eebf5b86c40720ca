/*
 * Lists the signed-in staff member's cases in a swipe-to-refresh list backed by the
 * activity-scoped AttorneyViewModel. The host activity must implement AttorneyCaseFragmentListener
 * to receive taps, and may call fetchCases with a new search. The query is kept so that a pull to
 * refresh or a recreated view repeats the same search. The cases LiveData replaces the whole
 * adapter on each change, and loadingCases drives the refresh spinner.
 */
package com.calralia.casestatus.attorney

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.calralia.casestatus.databinding.FragmentAttorneyCaseListBinding
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding

/**
 * The signed-in attorney's or paralegal's cases, pulled to refresh and filtered by the search of
 * the host's action bar ([fetchCases]). A tap reports the case to the host.
 */
class AttorneyCaseListFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks arriving without a view find
     * null and do nothing.
     */
    private var binding: FragmentAttorneyCaseListBinding? = null
    private var listener: AttorneyCaseFragmentListener? = null
    private lateinit var attorneyViewModel: AttorneyViewModel

    /** The current search; a refresh repeats it. */
    private var query = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves this null, and taps on rows are then
        // ignored.
        listener = context as? AttorneyCaseFragmentListener
        // Shared with the host activity.
        attorneyViewModel = ViewModelProvider(requireActivity())[AttorneyViewModel::class.java]
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAttorneyCaseListBinding.inflate(inflater, container, false).apply {
            attorneyCaseSwipeLayout.setColorSchemeColors(Branding.getInstance().primaryColor)
            // A pull reruns the current search instead of resetting to all cases.
            attorneyCaseSwipeLayout.setOnRefreshListener { fetchCases(query) }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new list builds a fresh adapter, which also drops the previous scroll position.
        attorneyViewModel.cases.observe(viewLifecycleOwner) { cases ->
            binding?.attorneyCaseList?.adapter = AttorneyCaseRecyclerViewAdapter(cases) { listener?.onCaseSelected(it) }
        }
        attorneyViewModel.loadingCases.observe(viewLifecycleOwner) {
            binding?.attorneyCaseSwipeLayout?.isRefreshing = it
        }
        // After a view recreation this repeats the stored query, not "".
        fetchCases(query)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Loads the cases matching [query] ("" = all). */
    fun fetchCases(query: String) {
        // Stored first so a later pull to refresh repeats this search.
        this.query = query
        attorneyViewModel.fetchCases(query)
    }

    interface AttorneyCaseFragmentListener {
        fun onCaseSelected(case: Case)
    }
}

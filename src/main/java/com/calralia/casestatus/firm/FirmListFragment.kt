/*
 * Lists the user's firm entries in a RecyclerView and reports a tapped entry to the host activity.
 * onAttach requires the host to implement FirmListFragmentListener. onStart binds to the
 * activity-scoped FirmViewModel, clears the stored user id and type, and requests the list. Each
 * userChildren update installs a new adapter whose click handler forwards to the listener.
 */
package com.calralia.casestatus.firm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.R
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.models.UserChild

class FirmListFragment: Fragment() {

    private var listener: FirmListFragmentListener? = null
    private lateinit var viewModel: FirmViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_firm_list, container, false)
        // Set the adapter
        view.findViewById<RecyclerView>(R.id.firm_list_recycler_view)?.let {
            context?.let { context ->
                it.adapter = FirmRecyclerViewAdapter(listOf(), context) {}
                it.addItemDecoration(FirmItemDecoration(resources.getDimension(R.dimen.margin_large).toInt()))
            }
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FirmListFragmentListener) {
            listener = context
        } else {
            // A host that doesn't implement the listener fails as soon as the fragment attaches.
            throw RuntimeException("$context must implement FirmListFragmentListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that taps arriving after detach go nowhere, since updateViews calls it with a
        // safe call.
        listener = null
    }

    override fun onStart() {
        super.onStart()

        activity?.let { activity ->
            viewModel = ViewModelProvider(activity).get(FirmViewModel::class.java)
            // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
            viewModel.userChildren.observe(viewLifecycleOwner, Observer {
                view?.let { view ->
                    updateViews(view, it)
                }
            })
            // Passing nulls clears the selected child each time the list is shown. FirmActivity
            // stores the real id and type only after a pick.
            TokenManager.getManager().updateUserData(activity, null, null)
            // The list is fetched again on every start, not only the first.
            viewModel.fetchUserChildren()
        }
    }

    private fun updateViews(view: View, userChildren: List<UserChild>) {
        // Set the adapter
        view.findViewById<RecyclerView>(R.id.firm_list_recycler_view)?.let {
            context?.let { context ->
                it.adapter = FirmRecyclerViewAdapter(userChildren, context) { userChild ->
                    listener?.onFirmSelected(userChild)
                }
            }
        }
    }

    interface FirmListFragmentListener {
        fun onFirmSelected(userChild: UserChild)
    }
}

/*
 * Shows the message list of the case held by the activity's CaseViewModel, backed by the
 * activity-scoped MessageViewModel. When a case arrives, the adapter receives it and the view
 * model is pointed at it. Paged messages are then collected into the adapter while the view is at
 * least STARTED, and the adapter's refresh state drives the spinner and the empty page. Rows can
 * open the audio or video recorder; those screens post their own answer, so the fragment marks
 * that a recorder is open and refreshes the list in onResume. The binding and adapter are cleared
 * in onDestroyView, and later callbacks check them for null.
 */
package com.calralia.casestatus.messages.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.R
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.databinding.FragmentMessageListBinding
import com.calralia.casestatus.media.EXTRA_CASE_ID
import com.calralia.casestatus.media.audio.AudioRecorderActivity
import com.calralia.casestatus.media.video.VideoRecorderActivity
import com.calralia.casestatus.messages.Injection
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.setButtonEnabledStateAndOnClickAction
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The case's messages, newest at the bottom, with search and the button that opens
 * SendMessageDialog. Its navigation label is "MessageListFragment".
 */
class MessageListFragment : BaseFragment() {

    /**
     * Null outside the view's lifetime; late callbacks such as showNotice and the scroll observer
     * check it before use.
     */
    private var binding: FragmentMessageListBinding? = null
    private lateinit var caseViewModel: CaseViewModel
    private lateinit var messageViewModel: MessageViewModel
    /**
     * Kept so that onResume can refresh after a recorder returns; null once the view is destroyed.
     */
    private var adapter: MessageAdapter? = null

    /** Set when a recorder was opened: its answer is posted from there, so the list is fetched again on return. */
    private var isRecorderOpen = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        // Both view models are scoped to the activity, so other screens of that activity see the
        // same case, the same pending sends and the same filters.
        caseViewModel = ViewModelProvider(activity).get(CaseViewModel::class.java)
        messageViewModel = ViewModelProvider(activity, Injection.provideViewModelFactory(activity)).get(MessageViewModel::class.java)
        return FragmentMessageListBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val context = requireContext()

        // consumeMessageNew is read once here, so the flag set by a send is cleared as this list
        // is built and later lists start with false.
        val adapter = MessageAdapter(
            TokenManager.getManager().getUserId(context) ?: "",
            TokenManager.getManager().getUserType(context) ?: "",
            trackMessageAction = { Timber.i("Message sent, case %s", caseViewModel.case.value?.id) },
            trackAutomatedMessageAction = { Timber.i("Automated message shown, case %s", caseViewModel.case.value?.id) },
            isMessageNew = messageViewModel.consumeMessageNew(),
            toggleMessageTranslation = { message -> messageViewModel.toggleMessageTranslation(message) },
            trackViewedFile = { Timber.i("Viewed file, case %s", caseViewModel.case.value?.id) },
            recordAndSendAudio = { startRecorder(AudioRecorderActivity::class.java) },
            recordAndSendVideo = { startRecorder(VideoRecorderActivity::class.java) }
        )
        this.adapter = adapter

        // Newest first in the adapter, shown from the bottom up as in a chat.
        binding.messageList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        binding.messageList.adapter = adapter
        // In the reversed layout, position 0 is the newest message at the bottom. Inserts there,
        // such as a new or pending message, scroll it into view, while older pages inserted
        // further up leave the scroll position alone.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // This reads the fragment's binding field rather than the local, so a callback
                // arriving after onDestroyView does nothing.
                if (positionStart == 0) this@MessageListFragment.binding?.messageList?.scrollToPosition(0)
            }
        })

        binding.messageSendButton.setBackgroundColor(Branding.getInstance().primaryColor)
        // In the sheet, choosing the other list navigates to the document list.
        binding.displaySheet.setOnClickListener {
            showMessageSheet(messageViewModel, false) {
                findNavController().navigate(R.id.action_message_list_fragment_to_document_list_fragment)
            }
        }
        // Every keystroke reaches the view model, which trims the text and restarts the query only
        // when the search actually changes.
        binding.messageListSearch.searchWith { messageViewModel.searchMessages(it) }

        // This runs for each case emission; setCase ignores a case id it already has, so repeated
        // emissions do not restart paging.
        caseViewModel.case.observe(viewLifecycleOwner) { case ->
            if (case == null) return@observe
            adapter.setData(case)
            messageViewModel.setCase(case.id)
            // The send button's state comes from the case's inbound-messaging flag, taken as false
            // when unset, and the firm's singular case label; its click opens SendMessageDialog.
            binding.messageSendButton.setButtonEnabledStateAndOnClickAction(
                case.isInboundMessagingDisabled ?: false,
                case.firm?.caseLabelSingular
            ) {
                findNavController().navigate(R.id.action_message_list_fragment_to_send_message_dialog)
            }
        }

        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and restarts
        // them on return; collectLatest cancels a pending submitData as soon as newer paging data
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { messageViewModel.messages.collectLatest { adapter.submitData(it) } }
                // Only the refresh state is passed on, so loading more pages while scrolling does
                // not show the main spinner.
                launch { adapter.loadStateFlow.collect { states -> showLoadState(states.refresh, adapter.itemCount, binding.progressBar, binding.messageListFlipper) } }
            }
        }
    }

    /**
     * Each return to this screen resets the action bar and switches the view model's tab state
     * back to the message tab.
     */
    override fun onResume() {
        super.onResume()
        baseFragmentListener?.onUpdateActionBar(false, "")
        messageViewModel.showMessageTab()
        // The flag is cleared before refreshing, so one trip to a recorder causes exactly one
        // refresh.
        if (isRecorderOpen) {
            isRecorderOpen = false
            adapter?.refresh()
        }
    }

    /**
     * Setting the adapter to null unregisters the RecyclerView from it before both references are
     * dropped.
     */
    override fun onDestroyView() {
        binding?.messageList?.adapter = null
        binding = null
        adapter = null
        super.onDestroyView()
    }

    /** The answer to SendMessageDialog's storage permission request (code 10002). */
    fun readStoragePermissionSet(granted: Boolean) {
        // Only a denial is reported; a grant shows nothing.
        if (!granted) showNotice(R.string.messages_permission_storage_denied)
    }

    /** The answer to SendMessageDialog's camera permission request (code 10004). */
    fun cameraPermissionSet(granted: Boolean) {
        showNotice(if (granted) R.string.messages_permission_camera_granted else R.string.messages_permission_camera_denied)
    }

    private fun showNotice(textRes: Int) {
        // Does nothing once the view is gone.
        val view = binding?.root ?: return
        Snackbar.make(view, textRes, Snackbar.LENGTH_LONG).show()
    }

    /** Opens a recorder screen for the case; the list is fetched again on return. */
    private fun startRecorder(recorder: Class<*>) {
        // The extra carries the current case id, which is null if no case has loaded yet.
        startActivity(Intent(requireContext(), recorder).putExtra(EXTRA_CASE_ID, caseViewModel.case.value?.id))
        // Set after launching, so the onResume that follows the recorder's return sees it.
        isRecorderOpen = true
    }
}

/** Sends the search box's text to [search] as it is typed or submitted. */
internal fun SearchView.searchWith(search: (String?) -> Unit) = setOnQueryTextListener(object : SearchView.OnQueryTextListener {
    // Returning false leaves the submit to the SearchView's default handling.
    override fun onQueryTextSubmit(query: String?): Boolean {
        search(query)
        return false
    }

    // Returning true marks the text change as handled.
    override fun onQueryTextChange(newText: String?): Boolean {
        search(newText)
        return true
    }
})

/**
 * A message or document list's load state: the spinner while loading, the empty page (the
 * flipper's second child) once loaded without rows, and a failed load as a notice.
 */
internal fun showLoadState(refresh: LoadState, itemCount: Int, progressBar: View, flipper: ViewFlipper) {
    // The spinner shows only during a refresh, not while further pages are appended.
    progressBar.visibility = if (refresh is LoadState.Loading) View.VISIBLE else View.GONE
    // Child 1, the empty page, shows only when a finished refresh left no rows; loading and failed
    // refreshes keep child 0.
    flipper.displayedChild = if (refresh is LoadState.NotLoading && itemCount == 0) 1 else 0
    if (refresh is LoadState.Error) {
        // The error's own message is shown when it has one; otherwise the generic load-failure
        // string is used.
        val text = refresh.error.message ?: flipper.context.getString(R.string.messages_load_failed)
        Snackbar.make(flipper, text, Snackbar.LENGTH_LONG).show()
    }
}

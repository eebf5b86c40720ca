/*
 * Shows a paged list of the current case's message attachments and keeps its filter toggles, list
 * or grid layout and row binding in step with a shared message view model. onCreateView gets both
 * view models from the activity. onViewCreated builds the adapter, wires the toggles, search,
 * sheet and send button, and starts collecting pages and load states. Each toggle click writes
 * every checked state into the view model, whose DocumentTabState comes back through
 * messageViewState to showTabState, which may swap the layout manager and then rebinds every row.
 * The case observer gives the adapter the case it uses to find senders, and tells the view model
 * which case to load.
 */
package com.calralia.casestatus.messages.ui.attachment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calralia.casestatus.R
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.databinding.FragmentAttachmentListBinding
import com.calralia.casestatus.messages.Injection
import com.calralia.casestatus.messages.model.Message
import com.calralia.casestatus.messages.ui.MessageViewModel
import com.calralia.casestatus.messages.ui.MessageViewModel.MessageViewState.DocumentTabState
import com.calralia.casestatus.messages.ui.searchWith
import com.calralia.casestatus.messages.ui.showLoadState
import com.calralia.casestatus.messages.ui.showMessageSheet
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.Person
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.setButtonEnabledStateAndOnClickAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The files posted in the case's messages, as a list or grid, filtered by media type and author.
 * A tap on a row opens the preview (or, for a Word file, another app).
 */
class DocumentListFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that may run after the view is
     * gone reads it through a null check.
     */
    private var binding: FragmentAttachmentListBinding? = null
    private lateinit var caseViewModel: CaseViewModel
    private lateinit var messageViewModel: MessageViewModel
    /**
     * Kept so showTabState can reach the adapter; null outside the view's lifetime.
     */
    private var adapter: DocumentAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        // Scoped to the activity, so any other fragment of the same activity that asks for this
        // class shares the same instance and its case.
        caseViewModel = ViewModelProvider(activity).get(CaseViewModel::class.java)
        messageViewModel = ViewModelProvider(activity, Injection.provideViewModelFactory(activity)).get(MessageViewModel::class.java)
        return FragmentAttachmentListBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val context = requireContext()
        // The signed-in user's id and type are read once, when the view is built, and handed to
        // every row's bind call.
        val adapter = DocumentAdapter(
            messageViewModel,
            TokenManager.getManager().getUserId(context),
            TokenManager.getManager().getUserType(context)
        )
        this.adapter = adapter
        // Starts as a list, matching adapter.isGrid's initial false; showTabState switches to a
        // grid only when the state asks for one.
        binding.documentList.layoutManager = LinearLayoutManager(context)
        binding.documentList.adapter = adapter

        // The row filters on the screen and in the sheet share one state in the view model.
        val toggles = listOf(binding.myselfMini, binding.clientsMini, binding.photosMini, binding.videosMini,
            binding.audioMini, binding.filesMini)
        toggles.forEach { toggle ->
            toggle.setOnClickListener {
                // Each click sends all six checked states, not just the tapped one, copied over
                // the current state so that its other fields, such as isGrid, are kept.
                messageViewModel.updateDocumentTabState(
                    messageViewModel.documentTabState.copy(
                        isAuthorMyselfChecked = binding.myselfMini.isChecked,
                        isAuthorOtherChecked = binding.clientsMini.isChecked,
                        isPhotoChecked = binding.photosMini.isChecked,
                        isVideoChecked = binding.videosMini.isChecked,
                        isAudioChecked = binding.audioMini.isChecked,
                        isFileChecked = binding.filesMini.isChecked
                    )
                )
            }
        }
        // Only a DocumentTabState changes the toggles and layout; any other view state is ignored
        // here.
        messageViewModel.messageViewState.observe(viewLifecycleOwner) { state ->
            if (state is DocumentTabState) showTabState(state)
        }

        binding.messageSendButton.setBackgroundColor(Branding.getInstance().primaryColor)
        binding.displaySheet.setOnClickListener {
            // Opens the shared message sheet; its callback navigates to the message list.
            showMessageSheet(messageViewModel, true) {
                findNavController().navigate(R.id.action_document_list_fragment_to_message_list_fragment)
            }
        }
        binding.documentListSearch.searchWith { messageViewModel.searchDocuments(it) }

        // A null case is skipped, leaving the adapter's case and the send button as they were.
        caseViewModel.case.observe(viewLifecycleOwner) { case ->
            if (case == null) return@observe
            // Rows bound after this resolve senders against this case's clients, attorneys and
            // paralegals.
            adapter.case = case
            messageViewModel.setCase(case.id)
            // A null inbound-messaging flag is passed as false, and the firm's singular case label
            // is passed along as it is, which may be null.
            binding.messageSendButton.setButtonEnabledStateAndOnClickAction(
                case.isInboundMessagingDisabled ?: false,
                case.firm?.caseLabelSingular
            ) {
                findNavController().navigate(R.id.action_document_list_fragment_to_send_message_dialog)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and starts again on each
            // return, so pages are not collected while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a submitData call that is still pending when newer
                // PagingData arrives, for example after a new search or a new case.
                launch { messageViewModel.documents.collectLatest { adapter.submitData(it) } }
                // Only the refresh state is used, together with the current item count, to drive
                // the progress bar and the list flipper.
                launch { adapter.loadStateFlow.collect { states -> showLoadState(states.refresh, adapter.itemCount, binding.progressBar, binding.messageListFlipper) } }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        baseFragmentListener?.onUpdateActionBar(false, "")
        // Runs on every resume, so the view model is told each time that the document tab is
        // showing.
        messageViewModel.showDocumentTab()
    }

    override fun onDestroyView() {
        // The adapter is detached from the RecyclerView before the binding is dropped, so the list
        // no longer holds the adapter and, through it, the view model.
        binding?.documentList?.adapter = null
        binding = null
        adapter = null
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showTabState(state: DocumentTabState) {
        val binding = binding ?: return
        // Setting isChecked does not fire the click listeners, so applying the state does not loop
        // back into updateDocumentTabState.
        binding.myselfMini.isChecked = state.isAuthorMyselfChecked
        binding.clientsMini.isChecked = state.isAuthorOtherChecked
        binding.photosMini.isChecked = state.isPhotoChecked
        binding.videosMini.isChecked = state.isVideoChecked
        binding.audioMini.isChecked = state.isAudioChecked
        binding.filesMini.isChecked = state.isFileChecked

        val adapter = adapter ?: return
        // The layout manager is replaced only when the mode changes. For example, isGrid going
        // from false to true installs a two-column grid, while an unchanged mode keeps the current
        // manager and its scroll position.
        if (adapter.isGrid != state.isGrid) {
            adapter.isGrid = state.isGrid
            binding.documentList.layoutManager =
                if (state.isGrid) GridLayoutManager(requireContext(), GRID_COLUMNS) else LinearLayoutManager(requireContext())
        }
        // The rows read the filters while binding, so every row is bound again.
        adapter.notifyDataSetChanged()
    }

    /** Rows of messages that carry a file, bound by AttachmentViewHolder. */
    class DocumentAdapter(
        private val messageViewModel: MessageViewModel,
        private val userId: String?,
        private val userType: String?
    ) : PagingDataAdapter<Message, AttachmentViewHolder>(MessageComparator) {

        /**
         * Read on every bind and changed only by showTabState, which then rebinds all rows.
         */
        var isGrid = false
        /**
         * Null until the case observer fires; until then sender returns null for every row.
         */
        var case: Case? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder =
            AttachmentViewHolder.create(parent, messageViewModel)

        override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
            // getItem returns null for a placeholder, and such a row is left unbound.
            val message = getItem(position) ?: return
            holder.bind(message, userId, userType, case?.firm, sender(message), isGrid)
        }

        /**
         * Looks in the case list chosen by senderType for a person with the sender id, ignoring
         * case. For example, type "Attorney" with id "AB12" matches an attorney whose id is
         * "ab12". Returns null when there is no sender id, the type is unknown, there is no case,
         * or no one matches.
         */
        private fun sender(message: Message): Person? {
            val id = message.senderId ?: return null
            val people: List<Person>? = when (message.senderType?.lowercase()) {
                "client" -> case?.clients
                "attorney" -> case?.attorneys
                "paralegal" -> case?.paralegals
                else -> null
            }
            return people?.find { id.equals(it.id, true) }
        }

        private object MessageComparator : DiffUtil.ItemCallback<Message>() {
            /**
             * Two items are the same row when their message ids are equal.
             */
            override fun areItemsTheSame(oldItem: Message, newItem: Message) = oldItem.id == newItem.id

            /**
             * Only the attachment URL and file name are compared, so a change to any other message
             * field does not rebind the row through diffing.
             */
            override fun areContentsTheSame(oldItem: Message, newItem: Message) =
                oldItem.attachment?.url == newItem.attachment?.url && oldItem.attachment?.fileName == newItem.attachment?.fileName
        }
    }

    companion object {
        /**
         * Number of columns used when the state asks for a grid.
         */
        private const val GRID_COLUMNS = 2
    }
}

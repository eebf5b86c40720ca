/*
 * A full-screen dialog for writing a message on the current case, with attachments taken from a
 * multi-document picker, a camera photo or a video recording. onAttach binds the host activity as
 * both listeners, onCreate asks for storage permissions, and onCreateView wires the views only
 * when the shared CaseViewModel already holds a case. The attachment button opens a choice dialog
 * whose answer comes back through the back stack's saved state and starts one of three launchers;
 * each launcher result adds to attachmentUris and refreshes the label and send button through
 * updateAttachmentViews. On send, every URI is copied into the cache directory and the text and
 * files go to MessageViewModel.postMessageData.
 */
package com.calralia.casestatus.messages.ui

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.calralia.casestatus.R
import com.calralia.casestatus.messages.Injection
import com.calralia.casestatus.messages.model.Message
import com.calralia.casestatus.messages.ui.AttachmentChoiceDialog.AttachmentChoice
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.shared.FileUtilities
import com.calralia.casestatus.util.setButtonEnabledStateAndOnClickAction
import com.google.android.material.snackbar.Snackbar

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The host activity must implement both SendMessageDialogListener and PermissionDialogListener, or
 * onAttach throws.
 */
class SendMessageDialog() : DialogFragment() {

    private lateinit var caseViewModel: CaseViewModel
    private lateinit var messageViewModel: MessageViewModel
    private lateinit var listener: SendMessageDialogListener
    private lateinit var permissionListener: PermissionDialogListener
    private var disableInboundMessaging = false
    private var sendButton: Button? = null
    private var filenameText: TextView? = null
    private var messageText: EditText? = null
    /**
     * Output URI created by takeImage or takeVideo before launching capture; the TakePicture and
     * CaptureVideo results return only a Boolean, so their callbacks read the URI from here.
     */
    private var fileUri: Uri? = null
    /**
     * Every URI accepted from the picker or from a successful capture, in order;
     * onSendButtonPressed copies each of them and updateAttachmentViews counts them.
     */
    var attachmentUris: MutableList<Uri> = mutableListOf()

    companion object {
        // 100 * 1024 * 1024 = 104,857,600 bytes; a picked file of 104,857,601 bytes is refused
        // with a snackbar, one of exactly this size is accepted.
        private const val MAX_FILE_SIZE = 100 * 1024 * 1024  // 100MB
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as registerForActivityResult requires. Each picked URI is checked on its own, so one
     * oversized file does not stop the others from being added.
     */
    private val openDocumentsResult = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris ->
        uris?.let { fileUris ->
            fileUris.forEach { uri ->
                val fileSize = FileUtilities.getFileSize(requireContext(), uri)
                // A size that FileUtilities cannot determine drops the file without any message.
                if (fileSize != null) {
                    if (fileSize > MAX_FILE_SIZE) {
                        Snackbar.make(requireView(), "File size exceeds the maximum limit.", Snackbar.LENGTH_SHORT).show()
                    } else {
                        attachmentUris.add(uri)
                        // Runs once per accepted file, so picking three files refreshes the label
                        // three times, ending at the count of 3.
                        updateAttachmentViews()
                    }
                }
            }
        } ?: Snackbar.make(requireView(), "Files can not be found", Snackbar.LENGTH_SHORT).show()
    }

    private fun launchDocumentPicker() {
        // Passed to OpenMultipleDocuments as the accepted types, which limits what the system
        // document chooser offers.
        val mimeTypes = arrayOf(
            "image/jpeg",
            "image/jpg",
            "image/png",
            "image/heic",
            "video/mp4",
            "video/quicktime",
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.apple.pages",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.template"
        )
        openDocumentsResult.launch(mimeTypes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog style has to be set here, before the dialog is built in later lifecycle
        // steps.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen)
        // Check for storage read permission
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // permissionListener is already set because onAttach runs before onCreate.
            permissionListener.onPermissionsDialogInflated()
            // The request is made on the activity, so the grant result is delivered to the
            // activity's permission callback, not to this fragment.
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                10002
            )
        }
        // Write permission is requested only on API 29 (Q) and below.
        if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) &&
            (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            permissionListener.onPermissionsDialogInflated()
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                10003
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both view models are scoped to the activity, so they are the same instances other
        // fragments of that activity get.
        this.activity?.let { activity ->
            caseViewModel = ViewModelProvider(activity).get(CaseViewModel::class.java)
            val factory = Injection.provideViewModelFactory(activity) // Pass the activity itself
            messageViewModel = ViewModelProvider(activity, factory).get(MessageViewModel::class.java)
        }

        val view = inflater.inflate(R.layout.dialog_send_message, container, false)

        // With no case loaded, the view fields stay null and every later ?. call on them does
        // nothing.
        caseViewModel.case.value?.let { case ->
            setupViews(view, case)
            setupTextWatcher(case)
        }
        return view
    }

    override fun onStart() {
        super.onStart()

        // Runs on each start, after onCreateView has set messageText, so text passed in the
        // "message" argument lands in the field.
        arguments?.getString("message")?.let { text ->
            messageText?.setText(text)
        }
        caseViewModel = ViewModelProvider(requireActivity()).get(CaseViewModel::class.java)

        caseViewModel.case.value?.let { case ->
            disableInboundMessaging = case.isInboundMessagingDisabled ?: false
            // Example: isInboundMessagingDisabled null and prefilled text "Hi" enables the button;
            // the flag true keeps it disabled whatever the text.
            enableSendButton(case.isInboundMessagingDisabled != true && !messageText?.text.isNullOrEmpty())
        }
    }

    /**
     * A failed cast is rethrown with a message naming the missing interface, then the host is told
     * the dialog opened.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as SendMessageDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement SendMessageDialogListener")
        }
        try {
            permissionListener = context as PermissionDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement PermissionDialogListener")
        }
        listener.onSendMessageDialogOpen()
        permissionListener.onPermissionsDialogInflated()
    }

    /**
     * The host is told about the close before the fragment is detached from it.
     */
    override fun onDetach() {
        listener.onSendMessageDialogClose()
        super.onDetach()
    }

    private fun setupViews(view: View, case: Case) {
        messageText = view.findViewById(R.id.send_message_text)
        filenameText = view.findViewById(R.id.send_message_filename)
        sendButton = view.findViewById(R.id.send_message_button)
        sendButton?.setBackgroundColor(Branding.getInstance().getPrimaryColor())
        enableSendButton(false)
        val attachmentButton = view.findViewById<ImageButton>(R.id.send_message_attachment)
        // The case's inbound-messaging flag is passed with null treated as false.
        attachmentButton.setButtonEnabledStateAndOnClickAction(case.isInboundMessagingDisabled ?: false,
            case.firm?.caseLabelSingular) {
            onAttachmentButtonPressed()
        }

        sendButton?.let { button ->
            button.setButtonEnabledStateAndOnClickAction(
                if (case.isInboundMessagingDisabled == true) ((messageText?.text?.length ?: 0) > 0) else false,
                case.firm?.caseLabelSingular
            ) {
                onSendButtonPressed()
            }
        }

        // The attachment choice is read from the saved state of the current back stack entry,
        // where AttachmentChoiceDialog leaves it under "attachment_choice".
        val navController = findNavController()
        val navBackStackEntry = navController.currentBackStackEntry
        // Observed with viewLifecycleOwner, so delivery stops when this dialog's view is
        // destroyed.
        navBackStackEntry?.savedStateHandle?.getLiveData<AttachmentChoice>("attachment_choice")?.observe(viewLifecycleOwner) { choice ->
            // A choice is taken once: it is cleared so that a recreated view does not act on it
            // again.
            choice?.let { navBackStackEntry.savedStateHandle.set<AttachmentChoice>("attachment_choice", null) }
            // Clearing the key makes the LiveData emit null, which reaches the else branch and
            // does nothing.
            when (choice) {
                AttachmentChoice.CAMERA -> {
                    // The host is notified before each capture or picker launch, in all three
                    // branches.
                    listener.onSentFile()
                    takeImage()
                }

                AttachmentChoice.GALLERY -> {
                    listener.onSentFile()
                    launchDocumentPicker()
                }

                AttachmentChoice.VIDEO_RECORDING -> {
                    listener.onSentFile()
                    takeVideo()
                }

                else -> {

                }
            }
        }
    }

    /**
     * Returns null when the query yields no cursor, no row, or no DISPLAY_NAME column; use closes
     * the cursor on every path.
     */
    private fun getFileNameFromUri(uri: Uri): String? {
        val cursor = requireContext().contentResolver.query(uri, null, null, null, null) ?: return null
        cursor.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (columnIndex != -1) {
                    return it.getString(columnIndex)
                }
            }
        }
        return null
    }

    /**
     * Builds a Message from the current text and copies each attachment into
     * cacheDir/attachment_N/name, where N is the number of files copied so far. A URI that cannot
     * be opened is logged and skipped without using up an index: with three URIs and the second
     * failing, the folders are attachment_0 and attachment_1.
     */
    private fun onSendButtonPressed() {
        val message = Message()
        val files = mutableListOf<File>()
        message.content = messageText?.text?.toString()
        for (uri in attachmentUris) {
            requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                val mimeType = requireContext().contentResolver.getType(uri)
                val fileName = getFileNameFromUri(uri)
                    ?: "file.${MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)}"
                // Each file gets its own folder, so two files with the same name stay apart. Keep
                // only the last path segment so a provider-supplied name stays inside it.
                val folder = File(requireContext().cacheDir, "attachment_${files.size}").apply { mkdirs() }
                // When no display name is found, the name is built from the MIME type, e.g.
                // image/png gives "file.png".
                val tempFile = File(folder, File(fileName).name)

                tempFile.outputStream().use { fileOut ->
                    inputStream.copyTo(fileOut)
                }
                files.add(tempFile)
            } ?: Timber.e("Unable to send message")
        }
        updateAttachmentViews()
        // This scope is not tied to the fragment, so posting continues after the navigation below
        // removes the dialog.
        CoroutineScope(Dispatchers.Main).launch {
            messageViewModel.postMessageData(message, files)
        }

        // The host is notified of the close and the send, then the dialog navigates to the message
        // list.
        listener.onSendMessageDialogClose()
        listener.onSendButtonPressed()
        findNavController().navigate(R.id.action_send_message_dialog_to_message_list_fragment)
    }

    private fun onAttachmentButtonPressed() {
        // Opens a dialog to choose between camera, video and document picker options
        findNavController().navigate(
            R.id.action_send_message_dialog_to_attachment_choice_dialog
        )
    }

    /**
     * The case is captured once, so later changes to its messaging flag are not seen by this
     * watcher.
     */
    private fun setupTextWatcher(case: Case) {
        messageText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Example: empty text with one attachment enables sending; clearing the text with no
            // attachments disables it.
            override fun afterTextChanged(s: Editable) {
                if (case.isInboundMessagingDisabled == true) {
                    enableSendButton(isEnabled = false)
                } else {
                    enableSendButton(isEnabled = (s.toString().length > 0 || attachmentUris.isNotEmpty()))
                }
            }
        })
    }

    /**
     * Without CAMERA permission only the request is made, and the user must choose the camera
     * again after granting it. With permission, an empty MediaStore image row gives the output URI
     * that the camera writes into.
     */
    private fun takeImage() {
        // Check camera permissions
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionListener.onPermissionsDialogInflated()
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.CAMERA),
                10004
            )
        } else {
            val values = ContentValues()
            val imageUri = requireContext().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )

            if (imageUri != null) {
                fileUri = imageUri
                takePictureResult.launch(imageUri)
            } else {
                Timber.e("Unable to take image")
            }
        }
    }

    /**
     * Audio permission is requested only together with a missing camera permission; when the
     * camera is already allowed, capture starts whatever the audio state.
     */
    private fun takeVideo() {
        // Check permissions for camera and audio recording
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Audio is added to the request only when it is not granted yet, so the request never
            // asks again for a permission already held.
            val audioRecordingPermissionGranted =
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED

            permissionListener.onPermissionsDialogInflated()
            ActivityCompat.requestPermissions(
                requireActivity(),
                if (audioRecordingPermissionGranted) {
                    arrayOf(Manifest.permission.CAMERA)
                } else {
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                },
                10004
            )
        } else {
            val values = ContentValues()
            val videoUri = requireContext().contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
            )

            if (videoUri != null) {
                fileUri = videoUri
                takeVideoResult.launch(videoUri)
            } else {
                Timber.e("Unable to take video")
            }
        }
    }

    /**
     * Adds the URI kept in fileUri only when the camera reports success; a cancelled capture adds
     * nothing.
     */
    private val takePictureResult = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess: Boolean ->
        if (isSuccess) {
            fileUri?.let { uri ->
                attachmentUris.add(uri)
                updateAttachmentViews()
            }
        }
    }

    /**
     * Same as the photo result: the URI in fileUri is added only on success.
     */
    private val takeVideoResult = registerForActivityResult(
        ActivityResultContracts.CaptureVideo()
    ) { isSuccess: Boolean ->
        if (isSuccess) {
            fileUri?.let { uri ->
                attachmentUris.add(uri)
                updateAttachmentViews()
            }
        }
    }

    /**
     * Does nothing while the fragment has no activity, since the colors need one; enabled shows
     * white text, disabled greyMid.
     */
    internal fun enableSendButton(isEnabled: Boolean) {
        var buttonTextColor: Int

        activity?.let { activity ->
            buttonTextColor =
                if (isEnabled) ContextCompat.getColor(activity, R.color.white)
                else ContextCompat.getColor(activity, R.color.greyMid)

            sendButton?.isEnabled = isEnabled
            sendButton?.setTextColor(buttonTextColor)
        }
    }

    /**
     * The label is empty for 0 attachments, the singular string for 1, and the plural string
     * formatted with the count for more, e.g. "3" for three. The send button then follows only
     * whether any attachment exists.
     */
    private fun updateAttachmentViews() {
        filenameText?.text = when (attachmentUris.size) {
            0 -> ""
            1 -> getString(R.string.messages_file_attached)
            else -> getString(
                R.string.messages_file_attached_plural,
                attachmentUris.size
            )
        }
        enableSendButton(isEnabled = attachmentUris.isNotEmpty())
    }

    /**
     * Lifecycle and action events reported to the host activity.
     */
    interface SendMessageDialogListener {
        fun onSendMessageDialogOpen()
        fun onSendMessageDialogClose()
        fun onSendButtonPressed()
        fun onSentFile()
    }

    /**
     * Called before each permission request this dialog makes, and once from onAttach.
     */
    interface PermissionDialogListener {
        fun onPermissionsDialogInflated()
    }
}

/*
 * Shows one message's attachment as a row of a document list or grid. bind inflates a layout
 * chosen by message type (or the grid layout) into the wrapper and finds its views. It then
 * decides from the current DocumentTabState toggles whether the attachment is shown, loads a
 * thumbnail, and sets the tap action. Images and videos load by URL through Glide; PDFs are
 * downloaded to the cache and their first page is rendered. A tapped Word file is downloaded and
 * opened in another app through a FileProvider. The background tasks and openWordDocument read
 * myContext, which only bind assigns, so they must not run before a bind.
 */
package com.calralia.casestatus.messages.ui.attachment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.AsyncTask
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.calralia.casestatus.R
import com.calralia.casestatus.messages.model.Message
import com.calralia.casestatus.messages.ui.MessageType
import com.calralia.casestatus.messages.ui.MessageViewModel
import com.calralia.casestatus.models.Firm
import com.calralia.casestatus.models.Person
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CircleTransform
import com.calralia.casestatus.shared.DataFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.squareup.picasso.Picasso

import java.time.ZoneId
import java.time.ZonedDateTime

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * The root view is the inflated fragment_message; only its message_wrapper child is kept here, and
 * each bind puts a fresh layout inside it. The view model supplies the tab state that each bind
 * reads.
 */
class AttachmentViewHolder(private val view: View, private val messageViewModel: MessageViewModel) : RecyclerView.ViewHolder(view) {

    /**
     * Found once, because the wrapper outlives every bind; the views inside it are looked up again
     * after each bind replaces its child.
     */
    private val messageWrapper: LinearLayout = view.findViewById(R.id.message_wrapper)

    /**
     * Assigned at the start of bind; getMessageLayout throws UninitializedPropertyAccessException
     * if it runs before that.
     */
    private lateinit var layoutInflater: LayoutInflater
    private var userId: String? = null
    private var userType: String? = null
    private var firm: Firm? = null
    /**
     * These point into the layout inflated by the latest bind and are null when that layout has no
     * such id, so the helpers set them through safe calls and skip missing views.
     */
    private var messageLayout: LinearLayout? = null
    private var messageTimestamp: TextView? = null
    private var messageStatusTitle: TextView? = null
    private var messageStatusColor: View? = null
    private var messageFullName: TextView? = null
    private var profileImage: ImageView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Set in bind and read later by the download tasks and openWordDocument, which run after bind
     * returns.
     */
    private lateinit var myContext: Context

    /**
     * isGrid picks the grid layout for every message type; otherwise the type from getMessageType
     * picks the layout. The order matters: the layout and its view references must exist before
     * the attachment, click, timestamp, status and avatar steps use them.
     */
    fun bind(message: Message, userId: String?, userType: String?, firm: Firm?, person: Person?, isGrid: Boolean) {
        layoutInflater = LayoutInflater.from(itemView.context)
        this.userId = userId
        this.userType = userType
        this.firm = firm

        val context = itemView.context
        val messageType = message.getMessageType(userId, userType)
        // Removing the old child keeps exactly one layout in the wrapper; a recycled row would
        // otherwise stack one layout per bind.
        getMessageLayout(messageType, isGrid)?.let { messageLayoutView ->
            if (messageWrapper.childCount > 0) {
                messageWrapper.removeAllViews()
            }
            messageWrapper.addView(messageLayoutView)

            messageLayout = messageWrapper.findViewById(R.id.message_layout)
            messageTimestamp = messageWrapper.findViewById(R.id.message_timestamp)
            messageStatusTitle = messageWrapper.findViewById(R.id.message_status_title)
            messageStatusColor = messageWrapper.findViewById(R.id.message_status_color)
            messageFullName = messageWrapper.findViewById(R.id.message_full_name)
            profileImage = messageWrapper.findViewById(R.id.message_profile_image)
            progressBar = messageWrapper.findViewById(R.id.message_progress_bar)
        }
        // Regular messages with an attachment get their content wrapped in a link to it, once:
        // a later bind of the same message leaves the wrapped content as it is.
        message.attachment?.url?.let { url ->
            if ((messageType == MessageType.Incoming || messageType == MessageType.Outgoing) && message.content?.startsWith(" <a href=\"$url\">") != true) {
                // Example: with content "Hi" and url "u", the content becomes " <a
                // href="u">Hi</a>"; the prefix test above matches that leading space and anchor,
                // so a second bind skips the wrap.
                message.content = " <a href=\"$url\">${message.content}</a>"
            }
        }
        val messageContent = messageWrapper.findViewById<TextView>(R.id.message_content)
        val itemHolder = messageWrapper.findViewById<ConstraintLayout>(R.id.item_holder)
        val itemDate = messageWrapper.findViewById<TextView>(R.id.item_date)
        val documentContainer = messageWrapper.findViewById<FrameLayout>(R.id.document_container)
        val messageContentType = message.attachment?.contentType
        val messageContentUrl = message.attachment?.url
        val fileName = message.attachment?.fileName
        val fileExtension = message.attachment?.fileExtension
         myContext = this.itemView.context

        // Read once per bind: a later change to the tab state reaches this row only when it is
        // bound again.
        val tabState = messageViewModel.messageViewState.value

        // Crops the image to 400 by 400 and keeps both the original and the resized image in
        // Glide's disk cache.
        val options = RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(400, 400)
        // For a string of the form yyyy-MM-dd followed by T and a time, only the yyyy-MM-dd part
        // is shown. With no such match the text is set to null and the view shows nothing.
        itemDate.text = message.createdAt.toString().toSimpleDate()


        // Each type block acts only in DocumentTabState. In any other state the container keeps
        // the visibility of the freshly inflated layout, because bind inflates a new layout each
        // time.
        if (messageContentType == "image/jpeg" || messageContentType == "image/png") {
            if (tabState !is MessageViewModel.MessageViewState.MessageTabState) {
                if (tabState is MessageViewModel.MessageViewState.DocumentTabState) {
                    val isPhotoChecked = tabState.isPhotoChecked
                    val isAuthorMyselfChecked = tabState.isAuthorMyselfChecked && messageType == MessageType.Outgoing
                    val isAuthorOtherChecked = tabState.isAuthorOtherChecked && messageType != MessageType.Outgoing
                    // Shown only when the type toggle is on and the sender matches a checked
                    // author toggle: the user's own (outgoing) files count as myself, every
                    // other sender's as other.
                    if (isPhotoChecked && (isAuthorMyselfChecked || isAuthorOtherChecked)) {
                        documentContainer.visibility = View.VISIBLE
                        messageContent.text = message.attachment?.fileName.orEmpty()
                        // Glide first shows a version at a tenth of the size, then the full 400 by
                        // 400 crop, in the layout's document_image view.
                        Glide
                            .with(context)
                            .load(messageContentUrl)
                            .apply(options)
                            .thumbnail(0.1f)
                            .into(messageWrapper.findViewById<ImageView>(R.id.document_image))
                    } else {
                        documentContainer.visibility = View.GONE
                    }
                }
            }
        }
        // Gated by the video toggle and the same author rules as images; the thumbnail request is
        // built the same way.
        if (messageContentType == "video/mp4") {

            if (tabState !is MessageViewModel.MessageViewState.MessageTabState) {
                if (tabState is MessageViewModel.MessageViewState.DocumentTabState) {
                    val isVideoChecked = tabState.isVideoChecked
                    val isAuthorMyselfChecked = tabState.isAuthorMyselfChecked && messageType == MessageType.Outgoing
                    val isAuthorOtherChecked = tabState.isAuthorOtherChecked && messageType != MessageType.Outgoing
                    if (isVideoChecked && (isAuthorMyselfChecked || isAuthorOtherChecked)) {
                        documentContainer.visibility = View.VISIBLE
                        messageContent.text = message.attachment?.fileName.orEmpty()
                        Glide
                            .with(context)
                            .load(messageContentUrl)
                            .apply(options)
                            .thumbnail(0.1f)
                            .into(messageWrapper.findViewById<ImageView>(R.id.document_image))
                    } else {
                        documentContainer.visibility = View.GONE
                    }
                }
            }
        }


        // The download starts before the visibility check, so it runs for every PDF row, including
        // rows hidden by the toggles and rows shown in other tab states. findViewById gives null
        // when the layout has no document_image, and the task accepts that.
        if (messageContentType == "application/pdf") {
            DownloadPdfTask(messageWrapper.findViewById(R.id.document_image)).execute(messageContentUrl)
            if (tabState !is MessageViewModel.MessageViewState.MessageTabState) {
                if (tabState is MessageViewModel.MessageViewState.DocumentTabState) {
                    val isFileChecked = tabState.isFileChecked
                    val isAuthorMyselfChecked = tabState.isAuthorMyselfChecked && messageType == MessageType.Outgoing
                    val isAuthorOtherChecked = tabState.isAuthorOtherChecked && messageType != MessageType.Outgoing
                    if (isFileChecked && (isAuthorMyselfChecked || isAuthorOtherChecked)) {
                        documentContainer.visibility = View.VISIBLE
                        messageContent.text = message.attachment?.fileName.orEmpty()
                    } else {
                        documentContainer.visibility = View.GONE
                    }
                }
            }


        }
        // Word files get no thumbnail; they show only the file name, and only when an attachment
        // object exists.
        if (messageContentType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document" || messageContentType == "application/msword") {

            if (tabState !is MessageViewModel.MessageViewState.MessageTabState) {
                if (tabState is MessageViewModel.MessageViewState.DocumentTabState) {
                    val isFileChecked = tabState.isFileChecked
                    val isAuthorMyselfChecked = tabState.isAuthorMyselfChecked && messageType == MessageType.Outgoing
                    val isAuthorOtherChecked = tabState.isAuthorOtherChecked && messageType != MessageType.Outgoing
                    if (isFileChecked && (isAuthorMyselfChecked || isAuthorOtherChecked) && message.attachment != null) {
                        documentContainer.visibility = View.VISIBLE
                        messageContent.text = message.attachment?.fileName.orEmpty()
                    } else {
                        documentContainer.visibility = View.GONE
                    }
                }
            }

        }

        // Taps are wired only for rows with an attachment. Images, PDFs and videos open the in-app
        // preview; Word files are downloaded and handed to another app. Any other content type
        // gets no tap action.
        if (message.attachment != null) {
            messageContent.setTextColor(ContextCompat.getColor(view.context, R.color.dark))
            if (messageContentType == "image/jpeg" || messageContentType == "image/png" || messageContentType == "application/pdf" || messageContentType == "video/mp4") {
                itemHolder.setOnClickListener {
                    val args = bundleOf(
                        DocumentPreviewFragment.ARG_URL to messageContentUrl,
                        DocumentPreviewFragment.ARG_CONTENT_TYPE to messageContentType,
                        DocumentPreviewFragment.ARG_FILE_NAME to fileName,
                        DocumentPreviewFragment.ARG_FILE_EXTENSION to fileExtension
                    )
                    // The action id starts at the document list fragment, so navigation only
                    // resolves while that fragment is the current destination; NavController
                    // throws IllegalArgumentException otherwise.
                    view.findNavController()
                        .navigate(R.id.action_document_list_fragment_to_document_preview, args)
                }
            }
            if (messageContentType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document" || messageContentType == "application/msword") {
                itemHolder.setOnClickListener {
                    // Every tap starts a new download, and each download writes over the same
                    // cache file named after the attachment.
                    DownloadWordTask(myContext, messageContentType).execute(messageContentUrl, fileName)
                }
            }
        }
        // Outgoing rows take the brand's primary color, and the progress bar stays visible while
        // the message is still being sent.
        if (messageType == MessageType.Outgoing) {
            messageLayout?.setBackgroundColor(Branding.getInstance().primaryColor)
            progressBar?.visibility = if (message.isCurrentlySending()) View.VISIBLE else View.GONE
        } else if (messageType == MessageType.SignatureRequested || messageType == MessageType.DocumentRatified) {
            setSignatureButton(context, messageType)
        }

        // These run for every type; each helper skips, through its safe calls, any view the
        // inflated layout lacks.
        setMessageTimestamp(messageType, message)
        setMessageStatus(messageType, message)
        setupProfileAvatar(person)
        // Set after the content, so a long file name is cut to one line that ends in an ellipsis.
        messageWrapper.findViewById<TextView>(R.id.message_content).ellipsize = TextUtils.TruncateAt.END
        messageWrapper.findViewById<TextView>(R.id.message_content).maxLines = 1


    }

    /**
     * Inflates with the row view as parent so layout params resolve against it, but with
     * attachToRoot false; bind does the attaching, into the wrapper. Types not listed fall back to
     * the plain document item.
     */
    private fun getMessageLayout(messageType: MessageType, isGridLayout: Boolean): View? {
        return when {
            isGridLayout -> layoutInflater.inflate(R.layout.item_document_grid, view as ViewGroup, false)
            else -> when (messageType) {
                MessageType.Incoming, MessageType.Outgoing -> {
                    layoutInflater.inflate(R.layout.item_document, view as ViewGroup, false)
                }
                MessageType.Status, MessageType.OnHold, MessageType.OffHold, MessageType.Closed -> {
                    layoutInflater.inflate(R.layout.item_message_status, view as ViewGroup, false)
                }
                MessageType.ChecklistItem -> {
                    layoutInflater.inflate(R.layout.item_message_checklist, view as ViewGroup, false)
                }
                MessageType.SignatureRequested, MessageType.DocumentRatified -> {
                    layoutInflater.inflate(R.layout.item_message_signature, view as ViewGroup, false)
                }
                else -> layoutInflater.inflate(R.layout.item_document, view as ViewGroup, false)
            }
        }
    }

    // Downloads the PDF into the cache so its first page can be shown as a thumbnail in the image
    // view of the bind that started it (a recycled row has a new one by then)
    private inner class DownloadPdfTask(private val imageView: ImageView?) : AsyncTask<String, Void, File?>() {
        /**
         * params[0] is the attachment URL. A null or malformed URL makes URL() throw, which the
         * outer catch turns into a null result.
         */
        override fun doInBackground(vararg params: String): File? {
            val urlString = params[0]
            return try {
                val url = URL(urlString)
                val connection = url.openConnection() as HttpURLConnection
                // Any exception while connecting or copying makes the task return null instead of
                // a file. Streams and the connection are closed on every path.
                try {
                    connection.connect()

                    val cacheDir = myContext.cacheDir
                    // Each download has its own file, so rows loading at once do not overwrite
                    // each other's.
                    val pdfFile = File.createTempFile("temp_pdf", ".pdf", cacheDir)

                    FileOutputStream(pdfFile).use { fileOutputStream ->
                        BufferedInputStream(connection.inputStream).use { inputStream ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int

                            // also stores the count before the -1 check, and only that many bytes
                            // are written, because the last read may fill just part of the buffer:
                            // a 2500-byte file is written as 1024, 1024 and 452 bytes.
                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                fileOutputStream.write(buffer, 0, bytesRead)
                            }
                        }
                    }

                    pdfFile
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun onPostExecute(result: File?) {
            super.onPostExecute(result)
            // Runs on the main thread, so the thumbnail can touch views here. A null result
            // (download failed), or a layout without a preview image, shows no thumbnail. The file
            // is only needed for this.
            result?.let { if (imageView != null) loadPdfThumbnail(it, imageView); it.delete() }
        }
    }

    /**
     * Expects the URL in params[0] and the file name in params[1]; contentType is passed unchanged
     * to the viewer intent.
     */
    private inner class DownloadWordTask(val context: Context, val contentType: String?) : AsyncTask<String, Void, File?>() {

        override fun doInBackground(vararg params: String): File? {
            val urlString = params[0]
            val fileName = params[1]

            return try {
                val url = URL(urlString)
                val connection = url.openConnection() as HttpURLConnection
                // Streams and the connection are closed on every path.
                try {
                    connection.connect()

                    val cacheDir = myContext.cacheDir
                    // Only the last path segment is used so the file stays inside the cache directory
                    val wordFile = File(cacheDir, File(fileName).name)

                    // FileOutputStream truncates an existing file, so downloading the same name
                    // again replaces the earlier copy rather than appending to it.
                    FileOutputStream(wordFile).use { fileOutputStream ->
                        BufferedInputStream(connection.inputStream).use { inputStream ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int

                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                fileOutputStream.write(buffer, 0, bytesRead)
                            }
                        }
                    }

                    wordFile
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun onPostExecute(result: File?) {
            super.onPostExecute(result)
            // The viewer is opened only after a successful download; a failed download, or an
            // attachment without a file name, gets the error toast.
            result?.let { openWordDocument(it, contentType) }
                ?: Toast.makeText(myContext, "Error opening the document.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Builds an ACTION_VIEW intent with a content URI from the provider whose authority is the
     * package name plus ".provider". The read grant lets the receiving app open the cache file.
     * getUriForFile throws IllegalArgumentException when the file lies outside the provider's
     * configured paths, and that falls to the generic error toast. The default type applies only
     * when a caller omits the argument; DownloadWordTask always passes its own value, which may be
     * null.
     */
    fun openWordDocument(file: File, contentType: String? = "application/vnd.openxmlformats-officedocument.wordprocessingml.document") {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val fileUri = FileProvider.getUriForFile(myContext, "${myContext.packageName}.provider", file)
            intent.setDataAndType(fileUri, contentType)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            myContext.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(myContext, "No application found to open the Word Document.", Toast.LENGTH_LONG).show()
        } catch (ex: Exception) {
            Toast.makeText(myContext, "Error opening the document.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Renders only page 0, at the page's size in points, then lets Glide crop it to 400 by 400.
     * Example: an A4 page is 595 by 842 points, so the ARGB_8888 bitmap takes 595 × 842 × 4 ≈ 2 MB
     * before scaling. A file with no pages or an unreadable file makes openPage or the renderer
     * throw; the exception is only logged, and the image view keeps what it had.
     */
    private fun loadPdfThumbnail(pdfFile: File, imageView: ImageView) {
        val options = RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(400, 400)
        try {
            // PdfRenderer refuses to close while a page is still open, so the nested use blocks
            // close the page, then the renderer, then the descriptor, also when rendering throws.
            // Glide has already been handed the separate bitmap, so closing the page does not
            // affect the image.
            ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY).use { fileDescriptor ->
                PdfRenderer(fileDescriptor).use { renderer ->
                    val pageIndex = 0
                    renderer.openPage(pageIndex).use { page ->
                        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                        Glide
                            .with(imageView.context)
                            .load(bitmap)
                            .apply(options)
                            .thumbnail(0.1f)
                            .into(imageView)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checklist rows get a fixed caption. Other rows show sentAt in the device's time zone,
     * formatted with a formatter built from the firm's locale. When sentAt or the locale is null,
     * the layout's default text stays.
     */
    private fun setMessageTimestamp(messageType: MessageType, message: Message) {
        if (messageType == MessageType.ChecklistItem) {
            messageTimestamp?.text = itemView.resources.getString(R.string.messages_checklist_item_completed_by)
        } else {
            val instant = message.sentAt
            val locale = firm?.locale
            if (instant != null && locale != null) {
                val formatter = DataFormatter.getInstance().dateTimeFormatter(locale)
                val dateTime = ZonedDateTime.ofInstant(instant.toInstant(), ZoneId.systemDefault())
                messageTimestamp?.text = dateTime.format(formatter)
            }
        }
    }

    /**
     * Only the four status types change the title and color bar; Status derives its color from the
     * message's status number, and the hold and closed types use fixed colors.
     */
    private fun setMessageStatus(messageType: MessageType, message: Message) {
        val resources = itemView.resources
        val context = itemView.context

        when (messageType) {
            MessageType.Status -> {
                messageStatusTitle?.text = resources.getString(R.string.messages_status_updated)
                messageStatusColor?.setBackgroundColor(ContextCompat.getColor(context, getStatusColor(message)))
            }
            MessageType.OnHold -> {
                messageStatusTitle?.text = resources.getString(R.string.messages_status_hold_on)
                messageStatusColor?.setBackgroundColor(ContextCompat.getColor(context, R.color.primaryRed))
            }
            MessageType.OffHold -> {
                messageStatusTitle?.text = resources.getString(R.string.messages_status_hold_off)
                messageStatusColor?.setBackgroundColor(ContextCompat.getColor(context, R.color.primaryBlue))
            }
            MessageType.Closed -> {
                messageStatusTitle?.text = resources.getString(R.string.messages_status_closed)
                messageStatusColor?.setBackgroundColor(ContextCompat.getColor(context, R.color.primaryGreen))
            }
            else -> {}
        }
    }

    /**
     * find matches anywhere in the string, and group 1 holds the four-two-two digit date just
     * before a T. A string with no T after the date, such as a date alone, returns null.
     */
    private fun String.toSimpleDate(): String? {
        val regex = Regex("(\\d{4}-\\d{2}-\\d{2})T.*")
        val matchResult = regex.find(this)
        return matchResult?.groups?.get(1)?.value
    }

    /**
     * Called only for the signature types; it sets the caption and button text for the matching
     * state and does nothing for other types.
     */
    private fun setSignatureButton(context: Context, messageType: MessageType) {
        val messageSignatureTitle = messageWrapper.findViewById<TextView>(R.id.message_signature_title)
        val messageSignatureButton = messageWrapper.findViewById<Button>(R.id.message_signature_button)

        when (messageType) {
            MessageType.SignatureRequested -> {
                messageSignatureTitle.text = context.getString(R.string.messages_signature_requested)
                messageSignatureButton.text = context.getString(R.string.messages_signature_button_sign)
            }
            MessageType.DocumentRatified -> {
                messageSignatureTitle.text = context.getString(R.string.messages_signature_signed)
                messageSignatureButton.text = context.getString(R.string.messages_signature_button_view)
            }
            else -> {}
        }
    }

    /**
     * The avatar is shown only when both an image URL and an image view exist; Picasso resizes it
     * to 100 by 100 and then applies the circular crop. The full name is set only when both name
     * parts are present; otherwise the freshly inflated layout's text stays.
     */
    private fun setupProfileAvatar(person: Person?) {
        val imageUrl = person?.profilePicture?.url
        if (imageUrl != null && profileImage != null) {
            profileImage?.visibility = View.VISIBLE
            Picasso.get()
                .load(imageUrl)
                .resize(100, 100)
                .transform(CircleTransform())
                .into(profileImage!!)
        } else {
            profileImage?.visibility = View.GONE
        }
        if (person != null && person.firstName != null && person.lastName != null) {
            messageFullName?.text = "${person.firstName} ${person.lastName}"
        }
    }

    /**
     * Returns a color resource id, which the caller resolves with ContextCompat.getColor. Example:
     * status 3 or 4 maps to dark, 7 falls to colorPrimary, and a null number, or a null message,
     * gives primaryGreen.
     */
    private fun getStatusColor(message: Message?): Int {
        val statusNumber = message?.statusNumber
        return if (statusNumber != null) {
            when (statusNumber) {
                1 -> R.color.midnight
                2 -> R.color.secondaryBlue
                3 -> R.color.dark
                4 -> R.color.dark
                5 -> R.color.primaryGreen
                6 -> R.color.secondaryGreen
                else -> R.color.colorPrimary
            }
        } else {
            R.color.primaryGreen
        }
    }

    companion object {
        /**
         * Inflates the row against the parent without attaching it, since RecyclerView adds the
         * holder's view itself.
         */
        fun create(parent: ViewGroup, messageViewModel: MessageViewModel): AttachmentViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.fragment_message, parent, false)
            return AttachmentViewHolder(view, messageViewModel)
        }
    }
}

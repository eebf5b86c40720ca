/*
 * Shows one attachment, picking a viewer from its content type, and offers to save it to the
 * public Downloads folder. Images load through Glide. PDFs are first copied into the app cache on
 * an IO thread and then opened from that file. Videos play in an ExoPlayer that this fragment
 * owns, and any other type is loaded by URL in the web view. Only the chosen viewer is made
 * visible; the player is paused in onStop and released in onDestroyView.
 */
package com.calralia.casestatus.messages.ui.attachment

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentDocumentPreviewBinding
import com.calralia.casestatus.shared.BaseFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Shows one file of the document list: an image, a PDF, a video, or any other file in a web view.
 * Arguments: [ARG_URL], [ARG_CONTENT_TYPE], [ARG_FILE_NAME], [ARG_FILE_EXTENSION].
 */
class DocumentPreviewFragment : BaseFragment() {

    private var binding: FragmentDocumentPreviewBinding? = null
    /**
     * Created only for video and released and cleared in onDestroyView.
     */
    private var player: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDocumentPreviewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Without a URL nothing is shown and the download button gets no listener.
        val url = arguments?.getString(ARG_URL) ?: return
        // A missing content type becomes empty, which falls through to the web view.
        val contentType = arguments?.getString(ARG_CONTENT_TYPE) ?: ""
        // Without a file name, one is built from the extension: "pdf" gives "document.pdf", and
        // with no extension "document." is trimmed to "document".
        val fileName = arguments?.getString(ARG_FILE_NAME)
            ?: "document.${arguments?.getString(ARG_FILE_EXTENSION) ?: ""}".trimEnd('.')

        when {
            contentType.startsWith("image/") -> {
                binding.imageView.visibility = View.VISIBLE
                Glide.with(this).load(url).into(binding.imageView)
            }
            contentType == "application/pdf" -> {
                binding.pdfViewerWrapper.visibility = View.VISIBLE
                // File(fileName).name keeps only the last path segment, so "a/b/report.pdf"
                // becomes "preview_report.pdf"; a later preview with the same name overwrites that
                // file.
                val target = File(requireContext().cacheDir, "preview_" + File(fileName).name)
                viewLifecycleOwner.lifecycleScope.launch {
                    // The network copy runs on the IO dispatcher, inside a coroutine tied to the
                    // view's lifecycle, so it is cancelled when the view is destroyed.
                    val file = withContext(Dispatchers.IO) { download(url, target) }
                    if (file != null) {
                        // Reads the binding field rather than the captured local, so nothing is
                        // loaded if the view was cleared in the meantime.
                        this@DocumentPreviewFragment.binding?.pdfViewer?.fromFile(file)?.load()
                    } else {
                        showNotice(getString(R.string.document_preview_failed))
                    }
                }
            }
            contentType.startsWith("video/") -> {
                binding.exoPlayerView.visibility = View.VISIBLE
                val player = ExoPlayer.Builder(requireContext()).build()
                this.player = player
                binding.exoPlayerView.player = player
                player.setMediaItem(MediaItem.fromUri(url))
                // prepare only loads the media; playWhenReady is left at its default, so playback
                // waits for the user.
                player.prepare()
            }
            else -> {
                binding.webView.visibility = View.VISIBLE
                binding.webView.loadUrl(url)
            }
        }

        // The download is saved under the same name used for the preview.
        binding.downloadButton.setOnClickListener { saveToDownloads(url, fileName) }
    }

    override fun onStop() {
        super.onStop()
        // Paused rather than released when the fragment stops, so while the view still exists
        // playback can go on from the same position.
        player?.pause()
    }

    override fun onDestroyView() {
        // The view is detached from the player before the player is released.
        binding?.exoPlayerView?.player = null
        player?.release()
        player = null
        binding = null
        super.onDestroyView()
    }

    /** Hands the file to the system's download manager, which saves it under Downloads. */
    private fun saveToDownloads(url: String, fileName: String) {
        try {
            // setDestinationInExternalPublicDir is also given only the last path segment of the
            // name.
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, File(fileName).name)
            val manager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)
            // The notice only means the request was queued; the download manager reports
            // completion in its own notification.
            showNotice(getString(R.string.document_download_started, fileName))
        } catch (e: Exception) {
            Timber.e(e, "Download failed")
            showNotice(getString(R.string.document_download_failed))
        }
    }

    private fun showNotice(text: String) {
        // Does nothing once the view is destroyed.
        binding?.root?.let { Snackbar.make(it, text, Snackbar.LENGTH_LONG).show() }
    }

    companion object {
        /**
         * Argument keys; callers must store the values under these exact keys.
         */
        const val ARG_URL = "url_id"
        const val ARG_CONTENT_TYPE = "content_type"
        const val ARG_FILE_NAME = "file_name"
        const val ARG_FILE_EXTENSION = "file_extension"

        /** Copies the file at [url] to [target]; null when it cannot be fetched. */
        private fun download(url: String, target: File): File? = try {
            // The cast needs an http or https URL; any other scheme throws ClassCastException,
            // which the outer catch treats as a failed fetch.
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                // No response code is checked; an error status makes inputStream throw, which also
                // ends as null.
                connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
                target
            } finally {
                // Disconnect runs whether the copy succeeds or throws.
                connection.disconnect()
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot fetch %s", url)
            null
        }
    }
}

/*
 * Tests the messages and documents tabs of the client and attorney case screens against the seeded
 * test server under Robolectric. Each test signs in through openCase, which stores the user kind,
 * opens the matching case activity for a case id and selects a bottom-navigation tab. The list,
 * rows and dialog helpers then wait until the paged RecyclerView, or the dialog fragment under the
 * NavHostFragment, is ready. lay measures and lays out a view at 1080 by 6000 so the RecyclerView
 * creates its rows, and rows or visible texts are read only after it. attach goes through the
 * attachment choice and answers the document picker with a FileProvider URI, and fresh registers
 * that provider before each test.
 */
package com.calralia.casestatus.messages

import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.*
import com.calralia.casestatus.attorney.AttorneyCaseActivity
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.client.ClientCaseActivity
import com.calralia.casestatus.media.audio.AudioRecorderActivity
import com.calralia.casestatus.media.video.VideoRecorderActivity
import com.calralia.casestatus.messages.model.Message
import com.calralia.casestatus.messages.ui.*
import com.calralia.casestatus.messages.ui.MessageType.*
import com.calralia.casestatus.messages.ui.attachment.DocumentPreviewFragment
import com.calralia.casestatus.networking.ApiManager
import com.calralia.casestatus.networking.callbacks.ResourceCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import timber.log.Timber
import java.io.File
import java.io.RandomAccessFile

/** The messages and documents tabs of the case screens: list, sending with files, documents and their preview. */
@RunWith(RobolectricTestRunner::class)
class MessagesDocumentsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Set by openCase and replaced after recreate(). screen keeps the controller so a test can
     * recreate the activity.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var screen: ActivityController<out AppCompatActivity>

    @Before
    fun fresh() {
        forgetViewModelFactory()
        usePicasso(context)
        // Registers the FileProvider under PROVIDER with URI grants, so content URIs for cache
        // files can be built and resolved during the tests.
        Robolectric.buildContentProvider(FileProvider::class.java).create(ProviderInfo().apply { authority = PROVIDER; grantUriPermissions = true })
    }

    @Test
    fun messageListShowsEachTypeNewestFirstAndSearches() {
        openCase("+15555550101", "c1", "client", "101", R.id.nav_messages)
        // Waits for at least nine items, one for each seeded message of case 101 checked below.
        val list = list(R.id.message_list) { it >= 9 }
        val adapter = list.adapter as MessageAdapter
        // Newest first, each id paired with its view type. Only these ids are compared, in adapter
        // order, so other rows may sit between them.
        val expected = listOf("m7" to AudioOrVideoRequest, "m6" to SignatureRequested, "m5" to ChecklistItem, "m702" to Outgoing,
            "m701" to Incoming, "m4" to Incoming, "m3" to Status, "m2" to Outgoing, "m1" to Incoming)
        // peek reads loaded items without triggering page loads, and each view type int is mapped
        // back to its MessageType.
        val shown = (0 until adapter.itemCount).map { adapter.peek(it)!!.id to MessageType.fromType(adapter.getItemViewType(it)) }
        assertEquals(expected, shown.filter { it.first in expected.toMap() })
        val texts = visibleTexts(lay(list))
        // The sender's name, the status-update string and an attachment row must all be on screen.
        // The attachment row's text is the message content and the file name joined by a newline.
        assertTrue(texts.containsAll(listOf("Alicia Grant", context.getString(R.string.messages_status_updated), "Thank you! Here is the photo of my car.\ncar-damage.jpg")))

        // An incoming message's translate button shows its translation, then the original again.
        val welcome = "Welcome to Harbor & Pine. We will keep you posted on your case here."
        // Lays the list out again, finds the row by its index in shown and clicks the given
        // button. The !! fails when that position has no view holder.
        fun tap(id: String, button: Int) = lay(list).let { list.findViewHolderForAdapterPosition(shown.indexOfFirst { it.first == id })!!
            .itemView.findViewById<View>(button).performClick() }
        tap("m1", R.id.message_translate_button)
        // The translation expected is the original prefixed with [en]. A second tap brings the
        // original back.
        waitUntil { "[en] $welcome" in visibleTexts(lay(list)) }
        tap("m1", R.id.message_translate_button)
        waitUntil { welcome in visibleTexts(lay(list)) }

        // A recording request opens the recorders for the case.
        tap("m7", R.id.message_record_audio_button)
        // The audio recorder has to be started for this case, with the id under the THE_CASE
        // extra.
        assertEquals(listOf(AudioRecorderActivity::class.java.name, "101"), startedScreen(activity).run { listOf(component!!.className, getStringExtra("THE_CASE")) })
        tap("m7", R.id.message_record_video_button)
        assertEquals(VideoRecorderActivity::class.java.name, startedScreen(activity).component!!.className)

        // Sets the query without submitting it, and the list has to narrow to the one message that
        // matches.
        activity.findViewById<SearchView>(R.id.message_list_search).setQuery("police", false)
        waitUntil { adapter.itemCount == 1 && adapter.peek(0)?.id == "m4" }
    }

    @Test
    fun sendingPostsTextWithFileThenListsItAndRejectsOversizedFiles() {
        openCase("+15555550106", "p1", "paralegal", "701", R.id.nav_messages)
        // Case 701 starts without messages, so the empty text shows before anything is sent.
        waitForEmptyText()
        activity.findViewById<View>(R.id.message_send_button).performClick()
        val dialog = dialog<SendMessageDialog>()
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.send_message_text).setText("The signed form")

        val big = File(context.cacheDir, "picked/big.mp4").apply { parentFile!!.mkdirs() }
        // One byte over 100 MiB, that is 104,857,601 bytes. The dialog has to reject it, keep no
        // attachment and show the size error.
        RandomAccessFile(big, "rw").use { it.setLength(100L * 1024 * 1024 + 1) }
        attach(view, big)
        assertTrue(dialog.attachmentUris.isEmpty())
        assertTrue("File size exceeds the maximum limit." in allTexts(dialog.dialog!!.window!!.decorView))

        // A four-byte file named .jpg, which the server later records with the image/jpeg content
        // type.
        attach(view, File(context.cacheDir, "picked/photo.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32)) })
        assertEquals(context.getString(R.string.messages_file_attached), view.findViewById<TextView>(R.id.send_message_filename).text.toString())
        // Collects every Timber message from here until the tree is uprooted, covering the send
        // and the later rebind.
        val logged = mutableListOf<String>()
        val tracking = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        Timber.plant(tracking)
        view.findViewById<View>(R.id.send_message_button).apply { assertTrue(isEnabled) }.performClick()

        val server = TestServer.server
        // The post completes asynchronously, so the test waits until the server holds a message
        // for case 701. single() then also requires that there is only one.
        waitUntil { server.records("messages").any { it.path("case").asText() == "701" } }
        val posted = server.records("messages").single { it.path("case").asText() == "701" }
        val file = server.records("files").single { it.path("id").asText() == posted.path("file").asText() }
        // Content, file name and content type, joined by spaces and checked in one comparison.
        assertEquals("The signed form photo.jpg image/jpeg", listOf(posted["content"], file["file_name"], file["content_type"]).joinToString(" ") { it.asText() })
        val list = list(R.id.message_list) { it == 1 }
        // Also waits until the message is no longer marked as sending, so the row is checked in
        // its final state.
        waitUntil { "The signed form\nphoto.jpg" in visibleTexts(lay(list)) && !(list.adapter as MessageAdapter).peek(0)!!.message.isCurrentlySending() }
        list.adapter!!.notifyItemChanged(0) // bound again, as after a translation toggle
        waitUntil { true }
        lay(list)
        Timber.uproot(tracking)
        // Binding the row again must not produce a second Message sent log.
        assertEquals(1, logged.count { it.startsWith("Message sent") })

        // Two picked files with the same name are each sent with their own bytes.
        activity.findViewById<View>(R.id.message_send_button).performClick()
        var sending = dialog<SendMessageDialog>()
        attach(sending.requireView(), File(context.cacheDir, "picked/one/scan.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2)) })
        attach(sending.requireView(), File(context.cacheDir, "picked/two/scan.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(3, 4)) })
        sending.requireView().findViewById<View>(R.id.send_message_button).performClick()
        // The stored contents of every server file named scan.jpg.
        fun sent() = server.records("files").filter { it.path("file_name").asText() == "scan.jpg" }.map { it.path("stored_content").asText() }
        waitUntil { sent().size == 2 }
        // Two different stored contents, one per picked file, show that neither upload replaced
        // the other despite the shared name.
        assertEquals(setOf("AQI=", "AwQ="), sent().toSet())

        // A choice made in the attachment dialog is not taken again when the screen is recreated.
        activity.findViewById<View>(R.id.message_send_button).performClick()
        sending = dialog<SendMessageDialog>()
        attach(sending.requireView(), File(context.cacheDir, "picked/photo.jpg"))
        // The field now points at the recreated instance, so later helpers look at its views and
        // fragments.
        activity = screen.recreate().get()
        dialog<SendMessageDialog>()
        // generateSequence drains every pending result request until none is left, and none of
        // them may be an open-document request.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_OPEN_DOCUMENT })
    }

    @Test
    fun caseWithoutMessagesShowsEmptyTextAndDisabledInboundCannotSend() {
        openCase("+15555550106", "p1", "paralegal", "702", R.id.nav_messages)
        waitForEmptyText()
        activity.findViewById<View>(R.id.message_send_button).performClick()
        waitUntil { true }
        // For case 702 the send button shows a toast naming the case kind "matter" and opens no
        // dialog, so navigation stays on the message list.
        assertEquals(context.getString(R.string.inbound_messaging_disabled, "matter"), ShadowToast.getTextOfLatestToast())
        assertEquals("MessageListFragment", navHost().navController.currentDestination?.label)
    }

    @Test
    fun documentListShowsFilesWithThumbnailsAndFiltersByTypeAndAuthor() {
        openCase("+15555550103", "a1", "attorney", "101", R.id.nav_documents)
        // A row counts as shown only while its document container is visible, because the filters
        // are checked through that visibility.
        fun shown() = rows().filter { it.second.findViewById<View>(R.id.document_container).visibility == View.VISIBLE }.map { it.first }.toSet()
        assertEquals(FILES, shown())
        val photo = rows().first { it.first == "car-damage.jpg" }.second.findViewById<ImageView>(R.id.document_image)
        // The thumbnail is waited for instead of read at once, until the image view has a
        // drawable.
        waitUntil { photo.drawable != null }

        // Myself: the attorney's pdf and mp4; others: the client's jpg and docx.
        listOf(R.id.photos_mini to FILES - "car-damage.jpg", R.id.videos_mini to setOf("police-report.pdf", "statement.docx"),
            R.id.files_mini to emptySet(), R.id.photos_mini to setOf("car-damage.jpg"), R.id.clients_mini to emptySet(),
            R.id.files_mini to setOf("police-report.pdf"), R.id.myself_mini to emptySet()
        ).forEach { (toggle, expected) ->
            activity.findViewById<View>(toggle).performClick()
            // Clicks toggle the filters and their effects add up. Photos off hides the jpg, and
            // videos off also hides the mp4. Files off hides the rest, and photos on brings back
            // the jpg. Clients off hides it as the client's file, files on shows the attorney's
            // pdf, and myself off hides that too.
            waitUntil { shown() == expected }
        }
    }

    @Test
    fun previewShowsImagePdfAndVideoAndHandsWordToAnotherApp() {
        openCase("+15555550103", "a1", "attorney", "101", R.id.nav_documents)
        // Clicks the named row and returns the preview fragment's view, or null when the file is
        // handed to another app instead.
        fun open(name: String): View? {
            rows().first { it.first == name }.second.findViewById<View>(R.id.item_holder).performClick()
            waitUntil { true }
            return navHost().childFragmentManager.fragments.filterIsInstance<DocumentPreviewFragment>().firstOrNull()?.view
        }
        // Pops the preview off the back stack so the next row can be opened from the list.
        fun back() = navHost().navController.popBackStack().also { waitUntil { true } }

        assertEquals(View.VISIBLE, open("car-damage.jpg")!!.findViewById<View>(R.id.image_view).visibility)
        back()
        // PdfRenderer has no native part under Robolectric: the file handed to the viewer is checked.
        assertEquals(View.VISIBLE, open("police-report.pdf")!!.findViewById<View>(R.id.pdf_viewer_wrapper).visibility)
        // The preview copies the pdf into the cache as preview_ plus the file name, and the wait
        // checks that the copy begins with the PDF header.
        waitUntil { File(context.cacheDir, "preview_police-report.pdf").run { exists() && readText().startsWith("%PDF") } }
        back()
        val video = open("crossing.mp4")!!.findViewById<PlayerView>(R.id.exoPlayerView)
        assertEquals(View.VISIBLE, video.visibility)
        // The player's media item points at the file's path on the server, under f701.
        assertTrue(video.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/files/f701/crossing.mp4"))
        back()
        open("statement.docx")
        var viewer: Intent? = null
        waitUntil { viewer = shadowOf(activity).nextStartedActivity; viewer != null }
        // A Word file goes to another app through ACTION_VIEW, with a content URI to its cache
        // copy and the docx MIME type.
        assertEquals(listOf(Intent.ACTION_VIEW, "content://$PROVIDER/cache/statement.docx", DOCX), viewer!!.run { listOf(action, data.toString(), type) })
    }

    @Test
    fun pngAndLegacyWordRowsOpenFilterAndKeepTheirContent() {
        signIn(context, "+15555550106")
        val upload = File(context.cacheDir, "upload").apply { mkdirs() }
        var posted = false
        // Posts case 202's only message straight through ApiManager, with a png and a legacy .doc
        // attached, so the documents tab has exactly these two rows. A failure throws an
        // AssertionError.
        ApiManager.getManager(context).postMessage("202", Message().apply { content = "Scans" },
            listOf(File(upload, "diagram.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }, File(upload, "old-letter.doc").apply { writeText("letter") }),
            object : ResourceCallback<Message> {
                override fun onSuccess(resourceObject: Message) { posted = true }
                override fun onFailure(errorMessage: String) = throw AssertionError(errorMessage)
            })
        waitUntil { posted }
        openCase("+15555550106", "p1", "paralegal", "202", R.id.nav_documents)
        // Waits until the documents list holds exactly two items, then lays it out so both rows
        // exist as child views.
        fun list() = lay(list(R.id.document_list) { it == 2 }) as RecyclerView
        fun message(list: RecyclerView, position: Int) = (list.adapter as PagingDataAdapter<*, *>).peek(position) as Message
        // Maps each child view to its message by adapter position and returns the one whose
        // attachment has this file name.
        fun row(name: String) = list().let { list -> (0 until list.childCount).map { list.getChildAt(it) }
            .first { message(list, list.getChildAdapterPosition(it)).attachment!!.fileName == name } }
        fun message(name: String) = list().let { list -> (0 until 2).map { message(list, it) }.first { it.attachment!!.fileName == name } }

        // A row bound again keeps its content linked once.
        list().adapter!!.notifyDataSetChanged()
        waitUntil { true }
        list()
        // The content has to contain exactly one link tag, not one per binding.
        assertEquals(1, Regex("<a href").findAll(message("diagram.png").content!!).count())

        row("old-letter.doc").findViewById<View>(R.id.item_holder).performClick()
        var viewer: Intent? = null
        waitUntil { viewer = shadowOf(activity).nextStartedActivity; viewer != null }
        // The .doc file is handed to another app with the legacy Word MIME type.
        assertEquals("application/msword", viewer!!.type)

        row("diagram.png").findViewById<View>(R.id.item_holder).performClick()
        waitUntil { true }
        // single() also checks that exactly one preview fragment exists.
        val preview = navHost().childFragmentManager.fragments.filterIsInstance<DocumentPreviewFragment>().single().view!!
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.image_view).visibility)
        navHost().navController.popBackStack()
        waitUntil { true }

        // Turning files off hides the .doc row, but the png stays visible because it counts as a
        // photo.
        activity.findViewById<View>(R.id.files_mini).performClick()
        waitUntil { true }
        assertEquals(View.GONE, row("old-letter.doc").findViewById<View>(R.id.document_container).visibility)
        assertEquals(View.VISIBLE, row("diagram.png").findViewById<View>(R.id.document_container).visibility)
    }

    /** Signs in, opens the case screen of the user's kind and selects the [tab]. */
    private fun openCase(phone: String, id: String, type: String, caseId: String, tab: Int) {
        signIn(context, phone)
        TokenManager.getManager().updateUserData(context, id, type)
        // Marks an icon-swap offer as declined in the device preferences. commit() writes it
        // synchronously, before the activity is built.
        context.getSharedPreferences("CASE_STATUS_DEVICE", Context.MODE_PRIVATE).edit().putBoolean("ICON_SWAP_DECLINED_1", true).commit()
        val client = type == "client"
        // Only the client kind gets ClientCaseActivity. Every other kind, paralegal included, gets
        // AttorneyCaseActivity.
        val screen = if (client) ClientCaseActivity::class.java else AttorneyCaseActivity::class.java
        this.screen = Robolectric.buildActivity(screen, Intent(context, screen).putExtra("THE_CASE", caseId)).setup()
        activity = this.screen.get()
        // The two case screens use different bottom-navigation ids.
        activity.findViewById<BottomNavigationView>(if (client) R.id.client_case_nav_view else R.id.nav_view_attorney_case).selectedItemId = tab
    }

    /** Picks "files" in the attachment choice and answers the document picker with [file]. */
    private fun attach(dialogView: View, file: File) {
        dialogView.findViewById<View>(R.id.send_message_attachment).performClick()
        // Index 1 is the second item of the choice list, the one that opens the document picker.
        shadowOf(dialog<AttachmentChoiceDialog>().dialog as android.app.AlertDialog).clickOnItem(1)
        var request: Intent? = null
        waitUntil {
            // Drains the pending result requests up to the first open-document request, and any
            // other request before it is discarded.
            request = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent }
                .firstOrNull { it.action == Intent.ACTION_OPEN_DOCUMENT }
            request != null
        }
        val uri = FileProvider.getUriForFile(context, PROVIDER, file)
        // Robolectric cannot close a provider's file descriptor on this JDK: the bytes come from the file.
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // Delivers RESULT_OK with the content URI as data, as the picker would.
        shadowOf(activity).receiveResult(request!!, AppCompatActivity.RESULT_OK, Intent().setData(uri))
        waitUntil { true }
    }

    private fun navHost() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()

    private inline fun <reified T : DialogFragment> dialog(): T {
        var found: T? = null
        // Only dialog fragments whose dialog already exists count, so a fragment that has been
        // added but not yet shown is not returned.
        waitUntil { found = navHost().childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog != null }; found != null }
        return found!!
    }

    private fun list(id: Int, count: (Int) -> Boolean): RecyclerView {
        // Returns once the view exists and its adapter's item count satisfies the predicate. A
        // missing view or adapter counts as not ready.
        waitUntil { activity.findViewById<RecyclerView>(id)?.adapter?.itemCount?.let(count) == true }
        return activity.findViewById(id)
    }

    /** The document list's rows of the seeded files, with their file names. */
    private fun rows(): List<Pair<String, View>> {
        // At least four items, for the seeded files. Rows of any other attachment are dropped by
        // the filter below.
        val list = lay(list(R.id.document_list) { it >= 4 }) as RecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            ((list.adapter as PagingDataAdapter<*, *>).peek(list.getChildAdapterPosition(it)) as Message).attachment!!.fileName!! to it
        }.filter { it.first in FILES }
    }

    private fun waitForEmptyText() = waitUntil {
        // While the empty view is not in the layout yet, this pass returns false instead of
        // throwing.
        context.getString(R.string.message_empty_description) in visibleTexts(activity.findViewById(R.id.message_list_empty) ?: return@waitUntil false)
    }

    private fun lay(view: View) = view.apply {
        // An exact 1080 by 6000 spec, tall enough that the rows further down the list are created
        // and bound too.
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
    }

    private fun allTexts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    private companion object {
        const val PROVIDER = "com.calralia.casestatus.provider"
        const val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        // The seeded attachment names of case 101. rows() keeps only these, and the filter test
        // compares against them.
        val FILES = setOf("car-damage.jpg", "police-report.pdf", "crossing.mp4", "statement.docx")
    }
}

/*
 * Shows one support request's comment thread and lets the user reply with text and file
 * attachments. onCreate rebuilds the Request and any preview files from JSON arguments.
 * onViewCreated then asks the injected presenter to load comments, sets the banner text from the
 * request status, wires the attach and send buttons, and uploads any carried-over preview files.
 * The presenter answers through the CommentAttachmentView methods, which fill the two
 * RecyclerViews or show snackbars. Picked files come back through onActivityResult, are turned
 * into a File by the presenter and uploaded, and the presenter is detached whenever the fragment
 * stops.
 */
package com.norrarex.zendeskportal.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.norrarex.lib.io.model.yoyo.response.Tag
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.mvp.TextChangeBinder
import com.norrarex.norrarex.ui.views.PostTransactionDialog
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import com.norrarex.zendeskportal.R
import com.norrarex.zendeskportal.adapter.AttachmentPreviewAdapter
import com.norrarex.zendeskportal.adapter.TicketThreadAdapter
import com.norrarex.zendeskportal.comments.CommentAttachmentPresenter
import com.norrarex.zendeskportal.comments.CommentAttachmentView
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import zendesk.support.Attachment
import zendesk.support.CommentResponse
import zendesk.support.EndUserComment
import zendesk.support.Request

/**
 * Serves as the presenter's view and implements both listener interfaces, but the adapters it
 * builds receive the injected listener fields, not this object.
 */
class TicketThreadFragment: BaseLifecycleFragment(), CommentAttachmentView,
    AttachmentClickListener, TagAttachmentListener {

    /**
     * Loads and posts comments and creates, uploads and deletes attachments. It is set by the
     * injection call in onCreate, so no member may use it before that.
     */
    @Inject
    lateinit var presenter: CommentAttachmentPresenter

    /**
     * Navigation target for opening URLs, web pages, attachments and the ticket-creation or search
     * screens.
     */
    @Inject
    lateinit var helpCentreActivityInterface: HelpCentreActivityInterface

    @Inject
    lateinit var analyticsServiceInterface: AnalyticsTracker

    @Inject
    lateinit var analyticsStrings: AnalyticsStrings

    /**
     * Passed to TicketThreadAdapter as the listener for taps on comment attachments.
     */
    @Inject
    lateinit var ticketThreadFragmentInterface: AttachmentClickListener

    /**
     * Passed to AttachmentPreviewAdapter as the listener for the preview strip.
     */
    @Inject
    lateinit var createTicketFragmentInterface: TagAttachmentListener

    /**
     * Assigned only in onCreate from the THREAD_REQUEST argument; onViewCreated and the callbacks
     * read its id and status, so it must be set before the view is created.
     */
    lateinit var ticketThread: Request
    lateinit var commentResponseAdapter: TicketThreadAdapter
    /**
     * Stays null until the PREVIEW_FILE_LIST argument holds at least one file or showAttachments
     * stores the presenter's list.
     */
    private var previewFiles: ArrayList<File>? = null
    lateinit var previewImagesFileAdapter: AttachmentPreviewAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.ticket_thread_toolbar).apply {
            setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        // A request without an id loads no comments, so the list stays hidden.
        ticketThread.id?.let { presenter.loadComments(it) }


        // The status name picks the banner. New, Open and Hold show the back-to-you text, and
        // Pending shows the awaiting-response text. Closed and Solved also add a title, and Closed
        // further reveals the create-new-ticket link and hides the chat input layout. A null or
        // any other status leaves the layout as inflated.
        when (ticketThread.status?.name) {
            "New", "Open", "Hold" -> {
                show(requireView().findViewById<TextView>(R.id.ticket_thread_response_text))
                requireView().findViewById<TextView>(R.id.ticket_thread_response_text).text =
                    getString(R.string.back_to_you)
                requireView().findViewById<TextView>(R.id.ticket_thread_response_text).gravity =
                    Gravity.START
            }
            "Pending" -> {
                show(requireView().findViewById<TextView>(R.id.ticket_thread_response_text))
                requireView().findViewById<TextView>(R.id.ticket_thread_response_text).text =
                    getString(R.string.awaiting_response)
                requireView().findViewById<TextView>(R.id.ticket_thread_response_text).gravity =
                    Gravity.START
            }
            "Closed" -> {
                show(requireView().findViewById<TextView>(R.id.ticket_thread_response_title_text))
                requireView().findViewById<TextView>(R.id.ticket_thread_response_title_text).text =
                    getString(R.string.response_ticket_closed)

                show(requireView().findViewById<TextView>(R.id.ticket_thread_response_text))
                requireView().findViewById<TextView>(R.id.ticket_thread_response_text).text =
                    getString(R.string.closed_response)

                show(requireView().findViewById<TextView>(R.id.ticket_thread_create_new_ticket_text))
                gone(requireView().findViewById<View>(R.id.ticket_created_chat_layout))

            }
            "Solved" -> {
                show(requireView().findViewById<TextView>(R.id.ticket_thread_response_title_text))
                requireView().findViewById<TextView>(R.id.ticket_thread_response_title_text).text =
                    getString(R.string.solved_title_response)

                show(requireView().findViewById<TextView>(R.id.ticket_thread_response_text))
                requireView().findViewById<TextView>(R.id.ticket_thread_response_text).text =
                    getString(R.string.solved_response)
            }
        }
        TextChangeBinder.textChanges(requireView().findViewById<EditText>(R.id.create_ticket_send_et))
            .subscribe { s -> if (s.trim().isNotEmpty()) { helpCentreActivityInterface.openUrl(requireView().findViewById<EditText>(R.id.create_ticket_send_et).text.toString()) } }

        // Opens the search/creation flow for this ticket's id; a request without an id makes the
        // tap do nothing.
        requireView().findViewById<TextView>(R.id.ticket_thread_create_new_ticket_text).setOnClickListener {
                ticketThread.id?.let { ticketId ->
                    helpCentreActivityInterface
                        .openSearchResults("WHERE_FROM_HELP_CENTRE_CS_TO_CREATION_TICKET", ticketId)
                }

        }
        // Starts the system document picker; its result returns through onActivityResult.
        requireView().findViewById<LinearLayout>(R.id.create_ticket_attach_image_wraper).setOnClickListener { launchFilePicker() }

        requireView().findViewById<AppCompatButton>(R.id.create_ticket_send_text).setOnClickListener {
            // Sending needs both non-blank trimmed input and a request id; failing either routes
            // the select-text error string to forwardMessage instead.
            if ((requireView().findViewById<EditText>(R.id.create_ticket_send_et).text.trim().isNotEmpty())
                && (ticketThread.id != null)
            ) {
                // The dialog is given post_creation_ticket = true in its arguments and is shown
                // only while a FragmentManager is available.
                val commentAlertDialog = PostTransactionDialog()
                val bundle = Bundle()
                bundle.putBoolean("post_creation_ticket", true)
                commentAlertDialog.arguments = bundle
                fragmentManager?.let { commentAlertDialog.show(it, null) }
                // The comment is sent four seconds after the confirmation dialog opens. The text
                // is read when the button is tapped, so edits made during the delay are not sent.
                // A failing submit is reported through showError while the view still exists.
                val commentText = requireView().findViewById<EditText>(R.id.create_ticket_send_et).text.trim().toString()
                Observable.timer(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val comment = EndUserComment()
                        comment.value = commentText
                        // ticketThread is only assigned in onCreate, so the id checked at tap time
                        // is still non-null when the timer fires.
                        presenter.submitComment(ticketThread.id!!, comment)
                        analyticsServiceInterface.trackEvent(
                            analyticsStrings.getAnalyticsTicketThreadCommentSent()
                        )
                    }, { e -> showError(e.message ?: e.toString()) }, { })
            } else {
                forwardMessage(requireContext().getString(R.string.select_text_error))
            }
        }

        // Files from the arguments, or the last list stored by showAttachments, are uploaded each
        // time the view is created.
        if (!previewFiles.isNullOrEmpty()) {
            presenter.uploadAttachments(previewFiles!!)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        val data = arguments

        // Without a THREAD_REQUEST argument, the fragment removes itself and ticketThread stays
        // unset.
        if (arguments?.getString("THREAD_REQUEST") != null) {
            ticketThread = Gson().fromJson(
                data?.getString("THREAD_REQUEST"),
                Request::class.java
            )
        } else {
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }

        // Gson returns null for a missing PREVIEW_FILE_LIST string, and isNullOrEmpty treats that
        // like an empty array. The same JSON is then parsed a second time to build the list.
        val files = Gson().fromJson(
            arguments?.getString("PREVIEW_FILE_LIST"),
            Array<File>::class.java
        )
        if (!files.isNullOrEmpty()) {
            previewFiles = ArrayList(
                Gson().fromJson(
                    arguments?.getString("PREVIEW_FILE_LIST"),
                    Array<File>::class.java
                ).toList()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ticket_thread, container, false)
    }

    /**
     * Builds a new layout manager and adapter on each call instead of updating the old adapter.
     */
    override fun showComments(comments: List<CommentResponse>) {
        show(requireView().findViewById<RecyclerView>(R.id.ticket_thread_messages_rv))
        requireView().findViewById<RecyclerView>(R.id.ticket_thread_messages_rv).setHasFixedSize(false)

        val layoutManager = LinearLayoutManager(
            requireView().findViewById<RecyclerView>(R.id.ticket_thread_messages_rv).context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // stackFromEnd fills the list from the bottom, so the last comment sits next to the input
        // area.
        layoutManager.stackFromEnd = true
        requireView().findViewById<RecyclerView>(R.id.ticket_thread_messages_rv).layoutManager = layoutManager
        commentResponseAdapter = TicketThreadAdapter(comments, ticketThread, ticketThreadFragmentInterface, analyticsServiceInterface)
        requireView().findViewById<RecyclerView>(R.id.ticket_thread_messages_rv).adapter = commentResponseAdapter
        commentResponseAdapter.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.ticket_thread_messages_rv).smoothScrollToPosition(commentResponseAdapter.itemCount + 1)
    }

    /**
     * Both loading methods delegate to the base fragment's helper dialog.
     */
    override fun showLoading() {
        helper.showDialog()
    }

    override fun hideLoading() {
        helper.dismissDialog()
    }

    /**
     * A null message, or a view that is already gone, shows no snackbar.
     */
    override fun showError(errorMessage: String?) {
        // Reads view rather than requireView, so a late callback after the view is destroyed
        // returns instead of throwing.
        val root = view ?: return
        errorMessage?.let {
            Snackbar.make(root.findViewById<NestedScrollView>(R.id.ticket_list_create_new_ticket_layout), errorMessage, Snackbar.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Swaps the thread content for the connectivity layout; nothing in this class swaps them back.
     */
    override fun showNoConnection() {
        gone(requireView().findViewById<ConstraintLayout>(R.id.ticket_thread_content))

        show(requireView().findViewById<ConstraintLayout>(R.id.ticket_thread_connectivity_content))
    }

    /**
     * Replaces the preview adapter with one over the given list and forwards the same list to the
     * activity. It keeps the list as previewFiles, so a later view creation uploads it again.
     */
    override fun showAttachments(previewFiles: ArrayList<File>) {
        requireView().findViewById<RecyclerView>(R.id.created_ticket_files_preview_rv).setHasFixedSize(true)
        val previewLayoutManager = LinearLayoutManager(
            requireView().findViewById<RecyclerView>(R.id.created_ticket_files_preview_rv).context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        requireView().findViewById<RecyclerView>(R.id.created_ticket_files_preview_rv).layoutManager = previewLayoutManager
        show(requireView().findViewById<RecyclerView>(R.id.created_ticket_files_preview_rv))
        previewImagesFileAdapter = AttachmentPreviewAdapter(previewFiles, createTicketFragmentInterface, analyticsServiceInterface)
        requireView().findViewById<RecyclerView>(R.id.created_ticket_files_preview_rv).adapter = previewImagesFileAdapter
        helpCentreActivityInterface.showAttachments(previewFiles)
        this.previewFiles = previewFiles
    }

    /**
     * For images and videos, submitTicket receives the file's path, an empty string, the
     * presenter's current attachments and this fragment's tag. Any other type opens a web page by
     * file name.
     */
    override fun onFileSelected(file: File, fileType: String) {
        if (fileType == "image" || fileType == "video") {
            val filePath = file.path
            helpCentreActivityInterface.submitTicket(filePath, "", presenter.getAttachments(), tag)
        } else {
            helpCentreActivityInterface.openWebPage(file.name)
        }
    }

    /**
     * Images and videos open in the attachment viewer; other types open a page named by the
     * attachment's file name, and nothing happens when that name is null.
     */
    override fun onAttachmentClick(attachment: Attachment, type: String) {
        if (type == "image" || type == "video") {
            helpCentreActivityInterface.openAttachment(attachment, tag)
        } else {
            attachment.fileName?.let { helpCentreActivityInterface.openWebPage(it) }
        }
    }

    /**
     * Tag selection has no effect on this screen.
     */
    override fun onTagSelected(lastSelectedTag: Tag) {
    }

    /**
     * Relies on showAttachments having built previewImagesFileAdapter first, since the lateinit
     * field is unset until then.
     */
    override fun onAttachmentDeleted(index: Int) {
        previewImagesFileAdapter.removeFile(index)
    }

    /**
     * After a comment is posted, the user is sent to the ticket-creation screen with the
     * help-centre origin key.
     */
    override fun onCommentSubmitted() {
        helpCentreActivityInterface.openCreateTicket("WHERE_FROM_HELP_CENTRE_CS_TO_CREATION_TICKET")
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, including returns from the picker or other
        // screens.
        analyticsServiceInterface.logScreen(analyticsStrings.getAnalyticsTicketThreadExistingSupportTicketViewed())
    }

    override fun onStop() {
        super.onStop()
        // Detaches whenever the fragment stops, not only when it is destroyed.
        presenter.detachView()
    }

    override fun showDeleteError() {
        // Anchored to the thread content layout; requireView means this must run while the view
        // exists.
        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.ticket_thread_content), getString(R.string.remove_file_error), Snackbar.LENGTH_LONG)
            .show()
    }

    override fun showUploadError() {
        // Same anchor and view requirement as showDeleteError.
        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.ticket_thread_content), getString(R.string.upload_file_error), Snackbar.LENGTH_LONG)
            .show()
    }

    override fun onRatingSelected(rating: Int) {
        presenter.deleteAttachment(rating)
    }


    private fun forwardMessage(message: String) {
        helpCentreActivityInterface.openWebPage(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 42, the code launchFilePicker uses, with RESULT_OK is handled, so a
        // cancelled pick or a missing URI does nothing. The content is opened through the
        // resolver, turned into a file by the presenter under the name from getFileName, and
        // uploaded.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                val stream = requireContext().contentResolver.openInputStream(uri)
                val filename = getFileName(uri)
                val uploadFile = stream?.let { presenter.createAttachmentFile(it, filename) }
                uploadFile?.let { presenter.uploadAttachment(it) }
            }
        }
    }

    /**
     * Returns an empty string for a null URI, a scheme not starting with content, or an empty
     * query result. Whitespace is stripped and only the last path segment is kept, so a display
     * name of "my docs/a b.pdf" becomes "ab.pdf". A result of "." or ".." becomes empty.
     */
    private fun getFileName(uri: Uri?): String {
        var result = ""
        if (uri != null && uri.scheme.startsWith("content")) {
            val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
            // use closes the cursor even when reading throws, and the safe call covers a null
            // cursor.
            cursor.use {
                if (it?.moveToFirst() == true) {
                    val name = File(
                        it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            .replace("\\s".toRegex(), "")
                    ).name
                    result = if (name == "." || name == "..") "" else name
                }
            }
        }
        return result
    }

    /**
     * Passed to the activity interface with submit and attachment-open calls.
     */
    private val tag = "TicketThreadFragment"

    /** show/gone are View extensions; this screen calls them with the view as argument. */
    private fun show(view: View) = view.show()
    private fun gone(view: View) = view.gone()

    /**
     * Offers any MIME type that can be opened as a stream. Request code 42 must match the check in
     * onActivityResult.
     */
    private fun launchFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        startActivityForResult(intent, 42)
    }
}

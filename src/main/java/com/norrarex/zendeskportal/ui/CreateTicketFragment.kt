/*
 * Lets the user compose a support request by choosing one tag, writing a description and attaching
 * files, then submits it through RequestPresenter. onCreate restores the article, tag, attachment
 * list and closed-ticket id from JSON or string arguments. onViewCreated wires the buttons, asks
 * the presenter for tags and re-adds restored attachments. The presenter answers through the
 * RequestView callbacks here (showTags, showAttachments, onRequestSent and the failure methods),
 * and adapter taps come back through the TagAttachmentListener methods. Navigation and dialogs go
 * through HelpCentreActivityInterface, and onStop disposes the presenter's work.
 */
package com.norrarex.zendeskportal.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.norrarex.lib.io.model.yoyo.response.Tag
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.mvp.base.textChangeObservable
import com.norrarex.norrarex.ui.views.PostTransactionDialog
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.show
import com.norrarex.zendeskportal.R
import com.norrarex.zendeskportal.adapter.AttachmentPreviewAdapter
import com.norrarex.zendeskportal.adapter.TagListAdapter
import com.norrarex.zendeskportal.requests.RequestPresenter
import com.norrarex.zendeskportal.requests.RequestView
import dagger.android.support.AndroidSupportInjection
import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import zendesk.support.Article
import zendesk.support.Request

class CreateTicketFragment: BaseLifecycleFragment(), RequestView,
    TagAttachmentListener{
    @Inject
    lateinit var presenter: RequestPresenter
    @Inject
    lateinit var helpCentreActivityInterface: HelpCentreActivityInterface
    @Inject
    lateinit var analyticsServiceInterface: AnalyticsTracker
    @Inject
    lateinit var analyticsStrings: AnalyticsStrings
    /**
     * Injected listener handed to both adapters, so tag and attachment taps are routed through it
     * rather than directly to this fragment.
     */
    @Inject
    lateinit var createTicketFragmentInterface: TagAttachmentListener
    /**
     * Null until it is set from arguments or by showAttachments; the cancel button treats null and
     * empty alike as having no attachments.
     */
    private var previewFiles: ArrayList<File>? = null

    lateinit var tagsAdapter: TagListAdapter
    lateinit var previewImagesFileAdapter: AttachmentPreviewAdapter
    private var selectedArticle: Article? = null
    /**
     * Empty means no tag has been chosen yet, and the send button refuses to submit while it is
     * empty.
     */
    private var selectedTagName: String = ""
    private val fragmentTag: String = "CreateTicketFragment"
    /**
     * Stays empty unless the TICKET_CLOSED_ID argument is present, and is passed to every
     * submitRequest call.
     */
    private var ticketClosedId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before anything else, so the presenter and interfaces are ready before
        // any later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        val gson = Gson()
        // A missing argument gives a null string, which Gson turns into a null article.
        selectedArticle = gson.fromJson(arguments?.getString("ARTICLE_SELECTED"), Article::class.java)

        if (!(arguments?.getString("LAST_SELECTED_TAG_AFTER_DETAIL_VIEW")).isNullOrEmpty())
            selectedTagName = arguments?.getString("LAST_SELECTED_TAG_AFTER_DETAIL_VIEW")!!

        val gson1 = Gson()
        // The list is parsed once to check that it is non-empty and only then parsed again into a
        // mutable list, so an empty array leaves previewFiles null.
        val files = gson1.fromJson(arguments?.getString("PREVIEW_FILE_LIST"), Array<File>::class.java)
        if(files!=null && !files.isEmpty()){
            val gson = Gson()
            previewFiles = ArrayList(gson.fromJson(arguments?.getString("PREVIEW_FILE_LIST"), Array<File>::class.java).asList())
        }
        if (!(arguments?.getString("TICKET_CLOSED_ID")).isNullOrEmpty())
            ticketClosedId = arguments?.getString("TICKET_CLOSED_ID")!!

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_create_ticket, container, false)
    }

    override fun onResume() {
        super.onResume()

        analyticsServiceInterface.logScreenX(analyticsStrings.analyticsCreateTicketNewSupportTicketViewed)

    }

    override fun onStop() {
        super.onStop()
        // Releases the presenter's pending work each time the fragment stops.
        presenter.disposeAll()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no attachments and blank text, the fragment goes straight back to
        // HelpCentreFragment. If there is any attachment or non-blank text, both branches call
        // openSubmitTicket with the same attachments-added alert.
        requireView().findViewById<TextView>(R.id.create_ticket_cancel_text).setOnClickListener {
            if(previewFiles.isNullOrEmpty()) {
                val supportText = requireView().findViewById<EditText>(R.id.create_ticket_send_et)
                if(supportText.getText().trim().isEmpty()) {
                    helpCentreActivityInterface.openCategoryById("HelpCentreFragment")
                }else
                    helpCentreActivityInterface.openSubmitTicket(
                        getString(R.string.title_attachements_added),
                        getString(R.string.message_alert_attachments_added),
                        true,
                        "HelpCentreFragment")
            }else
                helpCentreActivityInterface.openSubmitTicket(
                    getString(R.string.title_attachements_added),
                    getString(R.string.message_alert_attachments_added),
                    true,
                    "HelpCentreFragment")
        }

        textChangeObservable(requireView().findViewById<EditText>(R.id.create_ticket_send_et)).subscribe {
            if (it.trim().isNotEmpty()) {
                val supportText = requireView().findViewById<EditText>(R.id.create_ticket_send_et)
                helpCentreActivityInterface.openUrl(supportText.getText().toString())
            }
        }

        presenter.loadTags()

        requireView().findViewById<LinearLayout>(R.id.create_ticket_attach_image_wraper).setOnClickListener {
            openFilePicker()
        }
        // Files restored from arguments are given back to the presenter, so its attachment list
        // matches the previews.
        if (!previewFiles.isNullOrEmpty())
            presenter.addAttachments(previewFiles!!)

        requireView().findViewById<AppCompatButton>(R.id.create_ticket_send_text).setOnClickListener {

            // The checks run in order: a tag is required first, then a description that is not
            // blank after trimming. The untrimmed text is what gets submitted, so " help " is sent
            // with its spaces.
            if(selectedTagName.isNotEmpty()) {
                val stringDescription =
                    requireView().findViewById<EditText>(R.id.create_ticket_send_et).text.trim()
                if (stringDescription.isNotEmpty()) {
                    presenter.submitRequest(
                        requireView().findViewById<EditText>(R.id.create_ticket_send_et).text.toString(),
                        selectedTagName,
                        selectedArticle,
                        ticketClosedId)
                    // Analytics are logged right after submitRequest is called, before any result
                    // arrives.
                    analyticsServiceInterface.logTicketSelected(selectedTagName,
                        analyticsStrings.analyticsNewTicketStatusSupportTicketSentProperty
                    )
                }else
                    dispatchMessage(requireContext().getString(R.string.select_text_error))
            }else
                dispatchMessage(requireContext().getString(R.string.select_tag_error))
        }
    }

    override fun showLoading() {
        helper.showDialog()
    }

    override fun hideLoading() {
        helper.dismissDialog()
    }

    override fun showTags(tagList: List<Tag>) {
        requireView().findViewById<RecyclerView>(R.id.created_ticket_tags_rv).show()
        requireView().findViewById<RecyclerView>(R.id.created_ticket_tags_rv).setHasFixedSize(true)
        // Three columns is the default and two is used when there are fewer than three tags, so 5
        // tags give 3 columns and 2 tags give 2.
        var layoutManager = GridLayoutManager(requireContext(), 3)

        if (tagList.size < 3)
            layoutManager = GridLayoutManager(requireContext(), 2)

        requireView().findViewById<RecyclerView>(R.id.created_ticket_tags_rv).layoutManager =
            layoutManager
        tagsAdapter = TagListAdapter(tagList, createTicketFragmentInterface, analyticsServiceInterface)
        // Passes the current tag name to the new adapter; this name may have been restored from
        // arguments.
        tagsAdapter.setSearchText(selectedTagName)
        requireView().findViewById<RecyclerView>(R.id.created_ticket_tags_rv).adapter =
            tagsAdapter
    }

    override fun showAttachments(previewFiles: ArrayList<File>) {

        requireView().findViewById<RecyclerView>(R.id.created_ticket_files_preview_rv)
        .setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(requireView().findViewById<RecyclerView>(R.id.created_ticket_files_preview_rv).context,
            LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.created_ticket_files_preview_rv).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.created_ticket_files_preview_rv).show()
        previewImagesFileAdapter = AttachmentPreviewAdapter(
            previewFiles,
            createTicketFragmentInterface,
            analyticsServiceInterface
        )
        requireView().findViewById<RecyclerView>(R.id.created_ticket_files_preview_rv).adapter =
            previewImagesFileAdapter

        // The same list is also forwarded to the activity interface.
        helpCentreActivityInterface.showAttachments(previewFiles)

        // Keeps the latest list so the cancel button and later checks see the current attachments.
        this.previewFiles = previewFiles
    }

    override fun onTagSelected(lastSelectedTag: Tag) {
        // A tag with a null or empty name is rejected with the select-tag error instead of being
        // stored.
        if (!lastSelectedTag.name.isNullOrEmpty()) {
            selectedTagName = lastSelectedTag.name!!
            helpCentreActivityInterface.openArticleById(lastSelectedTag.name!!)
        } else
            showError(getString(R.string.select_tag_error))
    }

    override fun onFileSelected(file: File, fileType: String) {
        // Images and videos go to submitTicket together with the current tag, the presenter's
        // attachments and this fragment's tag; any other type opens by file name through
        // openWebPage.
        if (fileType == "image" || fileType == "video") {
            val filePath = file.path
            helpCentreActivityInterface.submitTicket(filePath,selectedTagName, presenter.attachments, fragmentTag)

        } else {
            helpCentreActivityInterface.openWebPage(file.name)
        }
    }
    override fun onRatingSelected(position: Int) {
        // Asks the presenter to delete the attachment at this adapter position.
        presenter.deleteAttachment(position)
    }

    override fun onAttachmentDeleted(fileDeleteSuccessfulPosition: Int) {
        // Removes the preview at the position reported as deleted, keeping the adapter aligned
        // with the presenter's list.
        previewImagesFileAdapter.removeFile(fileDeleteSuccessfulPosition)
    }

    override fun onDeleteFailed() {
        Snackbar.make(requireView().findViewById<CoordinatorLayout>(R.id.create_ticket_content),
            getString(R.string.remove_file_error), Snackbar.LENGTH_LONG).show()
    }

    override fun onTagsFailed() {
        // A tag-loading failure is shown through openSubmitTicket with an empty title and the flag
        // set to false.
        helpCentreActivityInterface.openSubmitTicket("", requireContext().getString(R.string.tags_loading_error),false, "HelpCentreFragment")
    }

    override fun onRequestSent(request: Request) {
        val dialog = PostTransactionDialog()
        val bundle = Bundle()
        bundle.putBoolean("post_creation_ticket", true)
        dialog.arguments = bundle
        // When fragmentManager is null the dialog is skipped, but the timer below still navigates.
        fragmentManager?.let { dialog.show(it, null) };

        // After four seconds, on the main thread, this switches to TicketListFragment; errors from
        // the timer are ignored.
        io.reactivex.Observable.timer(4, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe( {
            helpCentreActivityInterface.openCategoryById("TicketListFragment")
        }, {}, {})
    }

    override fun onUploadFailed() {
        Snackbar.make(requireView().findViewById<CoordinatorLayout>(R.id.create_ticket_content),
            getString(R.string.upload_file_error), Snackbar.LENGTH_LONG).show()
    }

    override fun showError(error: String?) {
        // A null error shows nothing; otherwise the text is appended to the network-error prefix.
        error?.let {
            Snackbar.make(requireView().findViewById<CoordinatorLayout>(R.id.create_ticket_content),
                getString(R.string.network_error) + error, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // 42 is the request code used by openFilePicker
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            resultData?.let {
                val uri = it.data
                if (uri != null) {
                    // A null stream skips the file entirely, and when createFile returns null
                    // nothing is added.
                    val filestream: InputStream? = requireContext().contentResolver.openInputStream(uri)
                    val fileName: String? = getFileName(uri)
                    filestream?.let { stream ->
                        val file = presenter.createFile(stream, fileName!!)
                        if (file != null) {
                            presenter.addAttachment(file)
                        }
                    }
                }
            }
        }
    }

    private fun getFileName(uri: Uri?): String? {
        // Returns an empty string for URIs that are not content URIs or when the query finds no
        // row.
        var result: String? = ""
        if (uri != null && uri.scheme!!.startsWith("content")) {
            requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    // Removes all whitespace and then keeps only the last path segment, so "my
                    // photo.jpg" becomes "myphoto.jpg" and "a/b c.png" becomes "bc.png".
                    result = File(result!!.replace("\\s".toRegex(), "")).name
                }
            }
        }
        return result
    }

    private fun openFilePicker() {
        // Opens the system document picker for any openable type; the chosen file comes back to
        // onActivityResult with request code 42.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        startActivityForResult(intent, 42)
    }

    /**
     * Validation messages from the send button are routed to openWebPage on the activity
     * interface.
     */
    private fun dispatchMessage(message: String) {
        helpCentreActivityInterface.openWebPage(message)
    }
}

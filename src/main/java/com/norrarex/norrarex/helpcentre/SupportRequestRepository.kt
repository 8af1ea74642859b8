/*
 * Wraps the Zendesk Support SDK's callback-based request, comment and attachment calls as RxJava
 * streams, and builds one pending ticket that a later call submits. Two pieces of state are shared
 * across calls: the pending CreateRequest and the list of uploaded attachment tokens. The expected
 * order is createRequest() to fill in subject, custom fields and tags, then deleteRequest() for
 * each uploaded token, then getLatestRequest() to submit. addComment() uses the same token list
 * for comments. The token list is emptied after a request or comment succeeds. Every SDK error is
 * turned into a Throwable through resolveErrorMessage.
 */
package com.norrarex.norrarex.helpcentre

import android.content.Context
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import com.norrarex.lib.cache.AppDataCache
import com.norrarex.lib.d.d.api.ContentService
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.response.Tag
import com.norrarex.norrarex.R
import com.norrarex.norrarex.utils.context.DateUtilsKt.convertToYearMonthDayTime
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.reactivex.Completable
import io.reactivex.Observable
import org.apache.commons.io.IOUtils
import zendesk.support.Article
import zendesk.support.Comment
import zendesk.support.CommentsResponse
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.EndUserComment
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.UploadResponse
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

class SupportRequestRepository @Inject constructor(
        private val context: Context,
        private val yoyoZendeskRequester: ContentService
) : ZendeskRequestService {

    /**
     * Pending ticket: filled in by createRequest(), given attachments by deleteRequest(), and sent
     * by getLatestRequest().
     */
    private val createRequest: CreateRequest = CreateRequest()
    /**
     * Upload tokens waiting to be attached, in the order they were added; deleteComment reads them
     * by position.
     */
    private val attachmentsUploaded: ArrayList<String> = ArrayList()

    /**
     * Uses the server's response body as the message only for an HTTP error whose body is
     * non-empty; a null error, a non-HTTP error or an empty body gives the generic string
     * resource.
     */
    private fun resolveErrorMessage(error: ErrorResponse?): String {
        var errorMessage = context.getString(R.string.any_error_zendesk)

        if (error != null && error.isHTTPError) {
            try {
                if (!(error.responseBody == null || error.responseBody!!.isEmpty())) {
                    errorMessage = error.responseBody
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return errorMessage
    }

    /**
     * Returns the positions, in list order, of PURCHASED activities that have a payload with both
     * createdAt and retailerName, so callers can take the first three matches.
     */
    private fun findPurchasedActivityIndexes(list: List<Activity>) : ArrayList<Int>{
        val purchasedPositions = ArrayList<Int>()
        for (index in list.indices){
            if (list[index].action.name == "PURCHASED"
                    && list[index].payload != null && list[index].payload?.createdAt != null
                    && list[index].payload?.retailerName != null){
                purchasedPositions.add(index)
            }
        }
        return purchasedPositions
    }

    /**
     * Replaces any character other than letters, digits or è that is followed by a space with one
     * space, then turns every space into an underscore and lowercases. Example: "A & B" becomes "A
     * B" and then "a__b"; "1.31.0" has no spaces, so it stays the same.
     */
    private fun normalizeValue(value: String) : String{
        return Regex("[^A-Za-z0-9è] ").replace(value," ")
                .replace(" ", "_").toLowerCase()
    }

    /**
     * Copies the given stream into a file in the app's external files directory.
     * @return The written file, or null when external storage is not mounted
     * @throws IOException If a file I/O error occurs
     */
    @Throws(IOException::class)
    override fun writeTempFile(inputStream: InputStream?, fileName: String): File? {
        var copiedFile: File? = null
        var outputStream: OutputStream? = null
        try {
            // Returns null without writing anything unless external storage is mounted.
            val state = Environment.getExternalStorageState()
            if (Environment.MEDIA_MOUNTED == state) {
                copiedFile = File(context.getExternalFilesDir(null), fileName)
                // If the file already exists, createNewFile does nothing and the FileOutputStream
                // then overwrites it.
                copiedFile.createNewFile()
                outputStream = FileOutputStream(copiedFile)
                IOUtils.copy(inputStream, outputStream)
            }
        } finally {
            // Only the output stream is closed here; the caller still owns the input stream.
            outputStream?.close()
        }
        return copiedFile
    }

    override fun getTags(): Observable<List<Tag>> = yoyoZendeskRequester.getTags()

    override fun deleteComment(number: Int): Completable {
        // The token is looked up by position when this method is called, so a position outside the
        // list throws right away, before anything subscribes.
        val attachmentToken = this.attachmentsUploaded[number]
        return Completable.unsafeCreate { emitter ->
            Support.INSTANCE.provider()?.uploadProvider()?.deleteAttachment(attachmentToken, object : ZendeskCallback<Void>() {
                override fun onSuccess(result: Void?) {
                    // Removes the token by value, so later tokens move down one position.
                    attachmentsUploaded.remove(attachmentToken)
                    emitter.onComplete()
                }

                override fun onError(error: ErrorResponse?) {
                    emitter.onError(Throwable(resolveErrorMessage(error)))
                }
            })
        }
    }

    override fun uploadAttachment(file: File): Observable<UploadResponse> {
        val fileName = file.name
        val fileExtension = file.extension
        // The MIME type comes from the lowercased extension; an unknown extension leaves it null.
        val mimeType = fileExtension?.toLowerCase()?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
        }

        return Observable.unsafeCreate<UploadResponse> { emitter ->

            if (mimeType == null) {
                // With no MIME type, the stream fails with a message-less Throwable and no upload
                // is tried.
                emitter.onError(Throwable())
            } else {
                Support.INSTANCE.provider()?.uploadProvider()?.uploadAttachment(fileName, file, mimeType, object : ZendeskCallback<UploadResponse>() {
                    override fun onSuccess(result: UploadResponse?) {
                        // Emits one response and never completes, so subscribers see a single item
                        // and the stream stays open.
                        emitter.onNext(result)
                    }

                    override fun onError(error: ErrorResponse?) {
                        emitter.onError(Throwable(resolveErrorMessage(error)))
                    }
                })
            }
        }.share()
    }

    override fun createRequest(issue: String, tagSelected: String, article: Article?, ticketRecentlyClosedId: String) {
        // Tags the ticket with "cs_" and the normalized topic, so a topic "Billing Issue" becomes
        // "cs_billing_issue".
        val selectedTag = "cs_" +
                normalizeValue(tagSelected)
        val applicationIdRaw = context.getString(R.string.retailer_name)
        val applicationIdNormalized = normalizeValue(applicationIdRaw)

        // Each CustomField pairs a numeric field id with a value; most values are normalized.
        val product = CustomField(360019646451L, applicationIdRaw)
        val sdkField = CustomField(360019646471L, normalizeValue("1.31.0"))
        val sdkVersion = CustomField(360019646491L, "android")
        val osVersion = CustomField(360019592732L, normalizeValue(Build.VERSION.SDK_INT.toString()))
        val screenSize = CustomField(360019646531L, normalizeValue(Build.MANUFACTURER))
        val device = CustomField(360019592952L, normalizeValue(Build.MODEL))
        val caseId = CustomField(360020199892L, ticketRecentlyClosedId)
        val articleField = CustomField(360019592752L, article?.title?.let { normalizeValue(it) })
        var lastActivityAtRetailerId = ""
        var lastActivityAtDate = ""
        var secondLastActivityAtRetailerId = ""
        var thirdLastActivityAtRetailerId = ""

        // Reads the first non-null value in the activities cache and treats it as a list of
        // activities.
        val activities = AppDataCache.instance.getActivities().values
        if (activities.isNotEmpty()){
            @Suppress("UNCHECKED_CAST")
            val activities = activities.firstOrNull { it != null } as List<Activity>
            val purchasedActivitiesPos = findPurchasedActivityIndexes(activities)
            if (purchasedActivitiesPos.size > 0){
                //first
                lastActivityAtDate = if (activities[purchasedActivitiesPos[0]].payload?.createdAt != null){
                    convertToYearMonthDayTime(activities[purchasedActivitiesPos[0]].payload?.createdAt!!)
                } else ""
                // If retailerId is null, the safe call gives null, and toString() turns that into
                // the text "null".
                lastActivityAtRetailerId =
                        activities[purchasedActivitiesPos[0]].payload?.retailerId?.let { normalizeValue(it.toInt()
                .toString()) }.toString()

                if (purchasedActivitiesPos.size > 1){
                    secondLastActivityAtRetailerId = activities[purchasedActivitiesPos[1]].payload?.retailerId?.let { normalizeValue(it.toInt().toString()) }.toString()

                    if (purchasedActivitiesPos.size > 2){
                        thirdLastActivityAtRetailerId = activities[purchasedActivitiesPos[2]].payload?.retailerId?.let { normalizeValue(it.toInt().toString()) }.toString()
                    }
                }
            }
        }
        val lastActivityAt = CustomField(360019592772L, lastActivityAtDate)
        // Always has three comma-separated slots; with no purchases the value is ", , ".
        val visitedRetailers = CustomField(360019592792L, "$lastActivityAtRetailerId, $secondLastActivityAtRetailerId, $thirdLastActivityAtRetailerId")

        // The issue text is used for both the subject and the description.
        this@SupportRequestRepository.createRequest.setSubject(issue)
        this@SupportRequestRepository.createRequest.setDescription(issue)
        this@SupportRequestRepository.createRequest.setCustomFields(listOf(
                product,
                sdkField,
                sdkVersion,
                osVersion,
                screenSize,
                device,
                lastActivityAt,
                visitedRetailers,
                articleField,
                caseId))
        this@SupportRequestRepository.createRequest.setTags(listOf(selectedTag,
                applicationIdNormalized))
    }

    /**
     * Appends the token and hands the whole token list to the pending ticket, so tokens build up
     * until a submit succeeds.
     */
    override fun deleteRequest(attachmentToken: String) {
        this.attachmentsUploaded.add(attachmentToken)
        this.createRequest.setAttachments(this.attachmentsUploaded)
    }

    /**
     * Fetches all of the user's requests once; success emits one list and the stream never
     * completes.
     */
    override fun getRequests(): Observable<List<Request>> = Observable.unsafeCreate<List<Request>> { emitter ->
        Support.INSTANCE.provider()?.requestProvider()?.getAllRequests(object : ZendeskCallback<List<Request>>() {
            override fun onSuccess(result: List<Request>) {
                emitter.onNext(result)
            }

            override fun onError(error: ErrorResponse?) {
                emitter.onError(Throwable(resolveErrorMessage(error)))
            }
        })
    }.share()

    override fun addComment(requestId: String, endUserComment: EndUserComment): Observable<Comment> {
        // The comment gets whatever tokens are listed when this method is called, not when it is
        // subscribed.
        endUserComment.setAttachments(this.attachmentsUploaded)
        return Observable.unsafeCreate<Comment> { emitter ->
            Support.INSTANCE.provider()?.requestProvider()?.addComment(requestId, endUserComment,
                    object : ZendeskCallback<Comment>() {
                override fun onSuccess(result: Comment) {
                    // Clearing on success means the next comment or ticket begins with no
                    // attachments; after a failure the tokens stay for a retry.
                    attachmentsUploaded.clear()
                    emitter.onNext(result)
                }

                override fun onError(error: ErrorResponse?) {
                    emitter.onError(Throwable(resolveErrorMessage(error)))
                }
            })
        }.share()
    }

    /**
     * Same as getRequests but filtered by the given status string, which is passed straight to the
     * SDK.
     */
    override fun getRequestsForUser(status: String) = Observable.unsafeCreate<List<Request>> { emitter ->
        Support.INSTANCE.provider()?.requestProvider()?.getRequests(status, object : ZendeskCallback<List<Request>>() {
            override fun onSuccess(result: List<Request>) {
                emitter.onNext(result)
            }

            override fun onError(error: ErrorResponse?) {
                emitter.onError(Throwable(resolveErrorMessage(error)))
            }
        })
    }.share()

    /**
     * Despite being a getter, this submits the pending ticket built by createRequest(), so
     * createRequest() must run first, or the ticket goes out without the subject and fields it
     * sets.
     */
    override fun getLatestRequest() = Observable.unsafeCreate<Request> { emitter ->
        Support.INSTANCE.provider()?.requestProvider()?.createRequest(this@SupportRequestRepository.createRequest,
                object : ZendeskCallback<Request>() {
            override fun onSuccess(result: Request) {
                // Clears the tokens after a successful submit so they are not attached again to
                // the next ticket or comment.
                attachmentsUploaded.clear()
                emitter.onNext(result)
            }

            override fun onError(error: ErrorResponse?) {
                emitter.onError(Throwable(resolveErrorMessage(error)))
            }
        })
    }.share()

    /**
     * Fetches the comment thread for one request; as with the other calls, each success gives one
     * item and no completion.
     */
    override fun getComments(requestId: String): Observable<CommentsResponse> = Observable.unsafeCreate<CommentsResponse> { emitter ->
        Support.INSTANCE.provider()?.requestProvider()?.getComments(requestId, object : ZendeskCallback<CommentsResponse>() {
            override fun onSuccess(result: CommentsResponse) {
                emitter.onNext(result)
            }

            override fun onError(error: ErrorResponse?) {
                emitter.onError(Throwable(resolveErrorMessage(error)))
            }
        })
    }.share()
}

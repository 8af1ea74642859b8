/*
 * Declares the contract for Zendesk support requests: tags, attachment uploads, creating, listing
 * and deleting requests, and reading, adding and deleting comments. Most calls return RxJava
 * Observables and deleteComment returns a Completable, while createRequest and deleteRequest
 * return nothing, so their outcome is not reported to the caller. writeTempFile returns a File,
 * the type uploadAttachment takes.
 */
package com.norrarex.norrarex.helpcentre;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import zendesk.support.Article;
import zendesk.support.Comment;
import zendesk.support.CommentsResponse;
import zendesk.support.EndUserComment;
import zendesk.support.Request;
import zendesk.support.UploadResponse;

public interface ZendeskRequestService {

    Observable<List<Tag>> getTags();

    Observable<UploadResponse> uploadAttachment(File file);

    void createRequest(String subject, String description, Article contextId, String pitchTicketId);

    Observable<Request> getLatestRequest();

    Observable<List<Request>> getRequestsForUser(String email);

    Observable<List<Request>> getRequests();

    Completable deleteComment(int attachmentId);

    Observable<Comment> addComment(String requestId, EndUserComment comment);

    Observable<CommentsResponse> getComments(String requestId);

    void deleteRequest(String requestId);

    public File writeTempFile(InputStream in, String nameString);

}

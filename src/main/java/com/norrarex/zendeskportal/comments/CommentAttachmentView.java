/*
 * Callbacks the comment and attachment presenter uses to report loaded comments, upload and delete
 * results, submission success, errors and lost connectivity.
 */
package com.norrarex.zendeskportal.comments;

import com.norrarex.norrarex.mvp.LoadingView2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zendesk.support.CommentResponse;

public interface CommentAttachmentView extends LoadingView2 {
    void showDeleteError();

    void showUploadError();

    void showNoConnection();

    void showAttachments(ArrayList<File> arg);

    void onAttachmentDeleted(int arg);

    void onCommentSubmitted();

    void showComments(List<? extends CommentResponse> arg);

    void showError(String arg);
}

/*
 * Contract for a presenter that loads and submits comments on a request and manages the files
 * attached to them. File upload, attachment deletion and comment loading all report back through
 * CommentAttachmentView.
 */
package com.norrarex.zendeskportal.comments;

import com.norrarex.norrarex.mvp.BasePresenter2;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import zendesk.support.EndUserComment;

public interface CommentAttachmentPresenter extends BasePresenter2<CommentAttachmentView> {

    void deleteAttachment(int attachmentCount);

    void uploadAttachment(File arg);

    void loadComments(String arg);

    void uploadAttachments(ArrayList<File> arg);

    ArrayList<File> getAttachments();

    File createAttachmentFile(InputStream arg, String arg1);

    void submitComment(String arg, EndUserComment arg1);
}

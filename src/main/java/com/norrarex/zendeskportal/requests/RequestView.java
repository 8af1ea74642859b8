/*
 * Callbacks for the support-request screen: attachment list updates and failures, tag loading
 * results, and the sent request or an error, plus whatever LoadingView2 adds.
 */
package com.norrarex.zendeskportal.requests;

import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zendesk.support.Request;

public interface RequestView extends LoadingView2 {
    void onDeleteFailed();
    void onUploadFailed();
    void showAttachments(ArrayList<File> attachments);
    void onAttachmentDeleted(int position);
    void onTagsFailed();
    void onRequestSent(Request request);
    void showError(String errorMessage);
    void showTags(List<Tag> tagList);
}

/*
 * Contract for building and sending a support request: managing file attachments, loading tags,
 * writing a stream to a file, and submitting the issue with a tag, a related article and a
 * closed-ticket id.
 */
package com.norrarex.zendeskportal.requests;

import com.norrarex.norrarex.mvp.BasePresenter2;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import zendesk.support.Article;

public interface RequestPresenter extends BasePresenter2<RequestView> {
    void deleteAttachment(int position);
    void addAttachment(File file);
    void addAttachments(ArrayList<File> previewFileList);
    ArrayList<File> getAttachments();
    void submitRequest(String issue, String lastSelectedTag, Article article, String ticketRecentlyClosedId);
    File createFile(InputStream stream, String fileName);
    void loadTags();
}

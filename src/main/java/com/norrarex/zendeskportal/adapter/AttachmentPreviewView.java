/*
 * View contract an attachment preview row implements: a thumbnail and a click listener for
 * existing Attachments, and the same pair for local Files.
 */
package com.norrarex.zendeskportal.adapter;

import java.io.File;

import com.norrarex.zendeskportal.ui.AttachmentClickListener;
import com.norrarex.zendeskportal.ui.TagAttachmentListener;

import zendesk.support.Attachment;

public interface AttachmentPreviewView {
    void showAttachmentThumbnail(Attachment attachment);

    void setAttachmentClickListener(Attachment attachment, AttachmentClickListener ticketThreadFragmentInterface);

    void showFileThumbnail(File file);

    void setFileClickListener(File file, TagAttachmentListener createTicketFragmentInterface);
}

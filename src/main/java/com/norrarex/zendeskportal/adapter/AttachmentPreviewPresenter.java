/*
 * Presenter contract for an attachment preview row, with one bind method per adapter mode: an
 * existing Attachment with its listener, or a local File with its listener.
 */
package com.norrarex.zendeskportal.adapter;

import java.io.File;

import com.norrarex.norrarex.viewholders.Clearable;
import com.norrarex.zendeskportal.ui.AttachmentClickListener;
import com.norrarex.zendeskportal.ui.TagAttachmentListener;

import zendesk.support.Attachment;

public interface AttachmentPreviewPresenter extends Clearable {
    void bindAttachment(Attachment attachment, AttachmentClickListener ticketThreadFragmentInterface);

    void bindFile(File file, TagAttachmentListener createTicketFragmentInterface);
}

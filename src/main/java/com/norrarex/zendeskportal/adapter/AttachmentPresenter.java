/*
 * Forwards attachment binding to an AttachmentPreviewView. Each bind call first shows a thumbnail
 * and then attaches a click listener, for either a Zendesk Attachment or a local File.
 */
package com.norrarex.zendeskportal.adapter;

import java.io.File;

import com.norrarex.zendeskportal.ui.AttachmentClickListener;
import com.norrarex.zendeskportal.ui.TagAttachmentListener;

import zendesk.support.Attachment;

public final class AttachmentPresenter implements AttachmentPreviewPresenter {

    /**
     * The view that receives every call; it is fixed at construction and both bind methods depend
     * on it.
     */
    private final AttachmentPreviewView view;

    public AttachmentPresenter(AttachmentPreviewView view) {
        this.view = view;
    }

    @Override
    public void bindAttachment(Attachment attachment, AttachmentClickListener ticketThreadFragmentInterface) {
        this.view.showAttachmentThumbnail(attachment);
        this.view.setAttachmentClickListener(attachment, ticketThreadFragmentInterface);
    }

    @Override
    public void bindFile(File file, TagAttachmentListener createTicketFragmentInterface) {
        this.view.showFileThumbnail(file);
        this.view.setFileClickListener(file, createTicketFragmentInterface);
    }
}

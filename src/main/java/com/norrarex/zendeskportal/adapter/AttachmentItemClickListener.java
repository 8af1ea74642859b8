/*
 * Handles a click on a ticket attachment. It classifies the attachment by the major part of its
 * content type and reports it to the AttachmentClickListener as "image", "video" or an empty kind.
 */
package com.norrarex.zendeskportal.adapter;

import android.view.View;

import com.norrarex.zendeskportal.ui.AttachmentClickListener;

import java.util.List;

import kotlin.text.StringsKt;
import zendesk.support.Attachment;

final class AttachmentItemClickListener implements View.OnClickListener {
    final Attachment attachment;
    final AttachmentClickListener ticketThreadInterface;

    @Override
    public final void onClick(View v) {

        String fileFormat = this.attachment.getContentType();
        String token = null;
        // Only the text before the first slash counts. "image/png" calls back with "image", while
        // a null type or "application/pdf" falls through to the empty kind.
        if (fileFormat != null) {
            List<String> fileFormatList = StringsKt.split(fileFormat,
                    new String[]{"/"}, false, 0);
            token = fileFormatList.get(0);
        }
        if (token != null) {
            switch (token) {
                case "image":
                    this.ticketThreadInterface.onAttachmentClick(this.attachment, "image");
                    return;
                case "video":
                    this.ticketThreadInterface.onAttachmentClick(this.attachment, "video");
                    return;
            }
        }

        this.ticketThreadInterface.onAttachmentClick(this.attachment, "");
    }

    AttachmentItemClickListener(Attachment attachment, AttachmentClickListener ticketThreadInterface) {
        this.attachment = attachment;
        this.ticketThreadInterface = ticketThreadInterface;
    }
}

/*
 * Handles a click on a local file. It reports the file to the TagAttachmentListener as "image",
 * "video" or an empty kind, based on the MIME type fixed when the listener was built.
 */
package com.norrarex.zendeskportal.adapter;

import android.view.View;

import java.io.File;
import java.util.List;

import com.norrarex.zendeskportal.ui.TagAttachmentListener;

import kotlin.text.StringsKt;

final class FileClickListener implements View.OnClickListener {

    final TagAttachmentListener createTicketInterface;
    final File file;
    final String mimeType;

    @Override
    public final void onClick(View v) {

        // Files without an extension or a known MIME type are ignored
        if (kotlin.io.FilesKt.getExtension(file).length() != 0 && mimeType != null && mimeType.length() != 0) {
            // Only the major type counts: "image/png" reports "image", and "application/pdf"
            // reports "". Unlike AttachmentItemClickListener, a missing MIME type sends no
            // callback at all.
            List<String> fileFormatList = StringsKt.split(mimeType, new String[]{"/"}, false, 0);
            String token = fileFormatList.get(0);
            switch (token) {
                case "image":
                    createTicketInterface.onFileSelected(file, "image");
                    return;
                case "video":
                    createTicketInterface.onFileSelected(file, "video");
                    return;
            }
            createTicketInterface.onFileSelected(file, "");
        }
    }

    FileClickListener(File file, String mimeType, TagAttachmentListener createTicketInterface) {
        this.file = file;
        this.mimeType = mimeType;
        this.createTicketInterface = createTicketInterface;
    }
}

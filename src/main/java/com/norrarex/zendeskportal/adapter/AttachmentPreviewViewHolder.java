/*
 * Draws one attachment preview cell and wires its clicks, acting as the AttachmentPreviewView for
 * the presenter it creates. Existing ticket attachments are classified by content type and shown
 * as a Picasso-loaded image, a video icon or a document icon, with the remove icon hidden. Local
 * files are classified by a MIME type guessed from their extension. Images become the cell
 * background, while videos and other files get an icon. Clicks anywhere on the cell go to
 * AttachmentItemClickListener or FileClickListener, which repeat the same classification.
 */
package com.norrarex.zendeskportal.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.RequestCreator;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.PicassoExtKt;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.AttachmentClickListener;
import com.norrarex.zendeskportal.ui.TagAttachmentListener;

import java.io.File;
import java.util.List;

import kotlin.text.StringsKt;
import zendesk.support.Attachment;

public final class AttachmentPreviewViewHolder extends RecyclerView.ViewHolder
        implements AttachmentPreviewView {
    private final AttachmentPreviewPresenter presenter;

    public final AttachmentPreviewPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * The split keeps the text before the first slash. "image/jpeg" takes the image branch and
     * "video/mp4" the video branch, while a null type or "application/pdf" ends at the document
     * icon.
     */
    @Override
    public void showAttachmentThumbnail(Attachment attachment) {
        ImageView previewImage;
        String type = null;
        String contentType = attachment.getContentType();

        List<String> list;
        if (contentType != null && (list = StringsKt.split(contentType, new String[]{"/"}, false, 0)) != null) {
            type = list.get(0);
        }
        if (type != null) {
            switch (type) {
                case "image":
                    // Every branch hides the remove icon, so attachment rows never offer removal.
                    // This branch also reveals the background image that Picasso then fills.
                    previewImage = itemView.findViewById(R.id.preview_remove_image_icon);
                    ViewExtensionsKt.gone(previewImage);
                    previewImage = itemView.findViewById(R.id.preview_background_image_icon);
                    ViewExtensionsKt.show(previewImage);
                    RequestCreator picassoBuilder = ImageExtensionsKt.createRequest(attachment.getContentUrl());
                    // fit waits for the view's measured size and resizes the image to it, and
                    // centerCrop then fills that size by trimming the overflow. The same
                    // placeholder drawable is passed to both the placeholder helper and the error
                    // helper.
                    picassoBuilder.fit();
                    picassoBuilder.centerCrop();
                    PicassoExtKt.setPlaceholderIfSdkAtLeast21(picassoBuilder, R.drawable.img_placeholder);
                    PicassoExtKt.setErrorIfSdkAtLeast21(picassoBuilder, R.drawable.img_placeholder);
                    previewImage = itemView.findViewById(R.id.preview_background_image_icon);
                    picassoBuilder.into(previewImage);
                    return;
                case "video":
                    // Video attachments are not loaded; only a fixed video icon is shown in the
                    // format image.
                    previewImage = itemView.findViewById(R.id.preview_remove_image_icon);
                    ViewExtensionsKt.gone(previewImage);
                    previewImage = itemView.findViewById(R.id.preview_image_file_format_image);
                    ViewExtensionsKt.show(previewImage);
                    previewImage = itemView.findViewById(R.id.preview_image_file_format_image);
                    View itemView = this.itemView;
                    Context context = itemView.getContext();
                    previewImage.setImageDrawable(ContextExtensionsKt.getDrawableCompat(context, R.drawable.ic_attachment_video));
                    return;
            }
        }


        // Reached for a null content type or any type that is neither image nor video.
        previewImage = itemView.findViewById(R.id.preview_remove_image_icon);
        ViewExtensionsKt.gone(previewImage);
        previewImage = itemView.findViewById(R.id.preview_image_file_format_image);
        ViewExtensionsKt.show(previewImage);
        previewImage = itemView.findViewById(R.id.preview_image_file_format_image);
        View itemView = this.itemView;
        Context context = itemView.getContext();
        previewImage.setImageDrawable(ContextExtensionsKt.getDrawableCompat(context, R.drawable.ic_attachment_doc));
    }

    /**
     * The click target is the whole cell layout, not the thumbnail alone.
     */
    @Override
    public void setAttachmentClickListener(Attachment attachment, AttachmentClickListener ticketThreadFragmentInterface) {
        ((ConstraintLayout) itemView.findViewById(R.id.preview_image_file_layout)).setOnClickListener(new AttachmentItemClickListener(attachment, ticketThreadFragmentInterface));
    }

    /**
     * For "photo.jpg", the extension "jpg" maps to "image/jpeg", so the image branch runs.
     * "clip.mp4" shows the video icon, and "notes.pdf" shows the document icon.
     */
    @Override
    public void showFileThumbnail(File file) {
        String fileFormat = MimeTypeMap.getSingleton().getMimeTypeFromExtension(kotlin.io.FilesKt.getExtension(file));
        int extensionLength = kotlin.io.FilesKt.getExtension(file).length();
        // Files without an extension or a known MIME type get no thumbnail
        if (extensionLength != 0 && fileFormat != null && fileFormat.length() != 0) {
            List<String> list = StringsKt.split(fileFormat, new String[]{"/"}, false, 0);
            String type = list.get(0);
            ImageView formatImage;
            switch (type) {
                case "image":
                    // The file is decoded at full size from its path, and the format image is not
                    // touched in this branch.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    ConstraintLayout fileLayout = itemView.findViewById(R.id.preview_image_file_layout);
                    Resources resources = itemView.getResources();
                    fileLayout.setBackground(new BitmapDrawable(resources, bitmap));
                    return;
                case "video":
                    formatImage = itemView.findViewById(R.id.preview_image_file_format_image);
                    ViewExtensionsKt.show(formatImage);
                    formatImage = itemView.findViewById(R.id.preview_image_file_format_image);
                    Context context = itemView.getContext();
                    formatImage.setImageDrawable(ContextExtensionsKt.getDrawableCompat(context, R.drawable.ic_attachment_video));
                    return;
            }

            formatImage = itemView.findViewById(R.id.preview_image_file_format_image);
            ViewExtensionsKt.show(formatImage);

            formatImage = itemView.findViewById(R.id.preview_image_file_format_image);
            Context context = itemView.getContext();
            formatImage.setImageDrawable(ContextExtensionsKt.getDrawableCompat(context, R.drawable.ic_attachment_doc));
        }
    }

    /**
     * The MIME type is looked up here at bind time and handed to FileClickListener, so a click
     * classifies the file the same way showFileThumbnail does.
     */
    @Override
    public void setFileClickListener(File file, TagAttachmentListener createTicketFragmentInterface) {
        String fileFormat = MimeTypeMap.getSingleton().getMimeTypeFromExtension(kotlin.io.FilesKt.getExtension(file));
        View view = itemView;
        ((ConstraintLayout) view.findViewById(R.id.preview_image_file_layout)).setOnClickListener(new FileClickListener(file, fileFormat, createTicketFragmentInterface));
    }

    /**
     * The adapter binds through getPresenter(), and the presenter receives this holder as its
     * AttachmentPreviewView.
     */
    public AttachmentPreviewViewHolder(View itemView) {
        super(itemView);
        this.presenter = (AttachmentPreviewPresenter) (new AttachmentPresenter((AttachmentPreviewView) this));
    }


}

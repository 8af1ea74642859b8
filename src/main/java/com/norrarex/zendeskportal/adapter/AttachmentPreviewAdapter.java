/*
 * Lists attachment previews in one of two modes, chosen by the constructor used. In file mode,
 * local Files are bound with a TagAttachmentListener, and each row's remove icon reports its
 * position. In attachment mode, existing Attachments are bound with an AttachmentClickListener.
 * Binding goes through each holder's presenter, and removeFile takes a file row out of the list.
 */
package com.norrarex.zendeskportal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.AttachmentClickListener;
import com.norrarex.zendeskportal.ui.TagAttachmentListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zendesk.support.Attachment;

public final class AttachmentPreviewAdapter
        extends RecyclerView.Adapter<AttachmentPreviewViewHolder> {


    /**
     * The public constructors set only one of the two lists: attachments in attachment mode, files
     * in file mode.
     */
    private List<Attachment> previewAttachments;
    private ArrayList<File> previewFiles;
    private TagAttachmentListener createTicketInterface;
    private AttachmentClickListener ticketThreadInterface;
    private AnalyticsTracker analyticsService;

    /**
     * Both public constructors chain here before setting their mode's fields.
     */
    public AttachmentPreviewAdapter() {
    }

    /**
     * The file list wins when it is present, so in attachment mode the count comes from
     * previewAttachments.
     */
    @Override
    public int getItemCount() {
        if (this.previewFiles != null) {
            ArrayList<File> previewFileList = this.previewFiles;
            return previewFileList.size();
        } else {
            List<Attachment> previewAttachmentList = this.previewAttachments;
            return previewAttachmentList.size();
        }
    }

    @Override
    public void onBindViewHolder(AttachmentPreviewViewHolder holder, final int position) {
        // The mode is decided by which listener is set, not by which list is set. With neither
        // listener, the row stays unbound.
        if (this.createTicketInterface != null) {
            AttachmentPreviewPresenter presenter = holder.getPresenter();
            ArrayList<File> previewFileList = this.previewFiles;
            Object file = previewFileList.get(position);
            TagAttachmentListener createTicketInterface = this.createTicketInterface;
            presenter.bindFile((File) file, (TagAttachmentListener) createTicketInterface);
            View itemView = holder.itemView;
            ImageView removeImage = itemView.findViewById(R.id.preview_remove_image_icon);
            removeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    TagAttachmentListener createTicketInterface = AttachmentPreviewAdapter.this.createTicketInterface;
                    // Reports the position captured at bind time. For example, removing row 0 of
                    // three turns the old row 2 into row 1, and removeFile's full rebind gives it
                    // 1 here.
                    createTicketInterface.onRatingSelected(position);
                }
            });
        } else {
            AttachmentClickListener ticketThreadInterface = this.ticketThreadInterface;
            if (ticketThreadInterface != null) {
                AttachmentPreviewPresenter presenter = holder.getPresenter();
                List<Attachment> previewAttachmentList = this.previewAttachments;
                presenter.bindAttachment(previewAttachmentList.get(position), ticketThreadInterface);
            }
        }
    }

    @Override
    public AttachmentPreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_create_ticket_preview_image_file_item_view, parent, false);
        return new AttachmentPreviewViewHolder((View) view);
    }

    /**
     * Works only in file mode, with a position inside the file list. notifyItemRemoved reports the
     * removal, and notifyDataSetChanged then rebinds every row so the positions captured by the
     * remove listeners shift down to match.
     */
    public final void removeFile(int position) {
        ArrayList<File> previewFileList = this.previewFiles;
        previewFileList.remove(position);
        notifyItemRemoved(position);
        this.notifyDataSetChanged();
    }

    public AttachmentPreviewAdapter(List<Attachment> previewAttachmentList, AttachmentClickListener
            ticketThreadFragmentInterface, AnalyticsTracker
                                            analyticsServiceInterface) {
        this();
        this.previewAttachments = previewAttachmentList;
        this.analyticsService = analyticsServiceInterface;
        this.ticketThreadInterface = ticketThreadFragmentInterface;
    }

    public AttachmentPreviewAdapter(ArrayList<File> previewFileList, TagAttachmentListener
            createTicketFragmentInterface, AnalyticsTracker
                                            analyticsServiceInterface) {
        this();
        this.previewFiles = previewFileList;
        this.analyticsService = analyticsServiceInterface;
        this.createTicketInterface = createTicketFragmentInterface;
    }
}

/*
 * RecyclerView adapter that lists a ticket's comments, one row per CommentResponse. Each bind
 * hands the comment to the holder's presenter. It then marks the row as either the requester's
 * own, with a user icon and the "you" text, or an agent's, with an agent icon and the support team
 * label preceded by the agent's name when that name is found. Finally it either shows a horizontal
 * attachment strip or hides it. The Request is used only to compare author ids and look up agent
 * names, while the click listener and analytics tracker are passed on to each attachment strip's
 * adapter.
 */
package com.norrarex.zendeskportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.AttachmentClickListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import zendesk.support.Attachment;
import zendesk.support.CommentResponse;
import zendesk.support.Request;
import zendesk.support.User;

public final class TicketThreadAdapter extends RecyclerView.Adapter<CommentViewHolder> {
    /**
     * This is the caller's list itself, not a copy, and position indexes into it directly.
     */
    private final List<CommentResponse> comments;
    private final AttachmentClickListener ticketThreadFragmentInterface;
    private final AnalyticsTracker analyticsServiceInterface;
    /**
     * Replaced on every bind that has attachments, so it refers only to the strip adapter from the
     * most recent such bind.
     */
    public AttachmentPreviewAdapter previewImagesFileAdapter;
    private final Request ticketThread;

    /**
     * Sets up the row's attachment list: fixed size, a horizontal LinearLayoutManager, made
     * visible, and given a new AttachmentPreviewAdapter over list. Because this runs on every bind
     * that has attachments, a recycled row gets a new layout manager and adapter each time,
     * replacing the ones it had before.
     */
    private final void showAttachments(View itemView, List<Attachment> list) {
        ((RecyclerView) itemView.findViewById(R.id.ticket_thread_attachments_rv)).setHasFixedSize(true);
        RecyclerView recyclerView = itemView.findViewById(R.id.ticket_thread_attachments_rv);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "ticket_thread_attachments_rv");
        Context context = recyclerView.getContext();
        // false means the items are not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView attachmentsRv = itemView.findViewById(R.id.ticket_thread_attachments_rv);
        Intrinsics.checkNotNullExpressionValue(attachmentsRv, "ticket_thread_attachments_rv");
        attachmentsRv.setLayoutManager(linearLayoutManager);
        RecyclerView ticket_thread_attachments_rv = itemView.findViewById(R.id.ticket_thread_attachments_rv);
        Intrinsics.checkNotNullExpressionValue(ticket_thread_attachments_rv, "ticket_thread_attachments_rv");
        ViewExtensionsKt.show(ticket_thread_attachments_rv);
        AttachmentClickListener fragmentInterface = this.ticketThreadFragmentInterface;
        AnalyticsTracker analyticsService = this.analyticsServiceInterface;
        // Assigned to the shared field first, then read back from it to be attached to this row.
        this.previewImagesFileAdapter = new AttachmentPreviewAdapter(list, fragmentInterface, analyticsService);
        RecyclerView ticket_thread_attachments_rv2 = itemView.findViewById(R.id.ticket_thread_attachments_rv);
        Intrinsics.checkNotNullExpressionValue(ticket_thread_attachments_rv2, "ticket_thread_attachments_rv");
        AttachmentPreviewAdapter attachmentPreviewAdapter = this.previewImagesFileAdapter;
        if (attachmentPreviewAdapter != null) {
            ticket_thread_attachments_rv2.setAdapter(attachmentPreviewAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("previewImagesFileAdapter");
            throw null;
        }
    }

    /**
     * Each of the four arguments is checked up front, and a null one throws at once; the cast
     * narrows the wildcard type without copying the list.
     */
    public TicketThreadAdapter(List<? extends CommentResponse> comments, Request ticketThread, AttachmentClickListener ticketThreadFragmentInterface, AnalyticsTracker analyticsServiceInterface) {
        Intrinsics.checkNotNullParameter(comments, "comments");
        Intrinsics.checkNotNullParameter(ticketThread, "ticketThread");
        Intrinsics.checkNotNullParameter(ticketThreadFragmentInterface, "ticketThreadFragmentInterface");
        Intrinsics.checkNotNullParameter(analyticsServiceInterface, "analyticsServiceInterface");
        this.comments = (List<CommentResponse>) comments;
        this.ticketThread = ticketThread;
        this.ticketThreadFragmentInterface = ticketThreadFragmentInterface;
        this.analyticsServiceInterface = analyticsServiceInterface;
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    /**
     * Every path below sets the icon, the label and the attachment visibility, so a recycled row
     * never keeps the previous comment's state.
     */
    @Override
    public void onBindViewHolder(CommentViewHolder commentViewHolder, int position) {
        Intrinsics.checkNotNullParameter(commentViewHolder, "holder");
        commentViewHolder.getPresenter().showComment(this.comments.get(position));
        // Intrinsics.areEqual is null-safe and treats two nulls as equal, so a comment with a null
        // author on a request with a null requester id is shown as the user's own.
        if (Intrinsics.areEqual(this.ticketThread.getRequesterId(), this.comments.get(position).getAuthorId())) {
            View view = commentViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            ((ImageView) view.findViewById(R.id.ticket_thread_logo_image)).setImageDrawable(ContextCompat.getDrawable(commentViewHolder.itemView.getContext(), R.drawable.ic_ticket_user));
            View view2 = commentViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
            TextView textView = view2.findViewById(R.id.ticket_thread_me_text);
            Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.ticket_thread_me_text");
            View view3 = commentViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
            textView.setText(view3.getContext().getString(R.string.you));
        } else {
            View view4 = commentViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "holder.itemView");
            ((ImageView) view4.findViewById(R.id.ticket_thread_logo_image)).setImageDrawable(ContextCompat.getDrawable(commentViewHolder.itemView.getContext(), R.drawable.ic_ticket_user_agent));
            View view5 = commentViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "holder.itemView");
            TextView textView2 = view5.findViewById(R.id.ticket_thread_me_text);
            Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemView.ticket_thread_me_text");
            // The comment's author is looked up by id in getLastCommentingAgents. An author not
            // in that list (or an empty list) gets the support team label without a name.
            String name = "";
            // The loop does not stop at the first match, so if two agents share the author's id,
            // the last one's name is used.
            for (User agent : this.ticketThread.getLastCommentingAgents()) {
                if (Intrinsics.areEqual(agent.getId(), this.comments.get(position).getAuthorId())) {
                    name = agent.getName();
                }
            }
            View view6 = commentViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view6, "holder.itemView");
            // stringPlus puts the name directly before the support team string with no separator
            // added here, so any spacing must come from the string resource. An empty name leaves
            // the label alone.
            textView2.setText(Intrinsics.stringPlus(name, view6.getContext().getString(R.string.support_team)));
        }
        // One or more attachments shows the strip. Zero hides it with GONE, so it takes no space.
        // getAttachments must not return null here, or size() throws.
        if (this.comments.get(position).getAttachments().size() >= 1) {
            View view7 = commentViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view7, "holder.itemView");
            List<Attachment> attachments = this.comments.get(position).getAttachments();
            Intrinsics.checkNotNullExpressionValue(attachments, "comments.get(position).attachments");
            showAttachments(view7, attachments);
        } else {
            commentViewHolder.itemView.findViewById(R.id.ticket_thread_attachments_rv).setVisibility(View.GONE);
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the view type argument
     * is ignored, since every row uses the same layout.
     */
    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_ticket_thread_item_view, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater\n         \u2026item_view, parent, false)");
        return new CommentViewHolder(inflate);
    }
}

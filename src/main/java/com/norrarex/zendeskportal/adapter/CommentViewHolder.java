/*
 * Holds one ticket comment row; its presenter calls back renderComment, which fills in the
 * comment's creation date and its body text.
 */
package com.norrarex.zendeskportal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.zendeskportal.R;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import zendesk.support.CommentResponse;

public final class CommentViewHolder
        extends RecyclerView.ViewHolder
        implements CommentView {
    private final TicketCommentView presenter;

    public CommentViewHolder(View itemView) {
        super(itemView);

        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The presenter wraps this holder, so showComment on it ends in renderComment here.
        presenter = new CommentPresenterImpl(this);
    }

    public final TicketCommentView getPresenter() {
        return presenter;
    }

    @Override
    public void renderComment(CommentResponse commentResponse) {
        Intrinsics.checkNotNullParameter(commentResponse, "commentResponse");
        View itemView = this.itemView;
        TextView ticket_thread_date_text = itemView.findViewById(R.id.ticket_thread_date_text);
        Intrinsics.checkNotNullExpressionValue(ticket_thread_date_text, "ticket_thread_date_text");
        Date createdAt = commentResponse.getCreatedAt();
        // A comment with no creation date gets null text, which TextView shows as empty, instead
        // of being passed to the date formatter.
        ticket_thread_date_text.setText(createdAt == null ? null : DateUtilsKt.convertToMonthDayYearTime(createdAt));

        TextView ticket_thread_message_text = itemView.findViewById(R.id.ticket_thread_message_text);
        Intrinsics.checkNotNullExpressionValue(ticket_thread_message_text, "ticket_thread_message_text");
        // The body is set as given; a null body also leaves the text view empty.
        ticket_thread_message_text.setText(commentResponse.getBody());
    }
}

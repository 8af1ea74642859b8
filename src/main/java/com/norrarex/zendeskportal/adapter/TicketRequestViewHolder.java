/*
 * Renders one support ticket in a list row, choosing the title, the response line, the pending
 * icon, the arrow and the dimming from the request's status, and showing the description as the
 * message. Each bind first restores the row to a default look, then lets the matching status case
 * override parts of it, then shows or hides the message by whether a description exists. The title
 * padding read from the inflated layout at construction is the default each bind restores, because
 * the Pending case replaces it.
 */
package com.norrarex.zendeskportal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.zendeskportal.R;

import kotlin.jvm.internal.Intrinsics;

import zendesk.support.Request;
import zendesk.support.RequestStatus;

public final class TicketRequestViewHolder
        extends RecyclerView.ViewHolder
        implements RequestView {
    private final TicketRequestView presenter;
    /**
     * Padding of the title view as inflated; captured once so each bind can undo the Pending
     * case's padding on a recycled row.
     */
    private final int titlePaddingLeft;
    private final int titlePaddingTop;
    private final int titlePaddingRight;
    private final int titlePaddingBottom;

    public TicketRequestViewHolder(View itemView) {
        super(itemView);

        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The presenter wraps this holder, so showRequest on it ends in renderRequest here.
        presenter = new RequestPresenterImpl(this);

        // Read here, before any bind, so the stored values are the layout's own and never a
        // Pending override.
        View titleText = itemView.findViewById(R.id.ticket_list_item_title_text);
        titlePaddingLeft = titleText.getPaddingLeft();
        titlePaddingTop = titleText.getPaddingTop();
        titlePaddingRight = titleText.getPaddingRight();
        titlePaddingBottom = titleText.getPaddingBottom();
    }

    public final TicketRequestView getPresenter() {
        return presenter;
    }

    @Override
    public void renderRequest(Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
        View itemView = this.itemView;
        RequestStatus status = request.getStatus();
        // The enum constant's name drives the switch; a null status becomes null here and skips
        // all status handling.
        String statusName = status == null ? null : status.name();

        // These resets run on every bind because rows are recycled: a row last used for a Pending
        // or Closed ticket would otherwise keep its icon, padding, hidden arrow or 0.7 alpha.
        ViewExtensionsKt.gone(itemView.findViewById(R.id.ticket_list_item_pending_icon));
        itemView.findViewById(R.id.ticket_list_item_title_text).setPadding(titlePaddingLeft,
                titlePaddingTop, titlePaddingRight, titlePaddingBottom);
        ViewExtensionsKt.show(itemView.findViewById(R.id.ticket_list_arrow_image));
        itemView.findViewById(R.id.ticket_list_item_title_text).setAlpha(1f);
        itemView.findViewById(R.id.ticket_list_item_message_text).setAlpha(1f);

        // Only the constant names listed in the cases are handled; a status matching none of them,
        // or a null status, keeps the default look and sets no title or response text in this
        // bind.
        if (statusName != null) {
            switch (statusName) {
                case "Solved": {
                    TextView ticket_list_item_title_text = itemView
                            .findViewById(R.id.ticket_list_item_title_text);
                    Intrinsics.checkNotNullExpressionValue(ticket_list_item_title_text,
                            "ticket_list_item_title_text");
                    // Solved uses its own title and response strings and keeps the arrow and full
                    // opacity from the reset.
                    ticket_list_item_title_text.setText(
                            itemView.getContext().getString(R.string.solved_ticket_string));

                    TextView ticket_list_item_response_text = itemView
                            .findViewById(R.id.ticket_list_item_response_text);
                    Intrinsics.checkNotNullExpressionValue(
                            ticket_list_item_response_text, "ticket_list_item_response_text");
                    // getText keeps any styling in the string resource, while the titles use
                    // getString and get plain text.
                    ticket_list_item_response_text.setText(
                            itemView.getContext().getText(R.string.solved_ticket_response));
                    break;
                }

                case "Pending": {
                    ImageView ticket_list_item_pending_icon = itemView
                            .findViewById(R.id.ticket_list_item_pending_icon);
                    Intrinsics.checkNotNullExpressionValue(ticket_list_item_pending_icon,
                            "ticket_list_item_pending_icon");
                    // Pending alone shows the icon the reset hid and shifts the title to a left
                    // padding of 8 pixels with no other padding, which the next bind reverts to
                    // the stored values.
                    ViewExtensionsKt.show(ticket_list_item_pending_icon);

                    itemView.findViewById(R.id.ticket_list_item_title_text)
                            .setPadding(8, 0, 0, 0);

                    TextView ticket_list_item_title_text = itemView
                            .findViewById(R.id.ticket_list_item_title_text);
                    Intrinsics.checkNotNullExpressionValue(ticket_list_item_title_text,
                            "ticket_list_item_title_text");
                    // Pending shares the open-ticket title with Open and Hold but has its own
                    // response text.
                    ticket_list_item_title_text.setText(
                            itemView.getContext().getString(R.string.open_ticket_string));

                    TextView ticket_list_item_response_text = itemView
                            .findViewById(R.id.ticket_list_item_response_text);
                    Intrinsics.checkNotNullExpressionValue(
                            ticket_list_item_response_text, "ticket_list_item_response_text");
                    ticket_list_item_response_text.setText(
                            itemView.getContext().getText(R.string.open_ticket_pending_response));
                    break;
                }

                // Open and Hold fall through to one branch and render identically.
                case "Open":
                case "Hold": {
                    TextView ticket_list_item_title_text = itemView
                            .findViewById(R.id.ticket_list_item_title_text);
                    Intrinsics.checkNotNullExpressionValue(ticket_list_item_title_text,
                            "ticket_list_item_title_text");
                    ticket_list_item_title_text.setText(
                            itemView.getContext().getString(R.string.open_ticket_string));

                    TextView ticket_list_item_response_text = itemView
                            .findViewById(R.id.ticket_list_item_response_text);
                    Intrinsics.checkNotNullExpressionValue(
                            ticket_list_item_response_text, "ticket_list_item_response_text");
                    ticket_list_item_response_text.setText(
                            itemView.getContext().getText(R.string.ticket_response));
                    break;
                }

                // New differs from Open and Hold only in its title string; all three use the same
                // response text.
                case "New": {
                    TextView ticket_list_item_title_text1 = itemView
                            .findViewById(R.id.ticket_list_item_title_text);
                    Intrinsics.checkNotNullExpressionValue(ticket_list_item_title_text1,
                            "ticket_list_item_title_text");
                    ticket_list_item_title_text1.setText(
                            itemView.getContext().getString(R.string.new_ticket_string));

                    TextView ticket_list_item_response_text1 = itemView
                            .findViewById(R.id.ticket_list_item_response_text);
                    Intrinsics.checkNotNullExpressionValue(
                            ticket_list_item_response_text1, "ticket_list_item_response_text");
                    ticket_list_item_response_text1
                            .setText(itemView.getContext().getText(R.string.ticket_response));
                    break;
                }

                // Closed hides the arrow and dims the title and message. Its response text is
                // cleared here.
                case "Closed": {
                    ImageView ticket_list_arrow_image = itemView
                            .findViewById(R.id.ticket_list_arrow_image);
                    Intrinsics.checkNotNullExpressionValue(ticket_list_arrow_image,
                            "ticket_list_arrow_image");
                    ViewExtensionsKt.gone(ticket_list_arrow_image);

                    TextView ticket_list_item_title_text3 = itemView
                            .findViewById(R.id.ticket_list_item_title_text);
                    Intrinsics.checkNotNullExpressionValue(ticket_list_item_title_text3,
                            "ticket_list_item_title_text");
                    // The 0.7 alpha lasts only until the next bind, which restores 1 at the top of
                    // this method.
                    ticket_list_item_title_text3.setAlpha(0.7f);

                    TextView ticket_list_item_title_text2 = itemView
                            .findViewById(R.id.ticket_list_item_title_text);
                    Intrinsics.checkNotNullExpressionValue(ticket_list_item_title_text2,
                            "ticket_list_item_title_text");
                    ticket_list_item_title_text2.setText(
                            itemView.getContext().getString(R.string.closed_ticket_string));

                    TextView ticket_list_item_message_text = itemView
                            .findViewById(R.id.ticket_list_item_message_text);
                    Intrinsics.checkNotNullExpressionValue(ticket_list_item_message_text,
                            "ticket_list_item_message_text");
                    ticket_list_item_message_text.setAlpha(0.7f);
                    ((TextView) itemView.findViewById(R.id.ticket_list_item_response_text))
                            .setText("");
                    break;
                }

                default:
                    break;
            }
        }

        // A null or empty description hides the message view.
        boolean doesTitleSummaryExist = true;
        CharSequence description = request.getDescription();
        if (description == null || description.length() == 0) {
            doesTitleSummaryExist = false;
            ViewExtensionsKt.gone(itemView.findViewById(R.id.ticket_list_item_message_text));
        }

        // The message view is shown explicitly because a recycled row may have had it hidden by an
        // earlier empty description.
        if (doesTitleSummaryExist) {
            TextView ticket_list_item_message_text = itemView
                    .findViewById(R.id.ticket_list_item_message_text);
            Intrinsics.checkNotNullExpressionValue(ticket_list_item_message_text,
                    "ticket_list_item_message_text");
            ViewExtensionsKt.show(ticket_list_item_message_text);

            ((TextView) itemView.findViewById(R.id.ticket_list_item_message_text))
                    .setText(request.getDescription());
        }
    }
}

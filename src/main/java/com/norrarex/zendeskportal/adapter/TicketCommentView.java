/*
 * Contract for a view that renders one ticket comment; it is also Clearable.
 */
package com.norrarex.zendeskportal.adapter;

import com.norrarex.norrarex.viewholders.Clearable;

import zendesk.support.CommentResponse;

public interface TicketCommentView extends Clearable {
    void showComment(CommentResponse commentResponse);
}

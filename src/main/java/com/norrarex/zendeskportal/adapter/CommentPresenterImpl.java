/*
 * Passes each comment response straight to the view it was built with, adapting TicketCommentView
 * to CommentView without changing the data.
 */
package com.norrarex.zendeskportal.adapter;

import kotlin.jvm.internal.Intrinsics;

import zendesk.support.CommentResponse;

public final class CommentPresenterImpl implements TicketCommentView {
    private final CommentView view;

    public CommentPresenterImpl(CommentView view) {
        Intrinsics.checkNotNullParameter(view, "view");

        this.view = view;
    }

    @Override
    public void showComment(CommentResponse commentResponse) {
        Intrinsics.checkNotNullParameter(commentResponse, "commentResponse");
        view.renderComment(commentResponse);
    }
}

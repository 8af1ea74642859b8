/*
 * Callback a comment presenter uses to draw one comment.
 */
package com.norrarex.zendeskportal.adapter;

import zendesk.support.CommentResponse;

public interface CommentView {
    void renderComment(CommentResponse commentResponse);
}

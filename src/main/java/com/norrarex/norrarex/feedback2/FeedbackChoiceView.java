/*
 * View operations a choice row offers its presenter.
 */
package com.norrarex.norrarex.feedback2;

public interface FeedbackChoiceView {
    void bindClickListener(final int choiceId);

    void setName(final String name);

    void showSelected();

    void showUnselected();
}

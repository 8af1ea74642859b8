/*
 * A list row that knows which presenter method binds it; FeedbackChoiceDataHolder implements it by
 * calling bindChoice.
 */
package com.norrarex.norrarex.feedback2;

public interface FeedbackItem {
    void bind(final FeedbackChoicePresenter feedbackChoicePresenter);
}

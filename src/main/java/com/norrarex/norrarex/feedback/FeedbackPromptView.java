/*
 * Declares calls for a network error, a saved or summarised feedback with its ids and retailer,
 * and clearing the stored choice, on a type tied to FeedbackErrorView.
 */
package com.norrarex.norrarex.feedback;

import com.norrarex.norrarex.feedback2.PromptType;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface FeedbackPromptView extends BasePresenter2<FeedbackErrorView> {
    void showNetworkError();

    void showFeedbackSaved(int feedbackId, PromptType source, String retailerName);

    void showFeedbackSummary(int id, int feedbackId, String retailerName, String label, int value);

    void clearFeedbackChoice();
}

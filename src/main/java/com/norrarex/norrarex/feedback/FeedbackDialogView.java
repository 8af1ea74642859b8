/*
 * Declares one call that receives a prompt's ids, retailer name, label, detail and value.
 */
package com.norrarex.norrarex.feedback;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface FeedbackDialogView extends BasePresenter2<FeedbackEmptyView> {
    void showFeedbackDialog(int id, int feedbackId, String retailerName, String label, String detail, int value);
}

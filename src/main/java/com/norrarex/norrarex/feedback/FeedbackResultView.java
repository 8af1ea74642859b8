/*
 * Declares what UserFeedbackPresenter2 drives on screen: loading, prompt details with their
 * PromptType, the submitted response, going back and hiding a banner.
 */
package com.norrarex.norrarex.feedback;

import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.norrarex.feedback2.PromptType;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface FeedbackResultView extends LoadingView2, LoadingView {
    void showLoading();

    /**
     * response comes straight from sendFeedbackResponse and may be null.
     */
    void showFeedbackSubmitted(UserFeedback feedback, PromptType source, Integer response);

    void showFeedbackDetails(int id, int feedbackTypeId, PromptType source, String retailerName);

    void navigateBack();

    void hideBanner();
}

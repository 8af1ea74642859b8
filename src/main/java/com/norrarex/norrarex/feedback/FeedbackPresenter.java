/*
 * Declares the presenter side for FeedbackResultView: loading pending feedback, showing one by id,
 * sending a response and requesting the dialog, plus a helper that fills in an omitted response.
 */
package com.norrarex.norrarex.feedback;

import com.norrarex.norrarex.feedback2.PromptType;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface FeedbackPresenter extends BasePresenter2<FeedbackResultView> {
    void loadFeedback();

    void showFeedbackById(int feedbackId);

    void sendFeedbackResponse(Integer response);

    void requestFeedbackDialog(int feedbackId, PromptType screenSource);

    public static final class FeedbackPresenterDefaults {
        // Bridge for calls that leave out the optional response argument
        public static void sendFeedbackResponse(FeedbackPresenter presenter, Integer response, int mask, Object marker) {
            // A non-null marker throws; otherwise bit 0 of mask replaces response with null, so
            // mask 1 sends null and mask 0 sends response unchanged.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserFeedbackType");
            } else {
                if ((mask & 1) != 0) {
                    response = null;
                }

                presenter.sendFeedbackResponse(response);
            }
        }
    }
}

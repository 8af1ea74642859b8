/*
 * Declares a view's loading, unavailable, content, error, prompt-closing, home and message states,
 * with static helpers that fill in an omitted message and route errors to ErrorView.
 */
package com.norrarex.norrarex.feedback;

import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface FeedbackErrorView extends LoadingView2, ErrorView, LoadingView {
    void showLoading();

    void showUnavailable();

    void showContent();

    void showFeedback(UserFeedback feedback);

    void showErrorView(String message);

    void closePrompt();

    void showHome();

    void showMessage(String message);

    public static final class FeedbackErrorViewDefaults {
        // Bridge for calls that leave out the optional message argument
        public static void showErrorView(FeedbackErrorView view, String message, int mask, Object marker) {
            // A non-null marker is rejected with UnsupportedOperationException before the view is
            // called.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorView");
            } else {
                // Bit 0 of mask means message was left out, so it becomes null: mask 1 turns any
                // message into null, while mask 0 keeps it.
                if ((mask & 1) != 0) {
                    message = null;
                }

                view.showErrorView(message);
            }
        }

        public static void handleError(FeedbackErrorView view, Throwable error) {
            ErrorView.ErrorViewDefaults.handleError(view, error);
        }
    }
}

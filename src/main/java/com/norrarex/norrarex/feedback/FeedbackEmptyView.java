/*
 * Declares empty-state and back-navigation callbacks on top of the loading and error contracts it
 * inherits from LoadingView2, ErrorView and LoadingView.
 */
package com.norrarex.norrarex.feedback;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface FeedbackEmptyView extends LoadingView2, ErrorView, LoadingView {
    void showEmptyState();

    void navigateBack();

    public static final class FeedbackEmptyViewDefaults {
        /**
         * Routes the error to the shared ErrorView handling, passing this view as the ErrorView.
         */
        public static void handleError(FeedbackEmptyView view, Throwable error) {
            ErrorView.ErrorViewDefaults.handleError(view, error);
        }
    }
}

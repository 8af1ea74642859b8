/*
 * Screen contract that combines loading, error and settings callbacks. The nested helper routes
 * errors to ErrorView's default handling so that implementations can forward to it.
 */
package com.norrarex.norrarex.friends.presentation;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

import kotlin.jvm.internal.Intrinsics;

public interface FriendsSettingsView extends LoadingView2, ErrorView, LoadingView {

    void setDiscoverable(boolean isDiscoverable);

    void closeScreen();

    void showNoConnection();

    /**
     * Default error handling shared by implementations of this view.
     */
    final class ViewErrorHandler {
        /**
         * Takes the view and the error explicitly and calls ErrorView's default showError; the
         * fragment uses it from displayErrorMessage.
         */
        public static void showError(FriendsSettingsView view, Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            ErrorView.DefaultImpls.showError((view), error);
        }
    }
}

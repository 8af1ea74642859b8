/*
 * View contract for the gift card screen, combining loading and error display with link success
 * and closing. Network failures reuse the generic no-connection error, and ErrorHandling routes
 * errors to the ErrorView defaults.
 */
package com.norrarex.norrarex.mvp.giftcard;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface GiftCardView extends LoadingView2, ErrorView, LoadingView {

    void onLinkSuccess();

    void closeScreen();

    /**
     * Implementers get the shared no-connection message unless they override this.
     */
    default void showNetworkError() {
        showNoConnectionError();
    }

    final class ErrorHandling {
        public static void handleError(GiftCardView giftCardView, Throwable error) {
            ErrorView.ErrorViewDefaults.handleError(giftCardView, error);
        }
    }
}

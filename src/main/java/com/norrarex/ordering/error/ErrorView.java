/*
 * Display callbacks for each error category ErrorPresenter reports, plus free-text and
 * invalid-item messages.
 */
package com.norrarex.ordering.error;

public interface ErrorView {
    void showConnectionError();

    void showErrorMessage(String message);

    void showInvalidBasketItems(String items);

    void showNoInternetError();

    void showServerError();

    void showSessionExpired();
}

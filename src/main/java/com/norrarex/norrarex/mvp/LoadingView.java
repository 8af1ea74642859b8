package com.norrarex.norrarex.mvp;

/**
 * A screen with a loading indicator, shown while a request runs.
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();

    /**
     * A request that could not start for want of a network ends the loading state.
     */
    default void showNoNetworkError() {
        hideLoading();
    }
}

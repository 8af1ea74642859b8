package com.norrarex.norrarex.mvp;

/**
 * A screen with a loading indicator that the presenters' bound requests drive
 * (RxUtils …WithLoading, AsyncIoKt.safeAsyncIoLoading).
 */
public interface LoadingView2 {

    void showLoading();

    void hideLoading();
}

package com.norrarex.activityfeed.ui.activities;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrarex.norrarex.mvp.LoadingView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows loading when a page starts. If pageLoading is still true once timeoutMillis has passed, it
 * reports a timeout.
 */
public final class TimeoutWebViewClient extends WebViewClient {

    private boolean pageLoading;
    private final long timeoutMillis;
    private final TimeoutListener timeoutListener;
    private final LoadingView loadingView;

    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // Clearing the flag here is what keeps an already scheduled check from firing onTimeout.
        this.pageLoading = false;
        this.loadingView.hideLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Handler() needs a Looper on the current thread. Without one, no timeout is scheduled and
        // loading is not shown.
        if (Looper.myLooper() != null) {
            Runnable timeoutCheck = new Runnable() {
                @Override
                public final void run() {

                    if (TimeoutWebViewClient.this.pageLoading) {
                        timeoutListener.onTimeout();
                    }

                }
            };
            (new Handler()).postDelayed(timeoutCheck, this.timeoutMillis);
            this.loadingView.showLoading();
        }

    }

    public TimeoutWebViewClient(long timeoutMillis, TimeoutListener timeoutListener, LoadingView loadingView) {
        super();
        Intrinsics.checkNotNullParameter(timeoutListener, "timeoutListener");
        Intrinsics.checkNotNullParameter(loadingView, "loadingView");
        this.timeoutMillis = timeoutMillis;
        this.timeoutListener = timeoutListener;
        this.loadingView = loadingView;
        // The flag starts true, so a check that runs before the first onPageFinished reports a
        // timeout.
        this.pageLoading = true;
    }
}

/*
 * Full-screen WebView that loads a campaign link from the launching intent and reports back to its
 * caller through the activity result. Dagger sets the NetworkGate before setup. If the network is
 * down, or the TimeoutWebViewClient reports a timeout, onTimeout ends the screen with RESULT_OK;
 * the close button and back end it with RESULT_CANCELED. Views are looked up once and kept in a
 * per-activity map by findCachedView.
 */
package com.norrarex.activityfeed.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.norrarex.activityfeed.R;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class GamifiedCampaignActivity extends BaseLifecycleActivity implements TimeoutListener, LoadingView {

    /**
     * Created on first lookup and mapping a view id to its found view; nothing in this class
     * clears it.
     */
    private HashMap viewCache;
    @Inject
    public NetworkGate connectivityService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so connectivityService is set before any setup step
        // reads it.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_gamified_campaign);
        // Without the link extra, the screen finishes at once with RESULT_CANCELED and nothing is loaded.
        if (this.getIntent().hasExtra("gamified_campaign_link")) {
            WebView webView = (WebView) this.findCachedView(R.id.activity_gamified_campaign_webview);
            Intrinsics.checkNotNullExpressionValue(webView, "activity_gamified_campaign_webview");
            WebSettings settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "activity_gamified_campaign_webview.settings");
            // Both settings are applied before loadUrl, so the first page load already runs with
            // JavaScript and DOM storage.
            settings.setJavaScriptEnabled(true);
            webView = (WebView) this.findCachedView(R.id.activity_gamified_campaign_webview);
            Intrinsics.checkNotNullExpressionValue(webView, "activity_gamified_campaign_webview");
            settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "activity_gamified_campaign_webview.settings");
            settings.setDomStorageEnabled(true);
            NetworkGate connectivityService = this.connectivityService;
            if (connectivityService == null) {
                // An unset field means injection did not run; the Intrinsics call throws
                // UninitializedPropertyAccessException, so the following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("connectivityService");
                throw (RuntimeException) null;
            }

            if (connectivityService.isNetworkAvailable()) {
                webView = (WebView) this.findCachedView(R.id.activity_gamified_campaign_webview);
                Intrinsics.checkNotNullExpressionValue(webView, "activity_gamified_campaign_webview");
                // 10000L is the load limit handed to the client; this activity is passed for both
                // arguments, since it implements TimeoutListener and LoadingView.
                webView.setWebViewClient(new TimeoutWebViewClient(10000L, this, this));
                webView = (WebView) this.findCachedView(R.id.activity_gamified_campaign_webview);
                Intent intent = this.getIntent();
                Bundle extras = intent != null ? intent.getExtras() : null;
                String link = extras != null ? extras.getString("gamified_campaign_link") : null;
                // hasExtra only proved the key exists; its value can still be null, and in that
                // case an empty URL is loaded instead.
                if (link == null) {
                    link = "";
                }

                webView.loadUrl(link);
            } else {
                // When offline, no load is attempted and the screen closes as if it had timed out,
                // with RESULT_OK.
                this.onTimeout();
            }
        } else {
            this.setResult(RESULT_CANCELED);
            this.finish();
        }

        ((ImageButton) this.findCachedView(R.id.activity_gamified_campaign_close)).setOnClickListener(new View.OnClickListener() {
            // The close button cancels with RESULT_CANCELED, the same as back.
            @Override
            public final void onClick(View it) {
                GamifiedCampaignActivity.this.setResult(RESULT_CANCELED);
                GamifiedCampaignActivity.this.finish();
            }
        });
    }

    /**
     * super is not called. Back always finishes with RESULT_CANCELED rather than stepping through the
     * WebView's history.
     */
    @Override
    public void onBackPressed() {
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    /**
     * Reached from TimeoutWebViewClient when a load outlasts its limit, and directly when offline.
     * Both paths report RESULT_OK.
     */
    @Override
    public void onTimeout() {
        this.setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void showLoading() {
        this.getWindowHelper().showLoading();
    }

    @Override
    public void hideLoading() {
        this.getWindowHelper().hideLoading();
    }

    /**
     * Returns the cached view for viewId and calls findViewById only on first use. A null result
     * is stored, but because get then returns null, the lookup is repeated the next time.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}

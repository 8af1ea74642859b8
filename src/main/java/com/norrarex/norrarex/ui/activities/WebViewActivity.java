/*
 * Opens the URL from the web_view_url extra in a WebView with JavaScript and DOM storage enabled,
 * and finishes at once when that extra is missing. When linking_3ds is true, a watching
 * WebViewClient inspects each navigation. A success page ends the activity with the session and
 * outlet ids as its result, and a failure page is loaded into the same WebView. Other URLs load as
 * usual.
 */
package com.norrarex.norrarex.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrarex.norrarex.R;

import java.net.URL;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends BaseLifecycleActivity {
  private HashMap viewCache;

  /**
   * Static bridge that lets the anonymous WebViewClient reach the private handler.
   */
  public static final void routeRedirect(WebViewActivity activity, Uri uri) {
    activity.handleRedirectUri(uri);
  }

  // Reacts to the 3DS verification result pages by their last path segment.
  private final void handleRedirectUri(Uri uri) {
    String lastPathSegment = uri.getLastPathSegment();
    // Only an exact segment match acts. Any other last segment, or a URI without a path, is
    // ignored and the page loads normally.
    if (lastPathSegment != null) {
      switch(lastPathSegment.hashCode()) {
      case -763953348:
        if (lastPathSegment.equals("3ds-verification-success")) {
          this.returnSessionResult(uri);
        }
        break;
      case 16642243:
        if (lastPathSegment.equals("3ds-verification-failure")) {
          this.loadFailureUrl(uri);
        }
      }
    }

  }

  private final void setupWebViewClient() {
    WebView webView = (WebView)this.findViewCached(R.id.activity_webview);
    Intrinsics.checkNotNullExpressionValue(webView, "activity_webview");
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Newer WebView versions call this request overload and older ones call the String
        // overload below. Both route the URI, then return the default, so the WebView carries on
        // with the navigation.
        if (request != null) {
          Uri uri = request.getUrl();
          if (uri != null) {
            WebViewActivity.routeRedirect(WebViewActivity.this, uri);
          }
        }

        return super.shouldOverrideUrlLoading(view, request);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebViewActivity activity = WebViewActivity.this;
        Uri parsedUri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(parsedUri, "Uri.parse(url)");
        WebViewActivity.routeRedirect(activity, parsedUri);
        return super.shouldOverrideUrlLoading(view, url);
      }
    });
  }

  private final void loadFailureUrl(Uri uri) {
    // Rebuilding the address through java.net.URL rejects ones it cannot parse, such as an unknown
    // scheme. The MalformedURLException is then rethrown unchecked by sneakyThrow.
    try {
      String urlFromUri = (new URL(uri.toString())).toString();
      WebView webView = (WebView)this.findViewCached(R.id.activity_webview);
      webView.loadUrl(urlFromUri);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reports RESULT_OK with both ids to the activity that started this one for a result, then
   * finishes.
   */
  private final void returnSessionResult(Uri uri) {
    // A missing query parameter yields a null extra.
    this.setResult(RESULT_OK, (new Intent()).putExtra("extra_session_id_3ds", uri.getQueryParameter("cko-session-id")).putExtra("extra_outlet_id_3ds", uri.getQueryParameter("outlet_id")));
    this.finish();
  }

  @SuppressLint("SetJavaScriptEnabled")
  private final void configureWebView(String url) {
    WebView webView = (WebView)this.findViewCached(R.id.activity_webview);
    WebSettings webSettings = webView.getSettings();
    Intrinsics.checkNotNullExpressionValue(webSettings, "settings");
    webSettings.setJavaScriptEnabled(true);
    webSettings = webView.getSettings();
    Intrinsics.checkNotNullExpressionValue(webSettings, "settings");
    webSettings.setDomStorageEnabled(true);
    // A plain WebViewClient keeps link navigation inside this WebView; setupWebViewClient replaces
    // it when 3DS linking is requested.
    webView.setWebViewClient(new WebViewClient());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_web_view);
    Intent intent = this.getIntent();
    if (intent != null) {
      if (intent.getStringExtra("web_view_url") != null) {
        String url = intent.getStringExtra("web_view_url");
        Intrinsics.checkNotNull(url);
        Intrinsics.checkNotNullExpressionValue(url, "getStringExtra(WEB_VIEW_URL)!!");
        // configureWebView runs first so that its plain client is the one replaced; the other
        // order would drop the redirect watcher.
        this.configureWebView(url);
        if (intent.getBooleanExtra("linking_3ds", false)) {
          this.setupWebViewClient();
        }

        WebView webView = (WebView)this.findViewCached(R.id.activity_webview);
        webView.loadUrl(url);
      } else {
        // Without the URL extra there is nothing to show, so the activity closes. A null intent
        // leaves the screen empty and open.
        this.finish();
      }
    }

  }

  /**
   * Per-id view cache as in the other activities; null lookups are not remembered and are retried.
   */
  public View findViewCached(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast does no check at runtime and the original throwable propagates as
    // is. The RuntimeException return type lets callers write throw sneakyThrow(...) so their
    // method needs no return after it.
    throw (T) thrown;
  }
}

/*
 * Shows a terms-and-conditions gate that the back key cannot dismiss. onCreate injects and calls
 * close() on TermsPresenter, while the activity's own close() method wires the link text, the
 * checkbox and the accept button. Ticking the checkbox enables the button. Pressing it logs a
 * consent analytics event and calls loadTerms. The presenter can answer through showLoading,
 * hideLoading, showErrorMessage or onTermsAccepted, and the last of these finishes the activity.
 */
package com.norrarex.norrarex.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.mvp.base.BasePresenter;
import com.norrarex.norrarex.terms.TermsPresenter;
import com.norrarex.norrarex.terms.TermsView;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class TermsActivity extends BaseLifecycleActivity implements TermsView, HasAndroidInjector {
  @Inject public TermsPresenter termsActivityPresenter;
  @Inject public AnalyticsTracker analyticsService;
  @Inject public AnalyticsStrings analyticsStrings;
  @Inject public DispatchingAndroidInjector<Object> injector;
  private HashMap viewCache;

  /**
   * Used by the accept button's click handler; throws through Intrinsics if called before
   * AndroidInjection.inject has run in onCreate.
   */
  public final AnalyticsTracker getAnalyticsService() {
    
    
    AnalyticsTracker analyticsService = this.analyticsService;
    if (analyticsService == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
    }

    return analyticsService;
  }

  public final AnalyticsStrings getAnalyticsStrings() {
    
    
    AnalyticsStrings analyticsStrings = this.analyticsStrings;
    if (analyticsStrings == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
    }

    return analyticsStrings;
  }

  /**
   * Swallows the back key without calling super, so the back key never closes this screen.
   */
  @Override
  public void onBackPressed() {
  }

  @Override
  public void onTermsAccepted() {
    this.finish();
  }

  public final TermsPresenter getTermsActivityPresenter() {
    
    
    TermsPresenter presenter = this.termsActivityPresenter;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("termsActivityPresenter");
    }

    return presenter;
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    DispatchingAndroidInjector<Object> injector = this.injector;
    if (injector == null) {
      Intrinsics.throwUninitializedPropertyAccessException("injector");
    }

    return injector;
  }

  @Override
  public void showTermsInfo() {
    // Shows the application-level offline alert on this activity and leaves the terms views
    // untouched.
    YoyoApplication.Companion.showOfflineAlert$default(YoyoApplication.Companion, (Activity)this, false, 2, null);
  }

  /**
   * Html.fromHtml turns the anchors in the string resource into link spans, and LinkMovementMethod
   * is needed for taps on those spans to open the links.
   */
  @Override
  public void close() {
    TextView view = (TextView)this.findViewCached(R.id.activity_terms_check_terms);
    Intrinsics.checkNotNullExpressionValue(view, "activity_terms_check_terms");
    view.setText(Html.fromHtml(this.getResources().getString(R.string.activity_terms_description_links)));
    view = (TextView)this.findViewCached(R.id.activity_terms_check_terms);
    Intrinsics.checkNotNullExpressionValue(view, "activity_terms_check_terms");
    view.setMovementMethod(LinkMovementMethod.getInstance());
    ((AppCompatCheckBox)this.findViewCached(R.id.activity_terms_check_box)).setOnCheckedChangeListener(new OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton check, boolean it) {
        AppCompatButton button = (AppCompatButton)TermsActivity.this.findViewCached(R.id.activity_terms_button);
        Intrinsics.checkNotNullExpressionValue(button, "activity_terms_button");
        // After each change the button is enabled exactly when the box is ticked, so loadTerms is
        // reachable only with consent given.
        button.setEnabled(it);
      }
    });
    ((AppCompatButton)this.findViewCached(R.id.activity_terms_button)).setOnClickListener(new OnClickListener() {
      @Override
      public final void onClick(View it) {
        // The consent event is logged before loadTerms, so the press is recorded whatever the
        // presenter's request later does.
        AnalyticsTracker.Defaults.privacyNoticePressed(TermsActivity.this.getAnalyticsService(), TermsActivity.this.getAnalyticsStrings().getAnalyticsTAndCConsent(), false, 2, null);
        TermsActivity.this.getTermsActivityPresenter().loadTerms();
      }
    });
    // The powered-by image keeps its layout state for the platform brand and its variants, and is
    // shown for every other brand.
    if (!CafeBrand.companion.isPlatformBrand() && !CafeBrand.companion.isPlatformBrandVariant()) {
      ImageView poweredView = (ImageView)this.findViewCached(R.id.activity_terms_powered_iv);
      Intrinsics.checkNotNullExpressionValue(poweredView, "activity_terms_powered_iv");
      ViewExtensionsKt.show(poweredView);
    }

  }

  @Override
  public void hideLoading() {
    this.getWindowHelper().hideProgress();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_terms);
    // onCreate wires no controls itself; they are set up only in this activity's close() method,
    // which it never calls directly.
    TermsPresenter presenter = this.termsActivityPresenter;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("termsActivityPresenter");
    }

    presenter.close();
  }

  @Override
  protected void onStop() {
    super.onStop();
    BasePresenter presenter = this.termsActivityPresenter;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("termsActivityPresenter");
    }

    presenter.onStop();
  }

  @Override
  public void showLoading() {
    this.getWindowHelper().showProgress();
  }

  @Override
  public void showErrorMessage(String errorMessage) {
    Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    // Anchoring on the accept button gives Snackbar a view from which it finds a parent to attach
    // to. LENGTH_LONG keeps the message up for the long default period.
    Snackbar.make(this.findViewCached(R.id.activity_terms_button), errorMessage, Snackbar.LENGTH_LONG).show();
  }

  /**
   * Same per-id cache as the other activities: the first call for an id runs findViewById, later
   * calls return the stored view, and null results are looked up again.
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
}

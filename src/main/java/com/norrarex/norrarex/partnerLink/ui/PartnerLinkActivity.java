/*
 * Android screen that shows a partner's logo, title, description and link button, filled in by an
 * injected PartnerLinkPresenter. onCreate injects the fields, inflates activity_link_partner and
 * asks the presenter to load details. The presenter then calls back through the PartnerLinkView
 * methods, each of which finds its widget through a per-activity view cache. Tapping the link
 * button opens the URL and closes the screen, while the skip button only closes it; onDestroy
 * detaches the presenter's view.
 */
package com.norrarex.norrarex.partnerLink.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.ListAddOnTextButton;
import com.norrarex.norrarex.presentation.mvp.Presenter;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

public final class PartnerLinkActivity extends BaseLifecycleActivity implements HasAndroidInjector, PartnerLinkView {

    /**
     * Single shared Companion, through which callers reach start(Context) to launch this screen.
     */
    public static final Companion companion = new Companion();
    /**
     * Maps view ids to views found by findViewById; created lazily on the first lookup.
     */
    private HashMap _$_findViewCache;
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    @Inject
    public PartnerLinkPresenter presenter;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Intent.FLAG_ACTIVITY_NEW_TASK lets this start the screen from a non-activity context.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, PartnerLinkActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Checks the cache first and falls back to findViewById, storing what it finds. A null lookup
     * is stored but read back as a miss, so an id absent from the layout is searched again on
     * every call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this._$_findViewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs first so the injector and presenter fields are set before super.onCreate
        // and before the loadDetails call below.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_link_partner);
        PartnerLinkPresenter partnerLinkPresenter = this.presenter;
        // Called after setContentView so the widgets that the presenter's callbacks look up
        // already exist.
        partnerLinkPresenter.loadDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Presenter<PartnerLinkView> basePresenter = this.presenter;
        basePresenter.detachView();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Hands out the injected DispatchingAndroidInjector, which HasAndroidInjector uses to
        // inject Android components hosted by this activity.
        return this.injector;
    }

    @Override
    public void bindSkipListener() {
        ((ListAddOnTextButton) _$_findCachedViewById(R.id.partner_link_button_skip)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Skip only closes the screen; no URL is opened.
                PartnerLinkActivity.this.finish();
            }
        });
    }

    @Override
    public void hideDescription() {
        // Each hide method passes its widget to ViewExtensionsKt.show; the presenter calls it
        // right before filling that same widget.
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.partner_link_description);
        ViewExtensionsKt.show(appCompatTextView);
    }

    @Override
    public void hideLinkButton() {
        AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.partner_link_button_link);
        ViewExtensionsKt.show(appCompatButton);
    }

    @Override
    public void hideLogo() {
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.partner_link_logo);
        ViewExtensionsKt.show(appCompatImageView);
    }

    @Override
    public void hideSkipButton() {
        ListAddOnTextButton listAddOnTextButton = (ListAddOnTextButton) _$_findCachedViewById(R.id.partner_link_button_skip);
        ViewExtensionsKt.show(listAddOnTextButton);
    }

    @Override
    public void hideTitle() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.partner_link_title);
        ViewExtensionsKt.show(appCompatTextView);
    }

    @Override
    public void openLinkOnClick(final String url) {
        ((AppCompatButton) _$_findCachedViewById(R.id.partner_link_button_link)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The click opens the url captured from the presenter's call and then finishes
                // this activity, so one tap does both.
                ContextExtensionsKt.openUrl(PartnerLinkActivity.this, url);
                PartnerLinkActivity.this.finish();
            }
        });
    }

    @Override
    public void setLinkButtonText(String label) {
        AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.partner_link_button_link);
        appCompatButton.setText(label);
    }

    @Override
    public void showDescription(String description) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.partner_link_description);
        appCompatTextView.setText(description);
    }

    @Override
    public void showLogo(String logoUrl) {
        // Builds an image request for logoUrl and loads the result into the logo view.
        ImageExtensionsKt.createRequest(logoUrl).into((AppCompatImageView) _$_findCachedViewById(R.id.partner_link_logo));
    }

    @Override
    public void showTitle(String title) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.partner_link_title);
        appCompatTextView.setText(title);
    }
}

/*
 * Shows the link-card onboarding screen and acts as the LinkCardView that its injected presenter
 * drives. Injection happens in onCreate and inflation in onCreateView. onViewCreated then asks the
 * presenter to refresh, and the presenter calls back into showPoweredBy or hidePoweredBy and then
 * bindButtons. Those callbacks reach their views through findCachedView, whose id-to-view map
 * lasts only as long as the current view hierarchy and is emptied in onDestroyView.
 */
package com.norrarex.norrarex.linkcard2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class LinkCardFragment extends BaseLifecycleFragment implements LinkCardView {

    /**
     * Set during the inject call in onCreate and null until then.
     */
    @Inject public LinkCardPresenter presenter;

    /**
     * Maps boxed view ids to views found in the current root view; created on first lookup.
     */
    private HashMap viewCache;

    @Override public void showPoweredBy() {
        // Throws NullPointerException if no view is found, for example before onCreateView has
        // produced a root view, since findCachedView then returns null.
        AppCompatImageView fragment_onboarding_card_powered = (AppCompatImageView) findCachedView(R.id.fragment_onboarding_card_powered);
        Intrinsics.checkNotNullExpressionValue(fragment_onboarding_card_powered, "fragment_onboarding_card_powered");
        ViewExtensionsKt.show(fragment_onboarding_card_powered);
    }

    @Override public void hidePoweredBy() {
        AppCompatImageView fragment_onboarding_card_powered = (AppCompatImageView) findCachedView(R.id.fragment_onboarding_card_powered);
        Intrinsics.checkNotNullExpressionValue(fragment_onboarding_card_powered, "fragment_onboarding_card_powered");
        ViewExtensionsKt.gone(fragment_onboarding_card_powered);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the presenter field is set before any later
        // callback, including onViewCreated, reads it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_onboarding_link_card, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…k_card, container, false)");
        return inflate;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // If injection never ran, the field is null and this throws
        // UninitializedPropertyAccessException instead of refreshing.
        LinkCardPresenter linkCardPresenter = this.presenter;
        if (linkCardPresenter != null) {
            linkCardPresenter.refresh();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override public void bindButtons() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.fragment_onboarding_card_link);
        TextViewUtilsKt.underlineFullText(appCompatTextView);
        // Tapping the text link closes the host activity; if the fragment is detached, getActivity
        // is null and the tap does nothing.
        appCompatTextView.setOnClickListener((View view) -> {

            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.fragment_onboarding_card_button);
        appCompatButton.setOnClickListener((View view) -> {

            requireContextOrApp().startActivity(ModalActivity.Companion.createLinkCardIntent(requireContextOrApp(), "", false));
        });
    }

    @Override public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /** Finds a view by id in the fragment's root view and caches it for later lookups. */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        // If there is no root view, null is returned and nothing is cached. A null result from
        // findViewById is cached, but because get returns null for it, it is looked up again on
        // the next call.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so that, if the view is recreated, lookups search the
        // new hierarchy instead of returning views from the destroyed one.
        clearViewCache();
    }
}

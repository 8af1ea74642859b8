/*
 * Fragment that hosts the wallet container screen. It injects itself in onCreate before super
 * runs, inflates fragment_wallet_container, and starts and stops the injected presenter's
 * subscription in onStart and onStop. The pager adapter is a FragmentWalletContainerNavigator
 * built lazily over the child fragment manager. Because of this, the module's navigator provider
 * and the presenter receive the same instance. The presenter's loading and error calls act on
 * views found through a per-id cache, which is emptied in onDestroyView.
 */
package com.norrarex.wallet.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.wallet.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WalletContainerFragment extends BaseLifecycleFragment implements WalletContainerView, HasAndroidInjector {

    @Inject
    public WalletContainerPresenter presenter;
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    /**
     * Maps view ids to found views. It is created on first lookup and emptied when the view is
     * destroyed, so views from an old layout are not reused.
     */
    private HashMap viewCache;
    private final Lazy<FragmentWalletContainerNavigator>
            pagerAdapter = LazyKt.lazy((Function0) (new Function0<FragmentWalletContainerNavigator>() {
        @Override
        public final FragmentWalletContainerNavigator invoke() {
            FragmentManager childFragmentManager = WalletContainerFragment.this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            return new FragmentWalletContainerNavigator(childFragmentManager);
        }

    }));

    public final WalletContainerNavigator getPagerAdapter() {
        return (WalletContainerNavigator) this.pagerAdapter.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and injector are assigned by the time
        // the base class's onCreate runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_wallet_container, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        WalletContainerPresenter currentPresenter = this.presenter;
        // An uninjected presenter raises an UninitializedPropertyAccessException naming the field,
        // not a NullPointerException.
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onStop() {
        super.onStop();
        WalletContainerPresenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.unsubscribe();
    }

    @Override
    public void showLoading() {
        ((ContentLoadingProgressBar) this.findCachedView(R.id.wallet_container_loading)).show();
    }

    @Override
    public void hideLoading() {
        ((ContentLoadingProgressBar) this.findCachedView(R.id.wallet_container_loading)).hide();
    }


    @Override
    public void showError(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        View view = this.getView();
        if (view != null) {
            // Nothing is shown once the view is gone.
            Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show();
        }

    }


    @Override
    public AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector dispatchingInjector = this.injector;
        if (dispatchingInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("injector");
        }

        return (AndroidInjector) dispatchingInjector;
    }


    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view when present. Otherwise it searches the root view and caches what it
     * finds. When the fragment has no view yet it returns null without caching. A null found by
     * findViewById is stored, but because a null entry reads as a miss, the next call searches
     * again.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(viewId);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            View foundView = rootView.findViewById(viewId);
            cachedView = foundView;
            this.viewCache.put(viewId, foundView);
        }

        return cachedView;
    }
}

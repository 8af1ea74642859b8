/*
 * Shows a wallet screen that switches between a swipeable pager of vouchers, two empty-state
 * variants and a verification-required block, each shown or hidden on command from the injected
 * presenter. Dagger fills the fields in onCreate, the presenter runs between onStart and onStop,
 * and onViewCreated hooks the pager to a lazily built adapter. Every view lookup goes through an
 * id-to-view cache that onDestroyView empties, so the show and hide methods need the view to
 * exist. A voucher id stored beforehand is applied once, on the next voucher list.
 */
package com.norrarex.wallet.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermsLink;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.wallet.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;

/**
 * Implements HasAndroidInjector so fragments hosted under this one can be injected through the
 * injector it returns.
 */
public final class VoucherListFragment extends BaseLifecycleFragment implements VoucherListView, HasAndroidInjector {

    /**
     * All five injected fields stay null until AndroidSupportInjection.inject runs in onCreate.
     */
    @Inject
    public DispatchingAndroidInjector<Object> injector;

    @Inject
    public VoucherListPresenter presenter;

    @Inject
    public AnalyticsTracker analyticsService;

    @Inject
    public AnalyticsStrings analyticsStrings;

    @Inject
    public AppConfigService appConfigService;

    /**
     * Built on the first getAdapter call, not in the constructor, because getChildFragmentManager
     * needs the fragment to be attached; the first call comes from onViewCreated.
     */
    private final kotlin.Lazy adapter;
    /**
     * Pending page selection: non-null means showVouchers should jump to this voucher, after which
     * it is reset to null.
     */
    private Long selectedVoucherId;
    /**
     * Caches views found under getView() by id; it is created on the first lookup and emptied when
     * the view is destroyed.
     */
    private HashMap _$_findViewCache;

    public VoucherListFragment() {
        adapter = kotlin.LazyKt.lazy(new Function0<VoucherPagerAdapter>() {
            @Override
            public VoucherPagerAdapter invoke() {
                // Pages are child fragments, so their lifetime is tied to this fragment rather
                // than to the activity.
                FragmentManager childFragmentManager = getChildFragmentManager();
                return new VoucherPagerAdapter(childFragmentManager);
            }
        });
    }

    @Override
    public void showEmptyStateWithTerms(Term term) {
        ViewExtensionsKt.show(_$_findCachedViewById(R.id.voucher_empty_image));

        TextView textView = (TextView) _$_findCachedViewById(R.id.voucher_empty_title);
        ViewExtensionsKt.show(textView);

        TextView textView2 = (TextView) _$_findCachedViewById(R.id.voucher_empty_subtitle);
        ViewExtensionsKt.show(textView2);

        ViewExtensionsKt.show(_$_findCachedViewById(R.id.voucher_empty_button));

        AnalyticsTracker analyticsTracker = analyticsService;
        AnalyticsStrings analyticsStrings = this.analyticsStrings;
        // Logs the empty-state screen name each time this state is shown, not once per fragment.
        analyticsTracker.logScreenName(analyticsStrings.getAnalyticsVoucherEmptyState());

        ((AppCompatButton) _$_findCachedViewById(R.id.voucher_empty_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The button has no behaviour of its own; the presenter decides what the click
                // does.
                VoucherListFragment.this.getPresenter().onEmptyButtonClicked();
            }
        });

        AppConfigService appConfigService = this.appConfigService;
        // Only non-NCA builds show the privacy links; the NCA branch below changes texts and image
        // only.
        if (!appConfigService.isNcaBuild()) {
            ViewExtensionsKt.show(_$_findCachedViewById(R.id.voucher_empty_privacy));

            textView = (TextView) _$_findCachedViewById(R.id.voucher_empty_title);
            textView.setText(getString(R.string.wallet_empty_notify_title));

            textView2 = (TextView) _$_findCachedViewById(R.id.voucher_empty_subtitle);
            textView2.setText(getString(R.string.wallet_empty_notify_description));

            AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(R.id.voucher_empty_privacy);
            TextViewUtilsKt.underlineFullText(appCompatTextView2);

            ((AppCompatTextView) _$_findCachedViewById(R.id.voucher_empty_privacy)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Logs the press before opening the link, so the event is recorded even if no
                    // browser can handle it.
                    AnalyticsTracker.Defaults.privacyNoticePressed(getAnalyticsService(), getAnalyticsStrings().getAnalyticsVoucherEmptyState(), false, 2, null);
                    Context requireContext = VoucherListFragment.this.requireContext();
                    String string = VoucherListFragment.this.getString(R.string.register_transparency_statement_link);
                    // openInBrowser yields an arrow Try; on failure getOrElse passes the Throwable
                    // to ShowErrorFunction, which calls showError on this fragment.
                    arrow.core.TryKt.getOrElse(ContextExtensionsKt.openInBrowser(requireContext, string), new ShowErrorFunction(VoucherListFragment.this));
                }
            });

            // With no term there is no retailer to name or link to, so the retailer privacy line
            // is hidden.
            if (term != null) {
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) _$_findCachedViewById(R.id.voucher_empty_retailer_privacy);
                appCompatTextView3.setText(appCompatTextView3.getResources().getString(R.string.terms_retailer_privacy_notice, term.getRetailerName()));
                TextViewUtilsKt.underlineFullText(appCompatTextView3);
                ViewExtensionsKt.show(appCompatTextView3);

                appCompatTextView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Only the first highlighted link of the term is opened; an empty list
                        // makes the click do nothing.
                        TermsLink link = kotlin.collections.CollectionsKt.firstOrNull(term.getHighlighted());
                        if (link != null) {
                            Context requireContext = VoucherListFragment.this.requireContext();
                            ContextExtensionsKt.openInBrowser(requireContext, link.getUrl());
                        }
                    }
                });
            } else {
                ViewExtensionsKt.gone(_$_findCachedViewById(R.id.voucher_empty_retailer_privacy));
            }
        } else {

            // NCA build: the button stays visible, but the copy and the image switch to the NCA
            // variants.
            textView = (TextView) _$_findCachedViewById(R.id.voucher_empty_title);
            textView.setText(getString(R.string.voucher_empty_nca_title));

            textView2 = (TextView) _$_findCachedViewById(R.id.voucher_empty_subtitle);
            textView2.setText(getString(R.string.voucher_empty_nca_description_optin));

            ((ImageView) _$_findCachedViewById(R.id.voucher_empty_image)).setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_state_voucher_nca));
        }
        // The empty state and the pager are exclusive, so the voucher list is hidden last.
        hideVouchers();
    }

    @Override
    public void hideLoading() {
        getHelper().hide();
    }

    @Override
    public void hideEmptyState() {
        // Hides all six empty-state views, including the privacy links that only the terms variant
        // shows.
        ViewExtensionsKt.gone(_$_findCachedViewById(R.id.voucher_empty_image));

        ViewExtensionsKt.gone(_$_findCachedViewById(R.id.voucher_empty_title));

        ViewExtensionsKt.gone(_$_findCachedViewById(R.id.voucher_empty_subtitle));

        ViewExtensionsKt.gone(_$_findCachedViewById(R.id.voucher_empty_button));

        ViewExtensionsKt.gone(_$_findCachedViewById(R.id.voucher_empty_privacy));

        ViewExtensionsKt.gone(_$_findCachedViewById(R.id.voucher_empty_retailer_privacy));
    }

    @Override
    public void showError(Throwable error) {
        // Routes through the ErrorView default implementation via the delegate, since a Java class
        // can't call the interface's Kotlin default directly.
        VoucherListView.ErrorDelegate.handleError(this, error);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    public final AnalyticsTracker getAnalyticsService() {
        return analyticsService;
    }

    public final AnalyticsStrings getAnalyticsStrings() {
        return analyticsStrings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects before super.onCreate so the presenter and services are set before any
        // base-class lifecycle code runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_wallet_voucher_countainer, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is started on onStart and stopped on onStop, so it only drives the view
        // while the fragment is started.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set up vouchers ViewPager
        ((ViewPager) _$_findCachedViewById(R.id.voucher_recycler)).setAdapter(getAdapter());

        // The same gap is used as left and right padding. With clipToPadding off, neighbouring
        // pages show inside that padding, and pageMargin sets the space between pages.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.voucher_gap);
        ((ViewPager) _$_findCachedViewById(R.id.voucher_recycler)).setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);

        ((ViewPager) _$_findCachedViewById(R.id.voucher_recycler)).setClipToPadding(false);

        ((ViewPager) _$_findCachedViewById(R.id.voucher_recycler)).setPageMargin(getResources().getDimensionPixelSize(R.dimen.voucher_margin));
    }

    @Override
    public void showVerificationRequired(int activeCount) {
        ViewExtensionsKt.show(_$_findCachedViewById(R.id.voucher_block_image));

        TextView textView = (TextView) _$_findCachedViewById(R.id.voucher_block_title);
        // activeCount both selects the plural form and fills the format argument; for example, 1
        // picks the singular text with 1 inserted.
        textView.setText(getResources().getQuantityString(R.plurals.verification_required_voucher_title_text, activeCount, Integer.valueOf(activeCount)));

        ViewExtensionsKt.show(_$_findCachedViewById(R.id.voucher_block_title));

        ViewExtensionsKt.show(_$_findCachedViewById(R.id.voucher_block_subtitle));

        ViewExtensionsKt.show(_$_findCachedViewById(R.id.voucher_block_button_verify_phone));

        ((AppCompatButton) _$_findCachedViewById(R.id.voucher_block_button_verify_phone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Opens phone verification as a separate activity; the block stays up until the
                // presenter calls hideVerificationRequired.
                VoucherListFragment.this.startActivity(new Intent(VoucherListFragment.this.getContext(), VerificationPhoneActivity.class));
            }
        });
    }

    public final VoucherListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showVouchers(List<Voucher> vouchers) {
        // Shows the pager, replaces the adapter's list, then applies any pending selection.
        ViewExtensionsKt.show(_$_findCachedViewById(R.id.voucher_recycler));

        getAdapter().setVouchers(vouchers);

        Long voucherId = selectedVoucherId;
        if (voucherId != null) {
            long longValue = voucherId.longValue();
            ((ViewPager) _$_findCachedViewById(R.id.voucher_recycler)).setCurrentItem(getAdapter().indexOfVoucher(longValue));
            // Cleared so that later refreshes keep the user's current page instead of jumping
            // back.
            selectedVoucherId = null;
        }
    }

    public void hideVouchers() {
        ViewExtensionsKt.gone(_$_findCachedViewById(R.id.voucher_recycler));
    }

    /**
     * Takes effect only on the next showVouchers call, not immediately.
     */
    public final void setSelectedVoucherId(long voucherId) {
        selectedVoucherId = Long.valueOf(voucherId);
    }

    @Override
    public void showLoading() {
        getHelper().show();
    }

    /**
     * Shows the empty panel without button or privacy links, then picks its copy. An NCA build
     * gets the NCA image, title and description. Otherwise the title depends on hasNcaBranding and
     * the subtitle is the retailer description.
     */
    @Override
    public void showDefaultEmptyState() {
        ViewExtensionsKt.show(_$_findCachedViewById(R.id.voucher_empty_image));

        TextView textView = (TextView) _$_findCachedViewById(R.id.voucher_empty_title);
        ViewExtensionsKt.show(textView);

        TextView textView2 = (TextView) _$_findCachedViewById(R.id.voucher_empty_subtitle);
        ViewExtensionsKt.show(textView2);

        AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.voucher_empty_button);
        ViewExtensionsKt.gone(appCompatButton);

        ViewExtensionsKt.gone(_$_findCachedViewById(R.id.voucher_empty_privacy));

        ViewExtensionsKt.gone(_$_findCachedViewById(R.id.voucher_empty_retailer_privacy));

        AppConfigService appConfigService = this.appConfigService;
        if (!appConfigService.isNcaBuild()) {

            if (appConfigService.hasNcaBranding()) {
                textView = (TextView) _$_findCachedViewById(R.id.voucher_empty_title);
                textView.setText(getString(R.string.voucher_empty_nca_title));
            } else {
                textView = (TextView) _$_findCachedViewById(R.id.voucher_empty_title);
                textView.setText(getString(R.string.wallet_empty_title));
            }

            textView2 = (TextView) _$_findCachedViewById(R.id.voucher_empty_subtitle);
            textView2.setText(getString(R.string.retailer_voucher_empty_description));
        } else {
            ((ImageView) _$_findCachedViewById(R.id.voucher_empty_image)).setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_state_voucher_nca));
            textView = (TextView) _$_findCachedViewById(R.id.voucher_empty_title);
            textView.setText(getString(R.string.voucher_empty_nca_title));

            textView2 = (TextView) _$_findCachedViewById(R.id.voucher_empty_subtitle);
            textView2.setText(getString(R.string.voucher_empty_nca_description));
        }
        hideVouchers();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        View view = getView();
        if (view != null) {
            // With no view, for example after onDestroyView, the message is silently dropped.
            Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void hideVerificationRequired() {
        ViewExtensionsKt.gone(_$_findCachedViewById(R.id.voucher_block_image));

        ViewExtensionsKt.gone(_$_findCachedViewById(R.id.voucher_block_title));

        ViewExtensionsKt.gone(_$_findCachedViewById(R.id.voucher_block_subtitle));

        ViewExtensionsKt.gone(_$_findCachedViewById(R.id.voucher_block_button_verify_phone));
    }

    private final VoucherPagerAdapter getAdapter() {
        return (VoucherPagerAdapter) adapter.getValue();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = _$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view or finds and caches it under getView(). Returns null when no view
     * exists; callers cast and dereference the result directly, so they need the view created.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops a recreated view from being served views of the destroyed one.
        _$_clearFindViewByIdCache();
    }
}

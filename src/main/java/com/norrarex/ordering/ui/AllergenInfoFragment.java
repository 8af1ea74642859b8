/*
 * Shows allergen information for a URL passed in the fragment arguments, acting as the
 * VoucherEntryView of a VoucherEntryPresenter. onCreate injects dependencies and, when a URL was
 * given, stores it through setVoucherCode; onViewCreated then calls submitVoucherCode and sets up
 * the toolbar. The view callbacks swap the description text, show the button, or bind the button
 * to open the URL in a browser. Views are looked up through a per-id cache that onDestroyView
 * clears.
 */
package com.norrarex.ordering.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.norrarex.ordering.R;
import com.norrarex.ordering.voucherentry.VoucherEntryPresenter;
import com.norrarex.ordering.voucherentry.VoucherEntryView;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.components.ListAddOnTextButton;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllergenInfoFragment extends BaseLifecycleFragment implements VoucherEntryView {

    /**
     * Callers build the fragment through Companion.newInstance so the URL is stored under the key
     * that onCreate reads.
     */
    public static final Factory Companion = new Factory();

    /**
     * Both fields are set by AndroidSupportInjection in onCreate; reading either while it is null
     * throws UninitializedPropertyAccessException naming it.
     */
    @Inject
    public VoucherEntryPresenter presenter;
    @Inject
    public OrderingActivityInterface activityInterface;

    private HashMap _$_findViewCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes first because the presenter is used just below whenever the arguments
        // hold a URL.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        String argumentUrl = null;
        Bundle arguments = this.getArguments();

        if (arguments != null) {
            argumentUrl = arguments.getString("AllergenInfoFragment.EXTRA_ALLERGENS_URL", null);
        }

        String allergenUrl = argumentUrl;

        // With no arguments or a null URL, the presenter gets no setVoucherCode call from
        // onCreate.
        if (allergenUrl != null) {
            VoucherEntryPresenter voucherPresenter = presenter;

            if (voucherPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }

            voucherPresenter.setVoucherCode(allergenUrl);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_allergen_info, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        VoucherEntryPresenter voucherPresenter = presenter;

        if (voucherPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Submitting after super.onViewCreated means the layout exists, so any view callback the
        // presenter makes during this call can find its views through findViewCached.
        voucherPresenter.submitVoucherCode();

        setupToolbar();
    }

    private void setupToolbar() {
        // No menu is inflated here; the back arrow is the only toolbar action and it leaves
        // through the activity interface.
        Toolbar toolbar = (Toolbar) findViewCached(R.id.allergen_info_toolbar);

        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {

                getActivityInterface().onBackPressed();
            }
        });
    }

    public final OrderingActivityInterface getActivityInterface() {
        OrderingActivityInterface orderingActivityInterface = activityInterface;

        if (orderingActivityInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityInterface");
        }

        return orderingActivityInterface;
    }

    @Override
    public void submitCode(@NotNull String url) {

        // Kotlin function of arity 0, as passed to super(0), that captures url; each submitCode
        // call builds a new one bound to the URL it was given.
        final class AllergenUrlAction extends Lambda<Unit> implements Function0<Unit> {

            public final void openUrl() {
                Context context = AllergenInfoFragment.this.getContext();

                // The context is read at click time and is null once the fragment is detached, in
                // which case the click does nothing.
                if (context != null) {
                    ContextExtensionsKt.openInBrowser(context, url);
                }
            }

            @Override
            public Unit invoke() {
                this.openUrl();
                return Unit.INSTANCE;
            }

            AllergenUrlAction() {
                super(0);
            }
        }

        ((ListAddOnTextButton) findViewCached(R.id.allergen_info_button)).setClickListener(new AllergenUrlAction());
    }

    /**
     * This method and showSubmitting choose between the two description texts: the no-URL wording
     * here, the normal wording there.
     */
    @Override
    public void showEmptyCodeError() {
        ((ListItem) findViewCached(R.id.allergens_description)).setBodyText(R.string.allergen_info_description_no_url);
    }

    @Override
    public void showSubmitting() {
        ((ListItem) findViewCached(R.id.allergens_description)).setBodyText(R.string.allergen_info_description);
    }

    /**
     * Only shows the button; the button's click action is bound separately in submitCode.
     */
    @Override
    public void hideCodeError() {
        ListAddOnTextButton allergenInfoButton = (ListAddOnTextButton) findViewCached(R.id.allergen_info_button);

        ViewExtensionsKt.show(allergenInfoButton);
    }

    @Override
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Null until the fragment has a view; after that, each view found is kept until clearViewCache
     * runs.
     */
    public View findViewCached(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View cachedView = (View) _$_findViewCache.get(viewId);

        if (cachedView == null) {
            View rootView = this.getView();

            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(viewId);
            _$_findViewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    @Override
    public void onDestroyView() {
        // Clearing after super drops views of the destroyed hierarchy, so lookups for a new view
        // search it afresh.
        super.onDestroyView();

        this.clearViewCache();
    }

    public AllergenInfoFragment() {
    }

    public static final class Factory {

        @NotNull
        public final AllergenInfoFragment newInstance(@Nullable String allergensUrl) {
            AllergenInfoFragment fragment = new AllergenInfoFragment();
            Bundle args = new Bundle();

            // This key must match the one read in onCreate; a null URL stored here makes onCreate
            // skip setVoucherCode.
            args.putString("AllergenInfoFragment.EXTRA_ALLERGENS_URL", allergensUrl);
            fragment.setArguments(args);

            return fragment;
        }

        private Factory() {
        }
    }

}

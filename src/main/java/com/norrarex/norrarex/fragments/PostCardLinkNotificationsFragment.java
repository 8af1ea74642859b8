/*
 * Prompt screen with a toolbar and an EmptyState view whose buttons, along with the toolbar's skip
 * item, call the injected GooglePayView presenter. The CardsScreen methods open the privacy notice
 * URL in a browser, open the app's notification settings, or close the screen through the injected
 * ActivityView. Dagger fills both fields in onAttach. Views are found through a per-fragment cache
 * that is cleared when the view is destroyed.
 */
package com.norrarex.norrarex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.EmptyState;
import com.norrarex.norrarex.paymentcards.CardsScreen;
import com.norrarex.norrarex.paymentcards.GooglePayView;
import com.norrarex.norrarex.ui.activities.ActivityView;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PostCardLinkNotificationsFragment extends BaseLifecycleFragment implements CardsScreen {

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Both injected fields stay null until onAttach runs injection; getPresenter and the checks
     * below throw UninitializedPropertyAccessException while they are unset.
     */
    @Inject
    public GooglePayView presenter;
    @Inject
    public ActivityView activityInteractionListener;
    /**
     * Holds the cache for this class, apart from the base class's field of the same name;
     * findCachedView and the overriding clearViewCache use only this one.
     */
    private HashMap _$_findViewCache;

    private final void setupToolbar() {
        Toolbar toolbar = (Toolbar)this.findCachedView(R.id.post_card_link_notifications_toolbar);
        toolbar.inflateMenu(R.menu.menu_post_card_link_notifications);
        // Toolbar item clicks are routed to onOptionsItemSelected, so the toolbar and any options
        // menu share one handler.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                PostCardLinkNotificationsFragment fragment = PostCardLinkNotificationsFragment.this;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                return fragment.onOptionsItemSelected(it);
            }
        });
    }

    private final void setupEmptyState() {
        EmptyState emptyState = (EmptyState)this.findCachedView(R.id.post_card_link_notifications_prompt);
        // The action button calls onLoadStarted and the link button calls onLoadSucceeded; each
        // lambda returns Unit because Function0 requires a value.
        emptyState.setActionButtonClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PostCardLinkNotificationsFragment.this.getPresenter().onLoadStarted();
                return Unit.INSTANCE;
            }
        });
        emptyState.setLinkButtonClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PostCardLinkNotificationsFragment.this.getPresenter().onLoadSucceeded();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void showContent() {
        // getContext is null once the fragment is detached, and then no browser is opened.
        Context ctx = this.getContext();
        if (ctx != null) {
            String url = this.getString(R.string.privacy_notice_url);
            Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.privacy_notice_url)");
            ContextExtensionsKt.openInBrowser(ctx, url);
        }

    }

    public final GooglePayView getPresenter() {
        GooglePayView presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return presenter;
    }

    @Override
    public void showEmpty() {
        ActivityView listener = this.activityInteractionListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityInteractionListener");
        }

        listener.close();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so both fields are set before any later callback
        // can read them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.menu_post_card_link_notifications, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With no container, no view is returned, and the framework then skips onViewCreated and
        // the toolbar and EmptyState setup.
        return container != null ? ViewGroupExtensionsKt.inflate(container, R.layout.fragment_post_card_link_notifications_prompt) : null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled;
        // Only the skip item is handled here: it calls onLoadFailed and reports the click as
        // consumed, while other items get the default handling.
        if (item.getItemId() == R.id.post_card_link_notifications_skip) {
            GooglePayView presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }

            presenter.onLoadFailed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupToolbar();
        this.setupEmptyState();
    }

    @Override
    public void showRetry() {
        // requireContextOrApp lets the settings screen open even after detachment; the screen is
        // then closed.
        ContextExtensionsKt.openAppNotificationsSettings(this.requireContextOrApp());
        ActivityView listener = this.activityInteractionListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityInteractionListener");
        }

        listener.close();
    }

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Memoizes lookups under the current root view and returns null when no view exists yet. A
     * null result is stored, but get then yields null, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView already calls this class's clearViewCache; this call then finds the
        // cache empty.
        this.clearViewCache();
    }

    public static final class Companion {
        /**
         * Creates a fragment without arguments; the injected fields are filled later, in onAttach.
         */
        public final PostCardLinkNotificationsFragment newInstance() {
            return new PostCardLinkNotificationsFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

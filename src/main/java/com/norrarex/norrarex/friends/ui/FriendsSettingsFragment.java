/*
 * Shows a discoverable checkbox, a save button and a privacy link, and acts as the MVP view for
 * its presenter. Dagger injects the presenter and helpers in onCreate. onViewCreated asks the
 * presenter to load the current flag and wires the button to save the checkbox state. The
 * presenter calls back to tick the box, close the activity or show errors. View lookups go through
 * a per-fragment id cache that is emptied in onDestroyView.
 */
package com.norrarex.norrarex.friends.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.mvp.BasePresenter2;
import com.norrarex.norrarex.friends.presentation.FriendsSettingsPresenter;
import com.norrarex.norrarex.friends.presentation.FriendsSettingsView;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.FragmentUtils;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FriendsSettingsFragment extends BaseLifecycleFragment implements FriendsSettingsView {
    /**
     * Injected fields start null; each use site throws an uninitialized-property exception if
     * injection has not happened yet.
     */
    @Inject
    public FriendsSettingsPresenter presenter;
    @Inject
    public AnalyticsTracker analyticsService;

    @Inject()
    public AnalyticsStrings analyticsStrings;

    @Inject()
    public SupportContact zendeskService;

    /**
     * Maps view ids to views already found. findCachedView creates it lazily, and it is cleared
     * when the view hierarchy is destroyed.
     */
    private HashMap viewCache;

    /**
     * Used from the save button's listener, which only runs after injection; it throws if the
     * field is still null.
     */
    public final FriendsSettingsPresenter getPresenter() {
        FriendsSettingsPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return presenter;
    }

    @java.lang.Override()
    public void onCreate(Bundle savedInstanceState) {
        // Injection must run before super.onCreate and before any view callbacks, because
        // onViewCreated reads the presenter.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @java.lang.Override()
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Clearing first drops items added earlier by the host or other fragments, so only this
        // screen's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_friends_yoyo, menu);
    }

    @java.lang.Override()
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Without this flag, the options-menu callbacks in this fragment are not called.
        this.setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_friends_yoyo_settings, container, false);
    }

    @java.lang.Override()
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the help icon is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.help_icon) {
            SupportContact zendesk = this.zendeskService;
            if (zendesk == null) {
                Intrinsics.throwUninitializedPropertyAccessException("zendeskService");
            }
            String articleId = this.getResources().getString(R.string.friends_yoyo_article_id);
            Intrinsics.checkNotNullExpressionValue(articleId, "resources.getString(R.st\u2026.friends_yoyo_article_id)");
            String polishArticleId = this.getResources().getString(R.string.friends_yoyo_article_id_polish);
            Intrinsics.checkNotNullExpressionValue(polishArticleId, "resources.getString(R.st\u2026s_yoyo_article_id_polish)");
            // Passes both the default and the Polish article ids, read from resources, to the
            // support service's localized opener.
            zendesk.openLocalizedArticle(articleId, polishArticleId);
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    @java.lang.Override()
    public void onStop() {
        // Forwards the stop event to the presenter after the fragment's own stop handling.
        super.onStop();
        BasePresenter2 basePresenter = this.presenter;
        if (basePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        basePresenter.onStop();
    }

    @java.lang.Override()
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FriendsSettingsPresenter friendsPresenter = this.presenter;
        if (friendsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // The load is requested before the listeners are set; its result arrives later through
        // setDiscoverable.
        friendsPresenter.loadDiscoverable();
        ((AppCompatButton) this.findCachedView(R.id.settings_friends_save)).setOnClickListener(new View.OnClickListener() {
            @java.lang.Override
            public final void onClick(View it) {
                // The presenter and checkbox are looked up at click time, so the checkbox state at
                // that moment is what gets saved.
                FriendsSettingsPresenter currentPresenter = getPresenter();
                AppCompatCheckBox checkBox = (AppCompatCheckBox) findCachedView(R.id.settings_friends_check);
                Intrinsics.checkNotNullExpressionValue(checkBox, "settings_friends_check");
                currentPresenter.saveDiscoverable(checkBox.isChecked());
            }
        });
        TextView privacyView = (TextView) this.findCachedView(R.id.settings_friends_privacy);
        Intrinsics.checkNotNullExpressionValue(privacyView, "settings_friends_privacy");
        // The whole privacy text is underlined to present it as a link.
        TextViewUtilsKt.underlineFullText(privacyView);
        ((TextView) this.findCachedView(R.id.settings_friends_privacy)).setOnClickListener(new View.OnClickListener() {
            @java.lang.Override
            public final void onClick(View it) {
                // The analytics event is sent before the browser is opened, so it is recorded even
                // if opening fails.
                sendPrivacyAnalytics();
                showTransparencyStatement();
            }
        });
    }

    @java.lang.Override()
    public void setDiscoverable(boolean isDiscoverable) {
        // findCachedView returns null when there is no root view, and the null check below then
        // throws, so this must run while the view exists.
        AppCompatCheckBox checkBox = (AppCompatCheckBox) this.findCachedView(R.id.settings_friends_check);
        Intrinsics.checkNotNullExpressionValue(checkBox, "settings_friends_check");
        checkBox.setChecked(isDiscoverable);
    }

    @java.lang.Override()
    public void closeScreen() {
        // getActivity is null once the fragment is detached, and in that case nothing happens.
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @java.lang.Override()
    public void displayErrorMessage(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Delegates to the default error handling shared through the view interface.
        FriendsSettingsView.ViewErrorHandler.showError((FriendsSettingsView)this, error);
    }

    @java.lang.Override()
    public void showLoading() {
        this.getHelper().show();
    }

    @java.lang.Override()
    public void hideLoading() {
        this.getHelper().hide();
    }

    @java.lang.Override()
    public void showNoConnection() {
        FragmentUtils.showNoConnection(this);
    }

    private final void showTransparencyStatement() {
        // requireContext throws if the fragment is not attached to a context.
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String link = this.getString(R.string.register_transparency_statement_link);
        Intrinsics.checkNotNullExpressionValue(link, "getString(R.string.regis\u2026nsparency_statement_link)");
        // openInBrowser returns an arrow Try; on failure, getOrElse applies ErrorFunction to the
        // exception, which shows it through displayErrorMessage.
        arrow.core.TryKt.getOrElse(ContextExtensionsKt.openInBrowser(context, link), (new FriendsSettingsFragment.ErrorFunction((FriendsSettingsFragment)this)));
    }

    private final void sendPrivacyAnalytics() {
        // Both injected helpers must be present; if either is missing, it throws before any event
        // is tracked.
        AnalyticsTracker tracker = this.analyticsService;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
        }
        AnalyticsStrings strings = this.analyticsStrings;
        if (strings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
        }
        tracker.trackEvent(strings.getAnalyticsVoucherEmptyState());
    }

    @java.lang.Override()
    public void showErrorMessage(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        // String errors replace the subtitle's text instead of opening a dialog.
        TextView subtitle = (TextView) this.findCachedView(R.id.friends_settings_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitle, "friends_settings_subtitle");
        subtitle.setText(errorMessage);
    }

    @java.lang.Override()
    public void clearViewCache() {
        // A null cache means no view has been looked up yet, so there is nothing to clear.
        HashMap cache = this.viewCache;
        if (cache == null) {
            return;
        }
        cache.clear();
    }

    public View findCachedView(int id) {
        // The cache is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        // On a miss, the id is searched in the current root view; with no root view, null is
        // returned and the cache is left untouched.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            // A null result from findViewById is stored too, but the next call treats it as a miss
            // and searches again.
            cache.put(id, view = root.findViewById(id));
        }
        return view;
    }

    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops a recreated view hierarchy from being handed views from the
        // destroyed one.
        this.clearViewCache();
    }

    /**
     * Function reference that forwards an error to displayErrorMessage.
     */
    private static final class ErrorFunction extends FunctionReferenceImpl implements Function1 {
        ErrorFunction(FriendsSettingsFragment fragment) {
            // Declares a one-argument reference to displayErrorMessage bound to the given
            // fragment; invoke casts this receiver back to the fragment.
            super(1, fragment, FriendsSettingsFragment.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
        }

        public final void invoke(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "p1");
            ((FriendsSettingsFragment) receiver).displayErrorMessage(error);
        }

        @java.lang.Override
        public Object invoke(Object o) {
            // Generic Function1 entry point: it casts the argument to Throwable and returns Unit
            // as the value that getOrElse yields.
            invoke((Throwable) o);
            return Unit.INSTANCE;
        }
    }
}

/*
 * Renders the help-centre home screen for a presenter: a grid of categories, a list of popular
 * articles, a search button and a support icon that can carry a new-ticket badge. onViewCreated
 * wires the toolbar and contact clicks, then asks the presenter for categories, popular articles
 * and ticket updates. The presenter replies through the HelpCentreView callbacks, which toggle
 * progress bars, empty states, lists and the badge. Navigation goes through the injected
 * HelpCentreActivityInterface, which is also handed to the list adapters. Views are fetched
 * through a per-fragment id cache that lives from the first lookup until onDestroyView.
 */
package com.norrarex.zendeskportal.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.ui.views.SpacingItemDecoration;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.adapter.ArticleListAdapter;
import com.norrarex.zendeskportal.adapter.CategoryListAdapter;
import com.norrarex.zendeskportal.helpcentre.HelpCentreContract;
import com.norrarex.zendeskportal.helpcentre.HelpCentreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import zendesk.support.Article;
import zendesk.support.requestlist.RequestListActivity;

public final class HelpCentreFragment extends BaseLifecycleFragment implements HelpCentreView {
    /**
     * Maps a view id to the View found under getView(); it is created lazily on the first lookup
     * and emptied in onDestroyView, so its entries come from the current layout.
     */
    private HashMap _$_findViewCache;

    /**
     * Set during AndroidSupportInjection.inject in onCreate, where
     * HelpCentreFragment_MembersInjector assigns the field directly; it receives the load requests
     * from onViewCreated and the stop signal from onStop.
     */
    @Inject
    public HelpCentreContract presenter;

    /**
     * Navigation target for ticket creation and the search button, and the object the category and
     * article adapters receive.
     */
    @Inject
    public HelpCentreActivityInterface helpCentreActivityInterface;

    /**
     * Logs the screen view on each resume and an empty event on search clicks; it is also passed
     * to both adapters.
     */
    @Inject
    public AnalyticsTracker analyticsService;

    /**
     * Supplies the help-centre menu screen name that onResume logs.
     */
    @Inject
    public AnalyticsStrings analyticsStrings;

    /**
     * Hides the three category empty-state views that showCategoriesError makes visible, so a
     * later successful load does not leave the error image and texts on screen.
     */
    private final void hideCategoriesEmptyState() {
        ImageView help_centre_help_categories_empty_state_image = (ImageView) _$_findCachedViewById(R.id.help_centre_help_categories_empty_state_image);
        ViewExtensionsKt.gone(help_centre_help_categories_empty_state_image);
        TextView help_centre_help_categories_empty_state_title_text = (TextView) _$_findCachedViewById(R.id.help_centre_help_categories_empty_state_title_text);
        ViewExtensionsKt.gone(help_centre_help_categories_empty_state_title_text);
        TextView help_centre_help_categories_empty_state_body_text = (TextView) _$_findCachedViewById(R.id.help_centre_help_categories_empty_state_body_text);
        ViewExtensionsKt.gone(help_centre_help_categories_empty_state_body_text);
    }

    /**
     * Counterpart of hideCategoriesEmptyState for the popular-articles section, undoing
     * showArticlesError.
     */
    private final void hidePopularArticlesEmptyState() {
        ImageView help_centre_popular_articles_empty_state_image = (ImageView) _$_findCachedViewById(R.id.help_centre_popular_articles_empty_state_image);
        ViewExtensionsKt.gone(help_centre_popular_articles_empty_state_image);
        TextView help_centre_popular_articles_empty_state_title_text = (TextView) _$_findCachedViewById(R.id.help_centre_popular_articles_empty_state_title_text);
        ViewExtensionsKt.gone(help_centre_popular_articles_empty_state_title_text);
        TextView help_centre_popular_articles_empty_state_body_text = (TextView) _$_findCachedViewById(R.id.help_centre_popular_articles_empty_state_body_text);
        ViewExtensionsKt.gone(help_centre_popular_articles_empty_state_body_text);
    }

    /**
     * Empties the view cache but keeps the map; it does nothing if no lookup has happened yet.
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Caches view lookups by id until the view is destroyed.
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A stored null counts as a miss, so an id that was absent earlier is looked up again
        // rather than served from the cache.
        View view = (View) this._$_findViewCache.get(viewId);
        if (view != null) {
            return view;
        }
        View rootView = getView();
        // Before the view exists, or after it is gone, there is nothing to search; null is
        // returned and nothing is cached, so a later call made once the layout is inflated still
        // finds the view.
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(viewId);
        // The result is stored even when findViewById found nothing; because of the null check
        // above, such an entry is simply retried next time.
        this._$_findViewCache.put(viewId, findViewById);
        return findViewById;
    }

    @Override // com.norrarex.zendeskportal.helpcentre.HelpCentreView
    public void hideNewTicketsIndicator() {
        // Restores the plain support icon, the same drawable onViewCreated sets at start, removing
        // the badge added by showNewTicketsIndicator.
        ImageView help_centre_help_icon_image = (ImageView) _$_findCachedViewById(R.id.help_centre_help_icon_image);
        ImageExtensionsKt.setVectorDrawable(help_centre_help_icon_image, R.drawable.ic_helpcentre_support);
    }

    @Override // com.norrarex.zendeskportal.helpcentre.HelpCentreView
    public void showNewTicketsIndicator() {
        ImageView help_centre_help_icon_image = (ImageView) _$_findCachedViewById(R.id.help_centre_help_icon_image);
        ImageExtensionsKt.setVectorDrawable(help_centre_help_icon_image, R.drawable.ic_helpcentre_support_with_badge);
    }

    @Override // com.norrarex.zendeskportal.helpcentre.HelpCentreView
    public void showContactEmail(String email) {
        // The address becomes the scheme-specific part of a mailto URI, so only apps that handle a
        // mailto SENDTO are offered; the chooser, titled with the send-email string, lets the user
        // pick one each time.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", email, null));
        Intent createChooser = Intent.createChooser(intent, getString(R.string.student_verification_send_email));
        startActivity(createChooser);
    }

    @Override // com.norrarex.zendeskportal.helpcentre.HelpCentreView
    public void navigateToCreateTicket(String whereFrom) {
        // Passes whereFrom through unchanged; the host decides what to open.
        this.helpCentreActivityInterface.openCreateTicket(whereFrom);
    }

    @Override // com.norrarex.zendeskportal.helpcentre.HelpCentreView
    public void showArticlesError() {
        // Makes the article empty-state image, title and body visible and swaps the image to the
        // error drawable; the progress bar is not touched here, since hideArticlesLoading handles
        // it.
        ImageView help_centre_popular_articles_empty_state_image = (ImageView) _$_findCachedViewById(R.id.help_centre_popular_articles_empty_state_image);
        ViewExtensionsKt.show(help_centre_popular_articles_empty_state_image);
        ImageView help_centre_popular_articles_empty_state_image2 = (ImageView) _$_findCachedViewById(R.id.help_centre_popular_articles_empty_state_image);
        ImageExtensionsKt.setVectorDrawable(help_centre_popular_articles_empty_state_image2, R.drawable.ic_bottomsheet_error);
        TextView help_centre_popular_articles_empty_state_title_text = (TextView) _$_findCachedViewById(R.id.help_centre_popular_articles_empty_state_title_text);
        ViewExtensionsKt.show(help_centre_popular_articles_empty_state_title_text);
        TextView help_centre_popular_articles_empty_state_body_text = (TextView) _$_findCachedViewById(R.id.help_centre_popular_articles_empty_state_body_text);
        ViewExtensionsKt.show(help_centre_popular_articles_empty_state_body_text);
    }

    @Override // com.norrarex.zendeskportal.helpcentre.HelpCentreView
    public void showArticlesLoading() {
        // Pairs with hideArticlesLoading, which hides the same progress bar.
        ProgressBar help_centre_popular_articles_progress = (ProgressBar) _$_findCachedViewById(R.id.help_centre_popular_articles_progress);
        ViewExtensionsKt.show(help_centre_popular_articles_progress);
    }

    @Override // com.norrarex.zendeskportal.helpcentre.HelpCentreView
    public void showCategoriesLoading() {
        ProgressBar help_centre_categories_progress = (ProgressBar) _$_findCachedViewById(R.id.help_centre_categories_progress);
        ViewExtensionsKt.show(help_centre_categories_progress);
    }

    @Override // com.norrarex.zendeskportal.helpcentre.HelpCentreView
    public void hideCategoriesLoading() {
        ProgressBar help_centre_categories_progress = (ProgressBar) _$_findCachedViewById(R.id.help_centre_categories_progress);
        ViewExtensionsKt.gone(help_centre_categories_progress);
    }

    @Override // com.norrarex.zendeskportal.helpcentre.HelpCentreView
    public void showCategories(List<Category> list) {
        // Clears any earlier category error state before the grid is shown.
        hideCategoriesEmptyState();
        RecyclerView help_centre_categories_rv = (RecyclerView) _$_findCachedViewById(R.id.help_centre_categories_rv);
        // Declares that the grid's own size does not change with the adapter's contents.
        help_centre_categories_rv.setHasFixedSize(true);
        Context requireContextOrApp = requireContextOrApp();
        // Worked example: 2 categories give one row of 2, while 7 categories keep 3 columns and
        // fill rows of 3, 3 and 1; an empty list also takes the 2-column branch.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContextOrApp, 3);
        // Fewer than three categories are laid out in two columns.
        if (list.size() < 3) {
            gridLayoutManager = new GridLayoutManager(requireContextOrApp(), 2);
        }
        RecyclerView help_centre_categories_rv2 = (RecyclerView) _$_findCachedViewById(R.id.help_centre_categories_rv);
        help_centre_categories_rv2.setLayoutManager(gridLayoutManager);
        RecyclerView help_centre_categories_rv3 = (RecyclerView) _$_findCachedViewById(R.id.help_centre_categories_rv);
        // A new adapter replaces any previous one each time the presenter delivers categories; it
        // is given the navigation interface and the tracker along with the list.
        help_centre_categories_rv3.setAdapter(new CategoryListAdapter(list, this.helpCentreActivityInterface, this.analyticsService));
    }

    @Override // com.norrarex.zendeskportal.helpcentre.HelpCentreView
    public void hideArticlesLoading() {
        ProgressBar help_centre_popular_articles_progress = (ProgressBar) _$_findCachedViewById(R.id.help_centre_popular_articles_progress);
        ViewExtensionsKt.gone(help_centre_popular_articles_progress);
    }

    @Override // com.norrarex.zendeskportal.helpcentre.HelpCentreView
    public void showHelpCentreUnavailable() {
        // Instead of help-centre content, this opens the Zendesk Support request list screen
        // through its builder, started from requireContextOrApp().
        RequestListActivity.builder().show(requireContextOrApp());
    }

    /**
     * These accessors let the anonymous click listeners in onViewCreated and showArticles reach
     * the injected fields.
     */
    public final AnalyticsTracker getAnalyticsService() {
        return this.analyticsService;
    }

    public final HelpCentreActivityInterface getHelpCentreActivityInterface() {
        return this.helpCentreActivityInterface;
    }

    public final HelpCentreContract getPresenter() {
        return this.presenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection must run before super.onCreate and before onViewCreated, which uses presenter
        // straight away.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_help_centre, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen from another one logs a new screen
        // view.
        this.analyticsService.logScreenView(this.analyticsStrings.getAnalyticsHelpCentreMenu());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is told to stop after the fragment's own onStop work has run.
        this.presenter.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((Toolbar) _$_findCachedViewById(R.id.help_centre_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) _$_findCachedViewById(R.id.help_centre_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getActivity() is null once the fragment is detached; the back arrow then does
                // nothing instead of failing.
                ComponentActivity activity = HelpCentreFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        AppCompatButton help_centre_search_btn = (AppCompatButton) _$_findCachedViewById(R.id.help_centre_search_btn);
        TextViewUtilsKt.setDrawableLeft(help_centre_search_btn, R.drawable.ic_search);
        // Starts without the badge; in this class the badged icon is set only by
        // showNewTicketsIndicator.
        ImageView help_centre_help_icon_image = (ImageView) _$_findCachedViewById(R.id.help_centre_help_icon_image);
        ImageExtensionsKt.setVectorDrawable(help_centre_help_icon_image, R.drawable.ic_helpcentre_support);
        ((ImageView) _$_findCachedViewById(R.id.help_centre_help_icon_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The icon and the support text below share the same action, the presenter's
                // onContactUsClicked.
                HelpCentreFragment.this.getPresenter().onContactUsClicked();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.help_centre_help_support_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HelpCentreFragment.this.getPresenter().onContactUsClicked();
            }
        });
        // The presenter's onDestroy runs here on every view creation, ahead of the three requests
        // below, so whatever it clears cannot affect the loads this view starts.
        this.presenter.onDestroy();
        // Categories, popular articles and ticket updates are requested in this order; this class
        // reacts to them only through its HelpCentreView callbacks.
        this.presenter.getCategories();
        this.presenter.loadPopularArticles();
        this.presenter.checkTicketUpdates();
    }

    @Override // com.norrarex.zendeskportal.helpcentre.HelpCentreView
    public void showCategoriesError() {
        // Mirror of showArticlesError for the categories section; hideCategoriesEmptyState undoes
        // it.
        ImageView help_centre_help_categories_empty_state_image = (ImageView) _$_findCachedViewById(R.id.help_centre_help_categories_empty_state_image);
        ViewExtensionsKt.show(help_centre_help_categories_empty_state_image);
        ImageView help_centre_help_categories_empty_state_image2 = (ImageView) _$_findCachedViewById(R.id.help_centre_help_categories_empty_state_image);
        ImageExtensionsKt.setVectorDrawable(help_centre_help_categories_empty_state_image2, R.drawable.ic_bottomsheet_error);
        TextView help_centre_help_categories_empty_state_title_text = (TextView) _$_findCachedViewById(R.id.help_centre_help_categories_empty_state_title_text);
        ViewExtensionsKt.show(help_centre_help_categories_empty_state_title_text);
        TextView help_centre_help_categories_empty_state_body_text = (TextView) _$_findCachedViewById(R.id.help_centre_help_categories_empty_state_body_text);
        ViewExtensionsKt.show(help_centre_help_categories_empty_state_body_text);
    }

    @Override // com.norrarex.zendeskportal.helpcentre.HelpCentreView
    public void showArticles(ArrayList<Article> arrayList) {
        // Removes any earlier article error state first.
        hidePopularArticlesEmptyState();
        RecyclerView help_centre_popular_articles_rv = (RecyclerView) _$_findCachedViewById(R.id.help_centre_popular_articles_rv);
        help_centre_popular_articles_rv.setHasFixedSize(true);
        RecyclerView help_centre_popular_articles_rv2 = (RecyclerView) _$_findCachedViewById(R.id.help_centre_popular_articles_rv);
        // Both the layout manager and the spacing decoration take the RecyclerView's own context.
        Context context = help_centre_popular_articles_rv2.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView help_centre_popular_articles_rv3 = (RecyclerView) _$_findCachedViewById(R.id.help_centre_popular_articles_rv);
        help_centre_popular_articles_rv3.setLayoutManager(linearLayoutManager);
        RecyclerView help_centre_popular_articles_rv4 = (RecyclerView) _$_findCachedViewById(R.id.help_centre_popular_articles_rv);
        Context context2 = help_centre_popular_articles_rv4.getContext();
        // Spacing uses the space_pico dimension and follows the list's vertical orientation.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(context2, linearLayoutManager.getOrientation(), R.dimen.space_pico);
        ((RecyclerView) _$_findCachedViewById(R.id.help_centre_popular_articles_rv)).addItemDecoration(spacingItemDecoration);
        RecyclerView help_centre_popular_articles_rv5 = (RecyclerView) _$_findCachedViewById(R.id.help_centre_popular_articles_rv);
        // The adapter is tagged with HELP_CENTRE as its source.
        help_centre_popular_articles_rv5.setAdapter(new ArticleListAdapter(arrayList, this.helpCentreActivityInterface, false, "HELP_CENTRE", this.analyticsService));
        ((AppCompatButton) _$_findCachedViewById(R.id.help_centre_search_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // An empty analytics event is logged before the host opens search.
                HelpCentreFragment.this.getAnalyticsService().logEmptyEvent();
                HelpCentreFragment.this.getHelpCentreActivityInterface().openSearch();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after super so that the next layout's views are looked up fresh
        // instead of returning views from the destroyed one.
        super.onDestroyView();
        clearViewCache();
    }
}

/*
 * Shows a bottom sheet of follow-up choices: search for an answer, contact support, or cancel. The
 * search image and text both open search through the injected HelpCentreActivityInterface. The
 * support image and text both log the article source, then open ticket creation when
 * ExperimentService enables it, or else the Zendesk request list screen. Each choice ends by
 * dismissing the sheet. Dependencies are injected in onCreate before super.onCreate, and views are
 * read through an id cache that is cleared in onDestroyView.
 */
package com.norrarex.zendeskportal.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.norrarex.fragments.BaseBottomSheetFragment;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.zendeskportal.R;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import zendesk.support.requestlist.RequestListActivity;

public final class HelpfulOptionsSheet extends BaseBottomSheetFragment {
    /**
     * Cache from view id to View, created on the first lookup and emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;

    @Inject
    public HelpCentreActivityInterface helpCentreActivityInterface;

    @Inject
    public AnalyticsTracker analyticsService;

    @Inject
    public AnalyticsStrings analyticsStrings;

    /**
     * Decides, on each support click, whether ticket creation or the request list opens.
     */
    @Inject
    public ExperimentService experimentService;

    /**
     * Delegates to the host's ticket form with the given origin tag.
     */
    private final void openTicket(String whereFrom) {
        this.helpCentreActivityInterface.openCreateTicket(whereFrom);
    }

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
        // A cached null falls through to a fresh lookup, and a missing root view returns null
        // without caching anything.
        View view = (View) this._$_findViewCache.get(viewId);
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(viewId);
        this._$_findViewCache.put(viewId, findViewById);
        return findViewById;
    }

    @Override
    public int getTheme() {
        // Takes the theme from the com.norrarex.norrarex resources, not from this module's R.
        return com.norrarex.norrarex.R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Fields must be injected before super.onCreate and before any click listener set in
        // onViewCreated reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_helpful_options_article, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ImageView detailed_article_search_answer_image = (ImageView) _$_findCachedViewById(R.id.detailed_article_search_answer_image);
        ImageExtensionsKt.setVectorDrawable(detailed_article_search_answer_image, R.drawable.ic_helpcentre_search);
        ((ImageView) _$_findCachedViewById(R.id.detailed_article_search_answer_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens search and then dismisses the sheet; the text handler below does the same.
                HelpfulOptionsSheet.this.getHelpCentreActivityInterface().openSearch();
                HelpfulOptionsSheet.this.dismiss();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.detailed_article_search_answer_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HelpfulOptionsSheet.this.getHelpCentreActivityInterface().openSearch();
                HelpfulOptionsSheet.this.dismiss();
            }
        });
        ImageView detailed_article_support_image = (ImageView) _$_findCachedViewById(R.id.detailed_article_support_image);
        ImageExtensionsKt.setVectorDrawable(detailed_article_support_image, R.drawable.ic_helpcentre_support);
        ((ImageView) _$_findCachedViewById(R.id.detailed_article_support_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The article source is logged before branching, so it is recorded whichever
                // screen opens.
                HelpfulOptionsSheet.this.getAnalyticsService().logSource(HelpfulOptionsSheet.this.getAnalyticsStrings().getAnalyticsArticle());
                // With ticket creation enabled, the host opens its ticket form tagged as coming
                // from popular articles; otherwise the Zendesk request list starts from
                // getSafeContext().
                if (HelpfulOptionsSheet.this.getExperimentService().isTicketCreationEnabled()) {
                    HelpfulOptionsSheet.this.openTicket("WHERE_FROM_POPULAR_ARTICLES_TO_CREATION_TICKET");
                } else {
                    RequestListActivity.builder().show(HelpfulOptionsSheet.this.getSafeContext());
                }
                // Dismissal happens in both branches, after the navigation call.
                HelpfulOptionsSheet.this.dismiss();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.detailed_article_support_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same behaviour as the support image handler above.
                HelpfulOptionsSheet.this.getAnalyticsService().logSource(HelpfulOptionsSheet.this.getAnalyticsStrings().getAnalyticsArticle());
                if (HelpfulOptionsSheet.this.getExperimentService().isTicketCreationEnabled()) {
                    HelpfulOptionsSheet.this.openTicket("WHERE_FROM_POPULAR_ARTICLES_TO_CREATION_TICKET");
                } else {
                    RequestListActivity.builder().show(HelpfulOptionsSheet.this.getSafeContext());
                }
                HelpfulOptionsSheet.this.dismiss();
            }
        });
        ((AppCompatButton) _$_findCachedViewById(R.id.detailed_article_cancel_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Cancel only dismisses the sheet; nothing is logged.
                HelpfulOptionsSheet.this.dismiss();
            }
        });
    }

    /**
     * These accessors let the anonymous click listeners reach the injected fields.
     */
    public final AnalyticsTracker getAnalyticsService() {
        return this.analyticsService;
    }

    public final AnalyticsStrings getAnalyticsStrings() {
        return this.analyticsStrings;
    }

    public final ExperimentService getExperimentService() {
        return this.experimentService;
    }

    public final HelpCentreActivityInterface getHelpCentreActivityInterface() {
        return this.helpCentreActivityInterface;
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after super so that a recreated view is looked up afresh.
        super.onDestroyView();
        clearViewCache();
    }
}

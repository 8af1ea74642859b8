/*
 * Shows the articles of one help-centre section. The section arrives as Gson JSON under the
 * SECTION argument; its name fills the toolbar title and its id goes to the presenter. Through the
 * ArticleListView methods, the presenter can show or hide a loading dialog, report errors in a
 * snackbar or fill the list. Views are looked up through a per-view cache that is emptied when the
 * view is destroyed, and the presenter is stopped at that same point. Fields are injected in
 * onCreate before any of this runs, and a fragment created without a section removes itself.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.views.SpacingItemDecoration;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.adapter.ArticleListAdapter;
import com.norrarex.zendeskportal.articles.ArticleListPresenter;
import com.norrarex.zendeskportal.articles.ArticleListView;

import javax.inject.Inject;

public final class ArticlesFragment extends BaseLifecycleFragment implements ArticleListView {

    @Inject
    public HelpCentreActivityInterface helpCentreActivityInterface;
    @Inject
    public ArticleListPresenter presenter;
    @Inject
    public AnalyticsTracker analyticsService;

    /**
     * Section parsed from the arguments in onCreate. It stays null when none was passed, and
     * onViewCreated then sets no title and starts no load.
     */
    private zendesk.support.Section section;

    @java.lang.Override()
    public void showError(java.lang.String message) {
        // The snackbar is anchored to the article_content CoordinatorLayout found through the view
        // cache, so it needs the view to exist; before onCreateView or after onDestroyView that
        // lookup returns null.
        com.google.android.material.snackbar.Snackbar.make((androidx.coordinatorlayout.widget.CoordinatorLayout) _$_findCachedViewById(R.id.article_content), message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
    }

    @java.lang.Override()
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenter, tracker and navigation interface
        // are set before the rest of onCreate and every later callback use them.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        if ((getArguments() != null && ((getArguments() != null) ? getArguments().getString("SECTION") : null) != null)) {
            // Gson rebuilds the Section from the JSON string that
            // HelpCentreActivity.replaceFragment writes under the same key.
            java.lang.Object fromJson = new com.google.gson.Gson().fromJson((getArguments() != null) ? getArguments().getString("SECTION") : null, zendesk.support.Section.class);
            this.section = ((zendesk.support.Section) (fromJson));
        } else {
            // Without a section there is nothing to show, so the fragment removes itself.
            androidx.fragment.app.FragmentManager fm = getFragmentManager();
            if (fm != null) {
                androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
                if (ft != null) {
                    androidx.fragment.app.FragmentTransaction removeTransaction = ft.remove(this);
                    if (removeTransaction != null) {
                        // commitAllowingStateLoss lets the removal go through even after the host
                        // has saved its state, where commit would throw; the removal may then be
                        // lost on restore.
                        removeTransaction.commitAllowingStateLoss();
                    }
                }
            }
        }
    }

    @java.lang.Override()
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_articles, container, false);
    }

    @java.lang.Override()
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        ((androidx.appcompat.widget.Toolbar) _$_findCachedViewById(R.id.article_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((androidx.appcompat.widget.Toolbar) _$_findCachedViewById(R.id.article_toolbar)).setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @java.lang.Override()
            public final void onClick(android.view.View it) {
                // The toolbar's back arrow goes through the activity's own back handling, which in
                // HelpCentreActivity leads from ArticlesFragment to SectionsFragment.
                androidx.activity.ComponentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        android.widget.TextView article_title_text = (android.widget.TextView) _$_findCachedViewById(R.id.article_title_text);
        if (section != null) {
            article_title_text.setText(section.getName());
            java.lang.Long id = section.getId();
            // A section without an id shows its title but loads no articles.
            if (id != null) {
                presenter.loadArticles(id);
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @java.lang.Override()
    public void showLoading() {
        getHelper().showDialog();
    }

    @java.lang.Override()
    public void showArticles(java.util.ArrayList<zendesk.support.Article> listArticles) {
        ((androidx.recyclerview.widget.RecyclerView) _$_findCachedViewById(R.id.article_rv)).setHasFixedSize(true);
        // The list is set up on each call: a vertical LinearLayoutManager, then a spacing
        // decoration built from the manager's orientation and the space_pico dimension, then a new
        // adapter over the given list.
        androidx.recyclerview.widget.RecyclerView article_rv = ((androidx.recyclerview.widget.RecyclerView) _$_findCachedViewById(R.id.article_rv));
        android.content.Context context = article_rv.getContext();
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false);
        androidx.recyclerview.widget.RecyclerView article_rv2 = ((androidx.recyclerview.widget.RecyclerView) _$_findCachedViewById(R.id.article_rv));
        article_rv2.setLayoutManager(layoutManager);
        androidx.recyclerview.widget.RecyclerView article_rv3 = ((androidx.recyclerview.widget.RecyclerView) _$_findCachedViewById(R.id.article_rv));
        android.content.Context context1 = article_rv3.getContext();
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(context1, layoutManager.getOrientation(), R.dimen.space_pico);
        ((androidx.recyclerview.widget.RecyclerView) _$_findCachedViewById(R.id.article_rv)).addItemDecoration(itemDecoration);
        androidx.recyclerview.widget.RecyclerView article_rv4 = ((androidx.recyclerview.widget.RecyclerView) _$_findCachedViewById(R.id.article_rv));
        // CATEGORY_SECTION is the value HelpCentreActivity.onBackPressed matches in
        // whereFromArticle to return from an article detail to this list.
        article_rv4.setAdapter(new ArticleListAdapter(listArticles, helpCentreActivityInterface, false, "CATEGORY_SECTION", analyticsService));
    }

    @java.lang.Override()
    public void hideLoading() {
        getHelper().dismissDialog();
    }

    @java.lang.Override()
    public void clearViewCache() {
        // The cache is only created by the first lookup, so it may still be null here.
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @java.lang.Override()
    public void onDestroyView() {
        // The view cache is cleared with the view so that a recreated layout never gets views from
        // the destroyed one. Pending presenter work is dropped with the view, not on stop, since the
        // articles load starts only from onViewCreated.
        super.onDestroyView();
        presenter.stop();
        clearViewCache();
    }

    private java.util.HashMap _$_findViewCache;

    /**
     * Returns the view with the given id under this fragment's root, caching it in a map keyed by
     * id. For example, the first call for article_rv runs findViewById and stores the result, and
     * later calls return the stored view until clearViewCache runs. Without a root view it returns
     * null and caches nothing. A lookup that finds nothing stores null, which the next call treats
     * as a miss and looks up again.
     */
    public android.view.View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new java.util.HashMap();
        }
        android.view.View view = (android.view.View) _$_findViewCache.get(viewId);
        if (view == null) {
            android.view.View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
}

/*
 * Runs help-centre article searches and reads back the featured articles that HelpCentrePresenter
 * stores as JSON under a shared key. searchArticles skips an empty query and subscribes to the
 * service search, bound to the screen lifecycle, keeping the subscription in the base presenter's
 * disposables. Results go to the view as a no-results state, a results list or an error.
 * getArticles works synchronously and shares nothing with the search beyond the key-value store.
 */
package com.norrarex.zendeskportal.search;

import com.google.gson.Gson;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import zendesk.support.Article;
import zendesk.support.SearchArticle;

public final class SearchPresenter
        extends BasePresenter
        implements SearchContract {

    private final SearchView2 view;
    private final Observable<LifecycleEvent> lifecycle;
    private final HelpCentreService helpCentreService;
    private final KeyValueStore sharedPreferenceService;

    public SearchPresenter(@NotNull SearchView2 view, @NotNull Observable<LifecycleEvent> lifecycle,
                           @NotNull HelpCentreService helpCentreService, @NotNull KeyValueStore sharedPreferenceService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.helpCentreService = helpCentreService;
        this.sharedPreferenceService = sharedPreferenceService;
    }

    @NotNull
    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    @NotNull
    public SearchView2 getView() {
        return view;
    }

    @Override
    public void searchArticles(@NotNull final String articleToFind) {
        // An empty query returns before any request and leaves the view as it is. A string of
        // spaces is not empty and is still searched.
        final boolean notEmptyString = articleToFind.length() != 0;
        if (!notEmptyString) return;

        getDisposables().add(RxUtils.bindToLifecycle(helpCentreService.searchArticles(articleToFind), getLifecycle())
                .subscribe(new Consumer<List<? extends SearchArticle>>() {
                    @Override
                    public final void accept(List<? extends SearchArticle> searchArticles) {
                        // A null result is treated like an empty one, so showNoResults gets the
                        // original query text.
                        if (searchArticles == null || searchArticles.isEmpty()) {
                            getView().showNoResults(articleToFind);
                        } else {
                            // For a non-empty result the empty state is hidden before the list is
                            // shown and filled.
                            getView().hideEmptyState();
                            getView().showResultsList();
                            getView().showSearchResults(searchArticles);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(@NotNull Throwable throwable) {
                        getView().showSearchError();
                    }
                })
        );
    }

    @Override
    public ArrayList<Article> getArticles() {
        String savedArticles = sharedPreferenceService.getString("ARTICLES_ZENDESK");
        // A missing or empty stored value returns a new empty list without parsing, so callers get
        // an empty list before any featured articles have been saved.
        boolean stringIsEmpty = savedArticles == null || savedArticles.length() == 0;
        if (stringIsEmpty) {
            return new ArrayList<Article>();
        }
        Gson gson = new Gson();
        // Parses the JSON array that HelpCentrePresenter.saveArticles wrote; each call reads and
        // parses the store again.
        Article[] articleItems = gson.fromJson(sharedPreferenceService.getString("ARTICLES_ZENDESK"), Article[].class);
        List<Article> articleList = Arrays.asList(Arrays.copyOf(articleItems, articleItems.length));
        // Returns a new mutable ArrayList, so callers may change it without touching the stored
        // value.
        return new ArrayList<>(articleList);
    }
}

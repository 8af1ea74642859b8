/*
 * The callbacks SearchPresenter uses to show results, a no-results state for the searched text, or
 * an error.
 */
package com.norrarex.zendeskportal.search;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import zendesk.support.SearchArticle;

public interface SearchView2 {

    void showSearchResults(@NotNull List<? extends SearchArticle> searchArticles);

    void hideEmptyState();

    void showSearchError();

    void showNoResults(@NotNull String searchedString);

    void showResultsList();
}

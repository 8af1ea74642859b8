/*
 * Presenter actions for article search. In SearchPresenter, getArticles reads back the articles
 * the help-centre presenter stored.
 */
package com.norrarex.zendeskportal.search;

import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import zendesk.support.Article;

public interface SearchContract extends BasePresenter2<SearchView2> {

    void searchArticles(@NotNull String articleToFind);

    ArrayList<Article> getArticles();
}

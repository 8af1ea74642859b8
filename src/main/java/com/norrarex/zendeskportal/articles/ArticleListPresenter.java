/*
 * Contract for a presenter that loads help-centre articles of one category into an
 * ArticleListView.
 */
package com.norrarex.zendeskportal.articles;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface ArticleListPresenter extends BasePresenter2<ArticleListView> {
    void loadArticles(long categoryId);
}

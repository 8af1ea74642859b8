/*
 * Passes each article unchanged to the row view given at construction. ArticleViewHolder passes
 * itself as that view.
 */
package com.norrarex.zendeskportal.adapter;

import zendesk.support.Article;

public final class ArticlePresenterImpl implements ArticlePresenter {

    private final ArticleItemView view;

    @Override
    public void presentArticle(Article popularArticles) {
        this.view.showArticle(popularArticles);
    }

    public ArticlePresenterImpl(ArticleItemView view) {
        super();
        this.view = view;
    }
}

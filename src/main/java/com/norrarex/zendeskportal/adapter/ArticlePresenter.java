/*
 * Presenter contract that receives one Article to display; it is also Clearable.
 */
package com.norrarex.zendeskportal.adapter;

import com.norrarex.norrarex.viewholders.Clearable;

import zendesk.support.Article;

public interface ArticlePresenter
        extends Clearable {
    void presentArticle(Article popularArticles);
}

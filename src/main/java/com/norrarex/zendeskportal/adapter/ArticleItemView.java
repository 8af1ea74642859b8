/*
 * Row view contract a presenter calls to display one article.
 */
package com.norrarex.zendeskportal.adapter;

import zendesk.support.Article;

public interface ArticleItemView {
    void showArticle(Article article);
}

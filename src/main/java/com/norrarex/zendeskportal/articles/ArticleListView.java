/*
 * View for the article list: it gets either the loaded articles or an error message, plus whatever
 * LoadingView2 adds.
 */
package com.norrarex.zendeskportal.articles;

import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.ArrayList;

import zendesk.support.Article;

public interface ArticleListView extends LoadingView2 {
    void showError(String message);
    void showArticles(ArrayList<Article> articleList);
}

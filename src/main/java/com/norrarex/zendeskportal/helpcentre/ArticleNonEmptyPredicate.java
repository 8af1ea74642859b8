/*
 * A filter that passes only non-empty featured-article lists. An empty response then emits nothing
 * further, so the presenter's doOnNext reset never runs for it.
 */
package com.norrarex.zendeskportal.helpcentre;

import com.norrarex.lib.io.model.yoyo.response.Article;

import io.reactivex.functions.Predicate;

import java.util.List;

final class ArticleNonEmptyPredicate implements Predicate<List<Article>> {

    public static final ArticleNonEmptyPredicate INSTANCE = new ArticleNonEmptyPredicate();

    @Override
    public boolean test(List<Article> it) {
        return !it.isEmpty();
    }
}

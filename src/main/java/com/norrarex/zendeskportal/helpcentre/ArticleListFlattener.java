/*
 * Turns a featured-article list into an Iterable so flatMapIterable can emit each entry on its
 * own. The same list is returned, with no copy.
 */
package com.norrarex.zendeskportal.helpcentre;

import com.norrarex.lib.io.model.yoyo.response.Article;

import io.reactivex.functions.Function;

import java.util.List;

final class ArticleListFlattener implements Function<List<Article>, Iterable<Article>> {

    public static final ArticleListFlattener INSTANCE = new ArticleListFlattener();

    @Override
    public Iterable<Article> apply(List<Article> list) {
        return toIterable(list);
    }

    public final Iterable<Article> toIterable(List<Article> it) {
        return it;
    }
}

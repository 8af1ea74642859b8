/*
 * Pushes each article list it receives, unchanged and unfiltered, into the shared AppDataCache
 * articles subject through onNext.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.response.Article;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ArticlesForwarder<T> implements Consumer<List<Article>> {
    public static final ArticlesForwarder INSTANCE = new ArticlesForwarder();

    ArticlesForwarder() {
    }

    @Override
    public final void accept(List<Article> it) {
        AppDataCache.instance.getArticles().onNext(it);
    }
}

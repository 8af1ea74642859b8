/*
 * Pushes each fetched article list into the shared AppDataCache articles stream, as a side step of
 * ContentRepository.getArticles.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.response.Article;

import io.reactivex.functions.Consumer;

import java.util.List;

final class ArticleCacheWriter<T> implements Consumer<List<Article>> {

    public static final ArticleCacheWriter INSTANCE = new ArticleCacheWriter();

    public final void accept(List<Article> list) {
        AppDataCache.instance.getArticles().onNext(list);
    }
}

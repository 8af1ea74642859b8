/*
 * Unwraps a popular-articles response into its article list, the map step in
 * ContentRepository.getArticles after HTTP errors are parsed.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataPopularArticles;
import com.norrarex.lib.io.model.yoyo.response.Article;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

import java.util.List;

final class ArticleListMapper<T, R> implements Function<Response<DataPopularArticles>, List<? extends Article>> {

    public static final ArticleListMapper INSTANCE = new ArticleListMapper();

    @Override
    public final List<Article> apply(Response<DataPopularArticles> it) {
        // If getData returns null, this throws a NullPointerException, which ends the stream with
        // that error.
        return it.getData().getArticles();
    }
}

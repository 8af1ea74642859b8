/*
 * Wraps a list of popular Article responses as a Data payload. The constructor throws on a null
 * list, while an empty list is accepted and getArticles returns it unchanged.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.response.Article;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataPopularArticles implements Data {

    @Expose
    private final List<Article> articles;

    public DataPopularArticles(List<Article> articles) {
        Intrinsics.checkNotNullParameter(articles, "articles");
        this.articles = articles;
    }

    public final List<Article> getArticles() {
        return this.articles;
    }
}

/*
 * Declares three Observable reads with no arguments, returning lists of articles, categories and
 * tags.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.lib.io.model.yoyo.response.Article;
import com.norrarex.lib.io.model.yoyo.response.Tag;

import java.util.List;

public interface ContentService {
    io.reactivex.Observable<List<Article>> getArticles();

    io.reactivex.Observable<List<Category>> getCategories();

    io.reactivex.Observable<List<Tag>> getTags();
}

/*
 * Contract for stored articles: a deferred getAll returning a Single, a list insert, and clear.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.response.Article;

import java.util.List;

public interface ArticleDao {
	io.reactivex.Single<List<Article>> getAll();

	void insertAll(List<Article> mList);

	void clear();
}

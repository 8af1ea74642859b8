/*
 * Contract for stored categories: a deferred getAll returning a Single, a list insert, and clear.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.Category;

import java.util.List;

public interface CategoryDao {
	io.reactivex.Single<List<Category>> getAll();

	void insertAll(List<Category> mList);

	void clear();
}

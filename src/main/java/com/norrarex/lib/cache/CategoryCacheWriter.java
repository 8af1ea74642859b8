/*
 * Pushes each fetched category list into the shared AppDataCache categories stream, as a side step
 * of ContentRepository.getCategories.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Category;

import io.reactivex.functions.Consumer;

import java.util.List;

final class CategoryCacheWriter<T> implements Consumer<List<Category>> {

    public static final CategoryCacheWriter INSTANCE = new CategoryCacheWriter();

    public final void accept(List<Category> list) {
        AppDataCache.instance.getCategories().onNext(list);
    }
}

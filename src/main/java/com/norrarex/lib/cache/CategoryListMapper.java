/*
 * Unwraps a category response into its category list, the map step in
 * ContentRepository.getCategories after HTTP errors are parsed.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.lib.io.model.yoyo.data.DataCategory;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

import java.util.List;

final class CategoryListMapper<T, R> implements Function<Response<DataCategory>, List<? extends Category>> {

    public static final CategoryListMapper INSTANCE = new CategoryListMapper();

    @Override
    public final List<Category> apply(Response<DataCategory> it) {
        // If getData returns null, this throws a NullPointerException, which ends the stream with
        // that error.
        return it.getData().getCategories();
    }
}

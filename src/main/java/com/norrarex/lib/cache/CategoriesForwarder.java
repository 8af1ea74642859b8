/*
 * Forwards each category list unchanged to the AppDataCache categories subject, so that subject's
 * subscribers receive it through onNext.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Category;

import java.util.List;

import io.reactivex.functions.Consumer;

final class CategoriesForwarder<T> implements Consumer<List<Category>> {
    public static final CategoriesForwarder INSTANCE = new CategoriesForwarder();

    CategoriesForwarder() {
    }

    @Override
    public final void accept(List<Category> it) {
        AppDataCache.instance.getCategories().onNext(it);
    }
}

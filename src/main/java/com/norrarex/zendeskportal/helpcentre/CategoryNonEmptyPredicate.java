/*
 * A filter that drops empty category lists. For those lists the presenter reaches neither the
 * category loading state nor showCategories.
 */
package com.norrarex.zendeskportal.helpcentre;

import com.norrarex.lib.io.model.yoyo.Category;

import io.reactivex.functions.Predicate;

import java.util.List;

final class CategoryNonEmptyPredicate implements Predicate<List<Category>> {

    public static final CategoryNonEmptyPredicate INSTANCE = new CategoryNonEmptyPredicate();

    @Override
    public boolean test(List<Category> it) {
        return !it.isEmpty();
    }
}

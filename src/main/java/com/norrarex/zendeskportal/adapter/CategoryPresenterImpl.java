/*
 * Forwards each category straight to the view it was built with; it keeps no state beyond that
 * view and does no formatting, so all rendering lives in the view.
 */
package com.norrarex.zendeskportal.adapter;

import com.norrarex.lib.io.model.yoyo.Category;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoryPresenterImpl implements CategoryPresenter {
    private final CategoryView view;

    public CategoryPresenterImpl(@NotNull CategoryView view) {
        Intrinsics.checkNotNullParameter(view, "view");

        this.view = view;
    }

    @Override
    public void presentCategory(@NotNull Category category) {
        Intrinsics.checkNotNullParameter(category, "category");
        view.renderCategory(category);
    }
}

/*
 * Wraps a list of Category items as a Data payload. The field has no @NotNull marker, but the
 * constructor's null check still keeps it non-null for objects built through it.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Category;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataCategory implements Data {
    @Expose
    private final List<Category> categories;

    public DataCategory(@NotNull List<Category> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.categories = categories;
    }

    @NotNull
    public final List<Category> getCategories() {
        return this.categories;
    }
}

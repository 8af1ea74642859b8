/*
 * Callback a category presenter uses to render one category.
 */
package com.norrarex.zendeskportal.adapter;

import com.norrarex.lib.io.model.yoyo.Category;

public interface CategoryView {
    void renderCategory(Category category);
}

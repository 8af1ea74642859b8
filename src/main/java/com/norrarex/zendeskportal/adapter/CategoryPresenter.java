/*
 * Presenter contract for one category row; it also inherits Clearable.
 */
package com.norrarex.zendeskportal.adapter;

import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.norrarex.viewholders.Clearable;

public interface CategoryPresenter extends Clearable {
    void presentCategory(Category category);
}

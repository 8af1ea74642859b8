/*
 * Presenter contract for one tag button row; it also inherits Clearable.
 */
package com.norrarex.zendeskportal.adapter;

import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.norrarex.viewholders.Clearable;

public interface TagPresenter extends Clearable {
    void presentTag(Tag tag);
}

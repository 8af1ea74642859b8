/*
 * Callback a tag presenter uses to render one tag button.
 */
package com.norrarex.zendeskportal.adapter;

import com.norrarex.lib.io.model.yoyo.response.Tag;

public interface TagView {
    void renderTag(Tag tag);
}

/*
 * Contract for a tag's optional icon and label, plus one color resource shared by all tags.
 */
package com.norrarex.ordering;

import com.norrarex.lib.io.model.yoyo.Tag;

public interface TagStyleProvider {

    Integer tagIcon(Tag tag);

    int tagColor();

    String tagLabel(Tag tag);
}

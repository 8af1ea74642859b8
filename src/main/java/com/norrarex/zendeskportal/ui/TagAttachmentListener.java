package com.norrarex.zendeskportal.ui;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import java.io.File;

/**
 * Receives the user's choice of a file, a rating or a tag.
 */
public interface TagAttachmentListener {
    void onFileSelected(File file, String str);

    void onRatingSelected(int i);

    void onTagSelected(Tag tag);
}

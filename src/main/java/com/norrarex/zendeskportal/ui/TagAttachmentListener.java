/*
 * Receives three kinds of user choice: a file with its type string, an integer rating, or a tag.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import java.io.File;

public interface TagAttachmentListener {
    void onFileSelected(File file, String fileType);

    void onRatingSelected(int rating);

    void onTagSelected(Tag tag);
}

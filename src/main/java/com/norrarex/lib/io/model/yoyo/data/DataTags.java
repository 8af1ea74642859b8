/*
 * Wraps a list of Tag responses as a Data payload. The constructor throws on null, and getTags
 * hands back the stored list.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.response.Tag;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataTags implements Data {

    @Expose
    private final List<Tag> tags;

    public DataTags(List<Tag> tags) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.tags = tags;
    }


    public final List<Tag> getTags() {
        return this.tags;
    }

}

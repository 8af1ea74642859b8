/*
 * Marks a tag as popular only when its name equals the exact, case-sensitive text "Popular Item".
 * A null name gives false.
 */
package com.norrarex.ordering.util;

import com.norrarex.lib.io.model.yoyo.Tag;

import kotlin.jvm.internal.Intrinsics;

public final class PopularItemKt {
    public static final boolean isPopularItem(Tag $this$isPopularItem) {
        return Intrinsics.areEqual($this$isPopularItem.getName(), "Popular Item");
    }
}

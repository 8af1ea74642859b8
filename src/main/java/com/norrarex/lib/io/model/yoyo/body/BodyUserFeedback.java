/*
 * Request body for a rating, the related item ids and optional free-text feedback.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BodyUserFeedback {
    @Expose
    private final String additionalFeedback;
    @Expose
    private final Integer[] itemIds;
    @Expose
    private final int rating;

    // Applies default values for the parameters flagged in mask.
    public BodyUserFeedback(int rating, Integer[] itemIds, String additionalFeedback, int mask, DefaultConstructorMarker marker) {
        // 4 is bit 2, the third parameter, so omitted feedback becomes null. rating and itemIds
        // have no default.
        this(rating, itemIds, (mask & 4) != 0 ? null : additionalFeedback);
    }

    public BodyUserFeedback(int rating, Integer[] itemIds, String additionalFeedback) {
        // itemIds must be non-null but may be empty, and rating is taken without a range check.
        Intrinsics.checkNotNullParameter(itemIds, "itemIds");
        this.rating = rating;
        this.itemIds = itemIds;
        this.additionalFeedback = additionalFeedback;
    }

    public final String getAdditionalFeedback() {
        return this.additionalFeedback;
    }

    public final Integer[] getItemIds() {
        return this.itemIds;
    }

    public final int getRating() {
        return this.rating;
    }
}

/*
 * Converts a StampCard into the two display models, horizontal and vertical. Each conversion turns
 * a missing stamp array into an empty list.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.response.StampItem;

import java.util.List;

public final class StampCardDetailsKt {
    public static final HorizontalStampCard toDetails(StampCard stampCard, Integer selectedColor, Integer backgroundImageHex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampCard, "$this$toDetails");
        // The horizontal card gets one more slot than getMax(); for example, max 9 gives 10. A
        // null stamp array becomes an empty array, so the list handed over is never null. That
        // list is backed by the array.
        return new HorizontalStampCard(stampCard.getMax() + 1, stampCard.getCount(), selectedColor, backgroundImageHex, kotlin.collections.ArraysKt.asList(stampCard.getStamps() == null ? new StampItem[0] : stampCard.getStamps()));
    }

    public static final VerticalStampCard toVerticalDetails(StampCard stampCard) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampCard, "$this$toVerticalDetails");
        List<StampItem> stamps = stampCard.getStamps() != null ? kotlin.collections.ArraysKt.toList(stampCard.getStamps()) : null;
        // Unlike toDetails, getMax() is passed unchanged and the stamps are copied with toList. A
        // null array becomes an empty list, which VerticalStampCard's non-null check needs.
        return new VerticalStampCard(stampCard.getMax(), stamps == null ? kotlin.collections.CollectionsKt.emptyList() : stamps, stampCard.getCount());
    }
}

package com.norrarex.norrarex.ui.views.stampCard;

import kotlin.a0.d.g_2;

/**
 * The base of the card types. StampCardView accepts only HorizontalStampCard and
 * VerticalStampCard.
 */
public abstract class StampCard2 {
    private StampCard2() {
    }

    public StampCard2(g_2 marker) {
        this();
    }
}

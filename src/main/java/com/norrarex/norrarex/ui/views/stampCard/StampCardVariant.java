package com.norrarex.norrarex.ui.views.stampCard;

import kotlin.a0.d.g_2;

/**
 * The private constructor leaves only the one-argument constructor for subclasses, which pass
 * null.
 */
public abstract class StampCardVariant {
    private StampCardVariant() {
    }

    public StampCardVariant(g_2 marker) {
        this();
    }
}

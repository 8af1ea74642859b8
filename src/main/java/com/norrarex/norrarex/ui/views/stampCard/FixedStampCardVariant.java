/*
 * Immutable StampCardVariant carrying a single size value, a type separate from
 * DynamicStampCardVariant that instanceof can tell apart.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FixedStampCardVariant extends StampCardVariant {
    private final int size;

    public FixedStampCardVariant(int size) {
        super((DefaultConstructorMarker) null);
        this.size = size;
    }

    public final int getSize() {
        return this.size;
    }
}

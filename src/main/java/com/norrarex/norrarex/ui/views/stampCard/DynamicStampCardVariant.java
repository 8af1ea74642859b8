/*
 * Immutable StampCardVariant carrying a single size value. It adds no equality or behaviour beyond
 * the getter.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DynamicStampCardVariant extends StampCardVariant {
    private final int size;

    public DynamicStampCardVariant(int size) {
        super((DefaultConstructorMarker) null);
        this.size = size;
    }

    public final int getSize() {
        return this.size;
    }
}

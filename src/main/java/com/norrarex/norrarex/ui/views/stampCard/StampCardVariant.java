/*
 * Abstract base for stamp card variants. Its only public constructor takes an ignored marker, and
 * both subclasses pass null.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class StampCardVariant {
    private StampCardVariant() {
    }

    public StampCardVariant(DefaultConstructorMarker marker) {
        this();
    }
}

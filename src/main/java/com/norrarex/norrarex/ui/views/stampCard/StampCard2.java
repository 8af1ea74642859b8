/*
 * Abstract base for stamp card types. Its only public constructor takes a marker argument it
 * ignores, and subclasses pass null.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class StampCard2 {
    private StampCard2() {
    }

    public StampCard2(DefaultConstructorMarker marker) {
        this();
    }
}

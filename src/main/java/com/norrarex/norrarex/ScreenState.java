/*
 * Abstract base whose subclasses can only be built through the marker-taking constructor.
 */
package com.norrarex.norrarex;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScreenState {
    private ScreenState() {
    }

    public ScreenState(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}

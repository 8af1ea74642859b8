/*
 * Base of the A/B variant singletons; subclasses reach the private constructor through the marker
 * overload.
 */
package com.norrarex.norrarex;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbTestVariant {
    private AbTestVariant() {
    }

    public AbTestVariant(DefaultConstructorMarker marker) {
        this();
    }
}

package com.norrarex.norrarex.navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type for all destinations. Subclasses pass null for the marker argument.
 */
public abstract class NavDestination {
    private NavDestination() {
    }

    // Subclasses reach the private constructor through this marker overload.
    public NavDestination(DefaultConstructorMarker marker) {
        this();
    }
}

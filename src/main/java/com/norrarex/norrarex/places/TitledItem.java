/*
 * Abstract base holding a title fixed at construction. Subclasses can only reach it through the
 * public constructor that takes the marker argument.
 */
package com.norrarex.norrarex.places;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TitledItem {
    private final String title;

    private TitledItem(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    // Constructor for subclasses; the marker is not used
    public TitledItem(String title, DefaultConstructorMarker marker) {
        this(title);
    }
}

/*
 * Abstract base for list row models. Each subclass reports an integer view type so different row
 * kinds can be told apart and rendered differently.
 */
package com.norrarex.ordering.list.item;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class OrderListItem {
    static {
        // Class initialization creates one Companion object and keeps no reference to it.
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public abstract int getViewType();
}

package com.norrarex.norrarex.viewholders;

/**
 * Base type for the binders that BinderProvider implementations return.
 */
public interface Clearable {
    /** Releases bound state; does nothing unless an implementation needs it. */
    default void clear() {
    }
}

/*
 * Data-free AbTestVariant singleton, reachable only through INSTANCE.
 */
package com.norrarex.norrarex;

public final class EmptyState2 extends AbTestVariant {
    public static final EmptyState2 INSTANCE = new EmptyState2();

    private EmptyState2() {
        super(null);
    }
}

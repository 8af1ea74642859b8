/*
 * Variant named "Variant1" in both directions of AbTestFlowKt's conversions.
 */
package com.norrarex.norrarex;

public final class Variant1Group extends AbTestVariant {
    public static final Variant1Group INSTANCE = new Variant1Group();

    private Variant1Group() {
        super(null);
    }
}

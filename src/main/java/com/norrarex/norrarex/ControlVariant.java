/*
 * Fallback variant for any name other than "Variant1" or "Variant2".
 */
package com.norrarex.norrarex;

public final class ControlVariant extends AbTestVariant {
    public static final ControlVariant INSTANCE = new ControlVariant();

    private ControlVariant() {
        super(null);
    }
}

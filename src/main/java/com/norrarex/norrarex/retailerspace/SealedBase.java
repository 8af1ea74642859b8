package com.norrarex.norrarex.retailerspace;

/**
 * The private constructor lets only the marker constructor below (Kotlin's sealed-class pattern) be called by subclasses.
 */
public abstract class SealedBase {
    private SealedBase() {

    }

    public /* synthetic */ SealedBase(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}

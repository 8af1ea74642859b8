/*
 * Abstract base type whose no-argument constructor is private, so subclasses must go through the
 * synthetic marker constructor.
 */
package com.norrarex.norrarex.retailerspace;

public abstract class ExclusiveStateBase {
    private ExclusiveStateBase() {
    }

    public /* synthetic */ ExclusiveStateBase(kotlin.jvm.internal.DefaultConstructorMarker g_2) {
        this();
    }
}

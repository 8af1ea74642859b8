package com.norrarex.norrarex.retailerspace;

/**
 * The private constructor blocks direct construction. Subclasses go through the overload, whose
 * argument is ignored.
 */
public abstract class ExclusiveStateBase {
    private ExclusiveStateBase() {
    }

    public /* synthetic */ ExclusiveStateBase(kotlin.a0.d.g_2 g_2) {
        this();
    }
}

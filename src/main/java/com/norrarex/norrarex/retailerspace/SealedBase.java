package com.norrarex.norrarex.retailerspace;

/**
 * The private constructor means only classes nested inside SealedBase can extend it.
 */
public abstract class SealedBase {
    private SealedBase() {

    }
}

/*
 * Switcher row kinds, each with a fixed integer code: 0 for STORE and 1 for ADD_FAVOURITE_STORE.
 */
package com.norrarex.norrarex.retailer;

public enum RetailerSwitcherType {

    STORE(0),
    ADD_FAVOURITE_STORE(1);

    private final int code;

    public final int getCode() {
        return this.code;
    }

    RetailerSwitcherType(int code) {
        this.code = code;
    }
}

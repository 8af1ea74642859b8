package com.norrarex.norrarex.utils;

/**
 * count is only read here and starts at 0.
 */
public class CountHolder {
    private int count;

    public final int getCount() {
        return this.count;
    }
}

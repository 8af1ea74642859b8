/*
 * Shares one mutable list of six strings, 1 through 13. The getter returns that same instance, so
 * one caller's changes are seen by all.
 */
package com.norrarex.norrarex.ui.activities;

import java.util.ArrayList;

public final class FibonacciValues {
    private static final ArrayList<String> fibonacciValues = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"1", "2", "3", "5", "8", "13"});

    public static final ArrayList<String> getFibonacciValues() {
        return fibonacciValues;
    }
}

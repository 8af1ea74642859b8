/*
 * Receives one result made of two ints and a name.
 */
package com.norrarex.norrarex.retailer;

public interface ResultCallback {
    void onResult(int first, String name, int second);
}

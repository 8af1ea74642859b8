/*
 * Supplies a retailer name as a String.
 */
package com.norrarex.norrarex.retailer;

public interface RetailerNameProvider{
    String getName();
}

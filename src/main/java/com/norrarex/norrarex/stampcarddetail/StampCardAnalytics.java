/*
 * Contract for recording that a retailer's stamp card detail was viewed.
 */
package com.norrarex.norrarex.stampcarddetail;

public interface StampCardAnalytics {

    void trackRetailerView(long retailerId);

}

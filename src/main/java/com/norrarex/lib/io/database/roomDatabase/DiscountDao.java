/*
 * Declares Discount table operations: reading all rows as an RxJava Single, bulk insert, clearing
 * all rows, and deleting by retailer.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.Discount;

import java.util.List;

public interface DiscountDao {
    io.reactivex.Single<List<Discount>> getDiscounts();

    void insertDiscounts(List<Discount> discounts);

    void clearDiscounts();

    void deleteDiscountsByRetailer(int retailerID);
}

/*
 * Declares Observable reads of a loyalty reference string and of per-retailer loyalty stats, keyed
 * by a verification code and a barcode.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;

import java.util.List;

public interface LoyaltyService {
    io.reactivex.Observable<String> getLoyaltyReference();

    io.reactivex.Observable<List<RetailerLoyaltyStats>> getRetailerLoyaltyStats(String cardVerificationCode, String cardBarcode);
}

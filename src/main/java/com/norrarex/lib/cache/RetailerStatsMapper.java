/*
 * Pulls the list of retailer loyalty stats out of a response's data object.
 * getRetailerLoyaltyStatsForUser uses it to turn the raw API response into the list its callers
 * receive.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

import java.util.List;

final class RetailerStatsMapper<T, R> implements Function<Response<DataRetailerLoyaltyStats>, List<? extends RetailerLoyaltyStats>> {
  public static final RetailerStatsMapper instance = new RetailerStatsMapper<>();

  @Override
  public final List<RetailerLoyaltyStats> apply(Response<DataRetailerLoyaltyStats> it) {
    return it.getData().getRetailerLoyaltyStats();
  }
}

/*
 * Declares Observable calls to claim a season reward, fetch a season by retailer and season id,
 * and fetch a season by retailer with a cache flag.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;

public interface SeasonService {
    io.reactivex.Observable<DataClaimSeasonReward> claimSeasonReward(int retailerId, String seasonId, String rewardId);

    io.reactivex.Observable<Season> getSeason(int retailerId, String seasonId);

    io.reactivex.Observable<Season> getSeasonByIndex(int retailerId, boolean includeCache);
}

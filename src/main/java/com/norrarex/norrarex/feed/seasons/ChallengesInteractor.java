/*
 * Contract for season data by retailer: a lookup in cached seasons, fetches of one or all seasons,
 * and claiming a reward.
 */
package com.norrarex.norrarex.feed.seasons;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;

import io.reactivex.Observable;

public interface ChallengesInteractor {
	Observable<Season> findSeasonByRetailer(int retailerId);
	
	Observable<Season> getSeason(int retailerId, String seasonId);
	
	Observable<DataClaimSeasonReward> getSeasonReward(String rewardId, String seasonId, int retailerId);
	
	Observable<Season> getRetailerSeasons(int retailerId);
}

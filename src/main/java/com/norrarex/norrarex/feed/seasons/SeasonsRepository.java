/*
 * Implements the season contract. findSeasonByRetailer filters the shared seasons cache through
 * RetailerSeasonFilter, and the other methods forward to the injected SeasonService.
 */
package com.norrarex.norrarex.feed.seasons;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.SeasonService;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public class SeasonsRepository implements ChallengesInteractor {
	private final SeasonService seasonsRequester;
	
	public SeasonsRepository(SeasonService seasonsRequester) {
		Intrinsics.checkNotNullParameter(seasonsRequester, "seasonsRequester");
		this.seasonsRequester = seasonsRequester;
	}
	
	@Override
	public Observable<Season> findSeasonByRetailer(int retailerId) {
		// Each seasons list the cache emits is reduced to the matching season. RxJava 2's map
		// turns a null result into an error, so a list with no match ends this stream with an
		// error.
		Observable<Season> season = AppDataCache.instance.getSeasons().map(new RetailerSeasonFilter<>(retailerId));
		Intrinsics.checkNotNullExpressionValue(season, "DemSubjects.seasonsSubje…rId == retailerId }\n    }");
		return season;
	}
	
	@Override
	public Observable<Season> getSeason(int retailerId, String seasonId) {
		Intrinsics.checkNotNullParameter(seasonId, "seasonId");
		return seasonsRequester.getSeason(retailerId, seasonId);
	}
	
	@Override
	public Observable<DataClaimSeasonReward> getSeasonReward(String rewardId, String seasonId, int retailerId) {
		Intrinsics.checkNotNullParameter(rewardId, "rewardId");
		Intrinsics.checkNotNullParameter(seasonId, "seasonId");
		// Arguments are reordered: the service takes retailerId, seasonId, rewardId, the reverse
		// of this method's parameter order.
		return seasonsRequester.claimSeasonReward(retailerId, seasonId, rewardId);
	}
	
	@Override
	public Observable<Season> getRetailerSeasons(int retailerId) {
		// Forwards retailerId with a fixed false flag to getSeasonByIndex.
		return seasonsRequester.getSeasonByIndex(retailerId, false);
	}
}

package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;

public interface SeasonService {
    io.reactivex.Observable<DataClaimSeasonReward> claimSeasonReward(int i, String str, String str2);

    io.reactivex.Observable<Season> getSeason(int i, String str);

    /**
     * Takes an index and a flag; there is no default bridge for either.
     */
    io.reactivex.Observable<Season> getSeasonByIndex(int i, boolean z);
}

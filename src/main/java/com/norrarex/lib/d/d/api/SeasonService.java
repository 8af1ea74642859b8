package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;

public interface SeasonService {
    h.b.l_2<DataClaimSeasonReward> claimSeasonReward(int i, String str, String str2);

    h.b.l_2<Season> getSeason(int i, String str);

    /**
     * Takes an index and a flag; there is no default bridge for either.
     */
    h.b.l_2<Season> getSeasonByIndex(int i, boolean z);
}

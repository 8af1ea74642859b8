/*
 * Listener for season screens: challenge groups for a season, loading, selection by position,
 * completion, points progress, and a season shown with a title.
 */
package com.norrarex.norrarex.retailer.callbacks;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.Season;

import java.util.List;

public interface SeasonCallbacks {


    void showChallengeGroups(Season season, List<ChallengeGroup> groups);

    void onLoading();

    void onSeasonSelected(int position);

    void onComplete();

    void onProgress(int points);

    void showSeason(Season season, String title);
}

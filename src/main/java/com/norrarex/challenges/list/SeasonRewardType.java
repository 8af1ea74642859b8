/*
 * Row kinds in the season reward list: progress, unclaimed reward and claimed reward.
 */
package com.norrarex.challenges.list;

public enum SeasonRewardType {
    SEASON_REWARD_PROGRESS,
    SEASON_REWARD_UNCLAIMED,
    SEASON_REWARD_CLAIMED
}

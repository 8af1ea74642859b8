/*
 * List item for one reward, carrying the reward and an int position that it hands to the binder.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

public final class SeasonRewardListItem implements SeasonRewardItem {

  private final SeasonReward seasonReward;
  private final int position;
  private final SeasonRewardType type;

  public SeasonRewardListItem(SeasonReward seasonReward, int position) {
    this.seasonReward = seasonReward;
    this.position = position;
    // isClaimed is read once, here, so the row type is fixed when the item is built.
    this.type = seasonReward.isClaimed() ? SeasonRewardType.SEASON_REWARD_CLAIMED : SeasonRewardType.SEASON_REWARD_UNCLAIMED;
  }

  @Override
  public void bind(SeasonRewardBinder binder) {
    // The binder decides how the reward and the position are shown.
    binder.bindReward(seasonReward, position);
  }

  @Override
  public SeasonRewardType getType() {
    return type;
  }
}

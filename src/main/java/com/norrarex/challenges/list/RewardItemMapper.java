/*
 * Builds the list items for a season's rewards from the current points, delegating to one
 * SeasonRewardItemBuilder that the mapper keeps for its whole lifetime.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

import java.util.ArrayList;
import java.util.List;

public final class RewardItemMapper {

  private final SeasonRewardItemBuilder mapper = new SeasonRewardItemBuilder();

  public ArrayList<SeasonRewardItem> buildRewardItems(List<SeasonReward> seasonRewards, int currentPoints) {
    return this.mapper.buildItems(seasonRewards, currentPoints);
  }
}

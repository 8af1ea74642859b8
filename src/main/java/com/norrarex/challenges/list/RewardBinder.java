/*
 * Binds a reward row: it sets the name and the reward, then shows either a progress bar or a claim
 * button, depending on the reward's points.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

public final class RewardBinder implements SeasonRewardBinder {

  private final RewardViewHolderView viewHolder;

  public RewardBinder(RewardViewHolderView viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public void bindReward(SeasonReward seasonReward, int position) {
    // Runs the interface's default implementation first.
    SeasonRewardBinder.DefaultImpls.bindReward(this, seasonReward, position);
    viewHolder.setRewardName(seasonReward.getName());
    viewHolder.showReward(seasonReward);
    // The position argument is compared with the reward's points. With points 500 and position
    // 200, the row shows progress through setProgress(500, 200). Position 500 or more shows the
    // claim button and the reward's id instead.
    if (position < seasonReward.getPoints()) {
      viewHolder.showProgress();
      viewHolder.showProgressBar();
      viewHolder.setProgress(seasonReward.getPoints(), position);
    } else {
      viewHolder.hideProgress();
      viewHolder.hideClaimed();
      viewHolder.showClaimButton();
      viewHolder.showClaimedId(seasonReward.getId());
    }
  }

  @Override
  public void bindProgress(int currentPoints, int progressPoints, int totalPoints) {
    SeasonRewardBinder.DefaultImpls.bindProgress(this, currentPoints, progressPoints, totalPoints);
  }
}

/*
 * Fills a progress row with how far the points have moved between a current and a total threshold,
 * as a percentage.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

public final class ProgressBinder implements SeasonRewardBinder {

  private final ProgressViewHolderView viewHolder;

  public ProgressBinder(ProgressViewHolderView viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public void bindReward(SeasonReward seasonReward, int position) {
    SeasonRewardBinder.DefaultImpls.bindReward(this, seasonReward, position);
  }

  @Override
  public void bindProgress(int currentPoints, int progressPoints, int totalPoints) {
    // Runs the interface's default implementation first.
    SeasonRewardBinder.DefaultImpls.bindProgress(this, currentPoints, progressPoints, totalPoints);
    // There are three cases: at or past the total gives 100, below current gives 0, and anything
    // else gives a proportional value. Reaching the last branch means current ≤ progress < total,
    // so the divisor there is always positive.
    if (progressPoints >= totalPoints) {
      viewHolder.setProgressPercent(100);
    } else if (progressPoints < currentPoints) {
      viewHolder.setProgressPercent(0);
    } else {
      updatePercent(currentPoints, progressPoints, totalPoints);
    }
  }

  private void updatePercent(int currentPoints, int remainingPoints, int totalPoints) {
    // Integer division truncates. With current 100, progress 150 and total 300, this gives
    // (50×100)/200 = 25. Progress 299 gives 99, so this branch never reaches 100.
    int percent = ((remainingPoints - currentPoints) * 100) / (totalPoints - currentPoints);
    viewHolder.setProgressPercent(percent);
  }
}

/*
 * Progress row between two rewards, storing start, end and current points and passing them to
 * bindProgress.
 */
package com.norrarex.challenges.list;

public final class SeasonRewardProgressItem implements SeasonRewardItem {
    private final int currentPoints;
    private final int endPoints;
    private final int startPoints;
    /**
     * Fixed type so list code can tell these rows from reward rows.
     */
    private final SeasonRewardType type = SeasonRewardType.SEASON_REWARD_PROGRESS;

    public SeasonRewardProgressItem(int startPoints, int endPoints, int currentPoints) {
        this.startPoints = startPoints;
        this.endPoints = endPoints;
        this.currentPoints = currentPoints;
    }

    @Override
    public void bind(SeasonRewardBinder binder) {
        // Reorders the values to start, current, end for bindProgress, while the constructor takes
        // start, end, current.
        binder.bindProgress(this.startPoints, this.currentPoints, this.endPoints);
    }

    @Override
    public SeasonRewardType getType() {
        return this.type;
    }
}

/*
 * Flattens a reward list into alternating rows: each reward, followed by a progress row spanning
 * from its points to the next reward's points, all carrying the same completed-transaction count.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

import java.util.ArrayList;
import java.util.List;

public final class SeasonRewardItemBuilder {

    private final SeasonRewardItem createRewardItem(SeasonReward reward, int completedTransactions) {
        return new SeasonRewardListItem(reward, completedTransactions);
    }

    private final SeasonRewardItem createProgressItem(int startPoints, int endPoints, int currentPoints) {
        return new SeasonRewardProgressItem(startPoints, endPoints, currentPoints);
    }

    public final ArrayList<SeasonRewardItem> buildItems(List<SeasonReward> rewards, int completedTransactions) {
        ArrayList<SeasonRewardItem> items = new ArrayList<>();
        int size = rewards.size();

        // For rewards at 100, 250 and 400 points this yields reward, progress 100 to 250, reward,
        // progress 250 to 400, reward; an empty list yields no items.
        for (int i = 0; i < size; i++) {
            items.add(createRewardItem(rewards.get(i), completedTransactions));
            // every reward except the last is followed by the progress towards the next one
            if (i < rewards.size() - 1) {
                // Argument order here is start, end, current, matching the progress item
                // constructor rather than bindProgress.
                items.add(createProgressItem(rewards.get(i).getPoints(), rewards.get(i + 1).getPoints(), completedTransactions));
            }
        }
        return items;
    }
}

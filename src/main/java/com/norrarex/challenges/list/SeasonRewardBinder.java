/*
 * Binder contract for season reward list rows, one method per row kind, with static defaults that
 * implementations call first.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.norrarex.viewholders.Clearable;

public interface SeasonRewardBinder extends Clearable {

    void bindReward(SeasonReward seasonReward, int itemCount);

    void bindProgress(int startPoints, int currentPoints, int endPoints);

    /**
     * Static bodies for both methods that do nothing; implementations call them before doing their
     * own work.
     */
    final class DefaultImpls {
        public static void bindProgress(SeasonRewardBinder binder, int startPoints, int currentPoints, int endPoints) {
        }

        public static void bindReward(SeasonRewardBinder binder, SeasonReward seasonReward, int itemCount) {
        }
    }
}

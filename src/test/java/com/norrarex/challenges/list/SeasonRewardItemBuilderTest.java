/*
 * Checks that SeasonRewardItemBuilder turns a season's rewards and the user's current points into
 * the list of items for the reward list. Each built item reports its type and binds itself through
 * a SeasonRewardBinder, which the test records as strings.
 */
package com.norrarex.challenges.list;

import static org.junit.Assert.assertEquals;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The season screen's reward list: each reward, with the progress towards the next between them. */
public class SeasonRewardItemBuilderTest {

    @Test
    public void rewardsAlternateWithProgressTowardsTheNextReward() {
        // Rewards sit at 10, 25 and 50 points. Only the first is built with true as its third
        // argument, and it is the only one typed claimed below.
        SeasonReward coffee = new SeasonReward("r1", 10, true, "voucher", "Coffee", "", "", null);
        SeasonReward cake = new SeasonReward("r2", 25, false, "voucher", "Cake", "", "", null);
        SeasonReward lunch = new SeasonReward("r3", 50, false, "voucher", "Lunch", "", "", null);

        // 30 is the user's current points, which every item is bound with.
        List<SeasonRewardItem> items = new SeasonRewardItemBuilder().buildItems(Arrays.asList(coffee, cake, lunch), 30);

        List<String> bound = new ArrayList<>();
        // Records each bind call as text, so the order and the arguments of all the calls can be
        // compared in one assertion.
        SeasonRewardBinder binder = new SeasonRewardBinder() {
            @Override
            public void bindReward(SeasonReward seasonReward, int itemCount) {
                bound.add(seasonReward.getName() + "@" + itemCount);
            }

            @Override
            public void bindProgress(int startPoints, int currentPoints, int endPoints) {
                bound.add(startPoints + "<" + currentPoints + "<" + endPoints);
            }

            @Override
            public void clear() {
            }
        };
        List<SeasonRewardType> types = new ArrayList<>();
        for (SeasonRewardItem item : items) {
            types.add(item.getType());
            item.bind(binder);
        }

        assertEquals(Arrays.asList(SeasonRewardType.SEASON_REWARD_CLAIMED, SeasonRewardType.SEASON_REWARD_PROGRESS,
                SeasonRewardType.SEASON_REWARD_UNCLAIMED, SeasonRewardType.SEASON_REWARD_PROGRESS,
                SeasonRewardType.SEASON_REWARD_UNCLAIMED), types);
        // Worked trace with 30 points: each reward is bound with 30 as its second argument, and
        // each progress item spans the points of its two neighbouring rewards, such as 10 to 25
        // with 30 between. No progress item follows the last reward.
        assertEquals(Arrays.asList("Coffee@30", "10<30<25", "Cake@30", "25<30<50", "Lunch@30"), bound);
    }
}

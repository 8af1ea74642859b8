/*
 * A season reward list entry that binds itself and reports its row type.
 */
package com.norrarex.challenges.list;

public interface SeasonRewardItem {

    void bind(SeasonRewardBinder seasonRewardBinder);

    SeasonRewardType getType();
}

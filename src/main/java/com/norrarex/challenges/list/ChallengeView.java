/*
 * Display operations ChallengeBinder calls to render one challenge row, split between completed
 * and in-progress states.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.Challenge;

public interface ChallengeView {
    void hideSnippet();

    void setBonusPoints(int points);

    void setName(String challengeName);

    void setProgressText(int progress, int target);

    void showCompletedIcon();

    void showInfoIcon(Challenge challenge);
}

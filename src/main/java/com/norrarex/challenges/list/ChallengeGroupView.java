/*
 * Display operations a ChallengeGroupBinder calls to render a group; bind calls setName,
 * setChallenges and setProgress before the expiry and points calls or showCompleted.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.Challenge;

import java.util.Date;
import java.util.List;

public interface ChallengeGroupView {

    void setChallenges(List<Challenge> challenges);

    void setName(String groupName);

    void setProgress(int progress, int total);

    void showCompleted();

    void setBonusPoints(int points);

    void hidePoints();

    void setExpiry(Date expiresAt);
}

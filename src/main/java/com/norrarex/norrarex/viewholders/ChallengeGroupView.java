/*
 * Display operations that a ChallengeGroupBinder drives; RetailerChallengeViewHolder implements
 * them over its row's views.
 */
package com.norrarex.norrarex.viewholders;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

import java.util.Date;

public interface ChallengeGroupView {
    void hidePoints();

    void setExpiry(Date date);

    void setName(String name);

    void setOnChallengeClick(ChallengeGroup challengeGroup);

    void setPoints(int points);
}

/*
 * Presenter that copies a ChallengeGroup's name, expiry, points and click target onto a
 * ChallengeGroupView.
 */
package com.norrarex.norrarex.viewholders;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

public final class ChallengeGroupBinder implements Clearable {
    private final ChallengeGroupView view;

    public ChallengeGroupBinder(ChallengeGroupView challengeGroupView) {
        this.view = challengeGroupView;
    }

    public final void bind(ChallengeGroup challengeGroup) {
        this.view.setName(challengeGroup.getName());
        this.view.setExpiry(challengeGroup.getExpiresAt());
        // Zero or negative points hide the field: 0 calls hidePoints, while 10 calls
        // setPoints(10).
        if (challengeGroup.getPoints() > 0) {
            this.view.setPoints(challengeGroup.getPoints());
        } else {
            this.view.hidePoints();
        }
        this.view.setOnChallengeClick(challengeGroup);
    }
}

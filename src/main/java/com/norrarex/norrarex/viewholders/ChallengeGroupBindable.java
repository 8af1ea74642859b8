/*
 * Wraps one ChallengeGroup so it can be handed to any ChallengeGroupBinder. bindTo forwards the
 * stored group to the binder's bind and does nothing else.
 */
package com.norrarex.norrarex.viewholders;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

public final class ChallengeGroupBindable implements ChallengeBindable {
    private final ChallengeGroup challengeGroup;

    public ChallengeGroupBindable(ChallengeGroup challengeGroup) {
        this.challengeGroup = challengeGroup;
    }

    @Override
    public void bindTo(ChallengeGroupBinder challengeGroupBinder) {
        challengeGroupBinder.bind(this.challengeGroup);
    }
}

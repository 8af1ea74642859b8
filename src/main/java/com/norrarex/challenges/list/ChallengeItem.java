/*
 * Wraps a single Challenge as a list item that binds itself by passing the challenge to a
 * ChallengeBinder.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.Challenge;

public final class ChallengeItem implements ChallengeBindable {
    private final Challenge challenge;

    public ChallengeItem(Challenge challenge) {
        this.challenge = challenge;
    }

    @Override
    public void bind(ChallengeBinder binder) {
        binder.bind(this.challenge);
    }
}

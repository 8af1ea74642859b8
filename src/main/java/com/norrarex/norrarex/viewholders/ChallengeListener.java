/*
 * Receives the ChallengeGroup whose row was tapped.
 */
package com.norrarex.norrarex.viewholders;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

public interface ChallengeListener {
    void onChallengeClick(ChallengeGroup challengeGroup);
}

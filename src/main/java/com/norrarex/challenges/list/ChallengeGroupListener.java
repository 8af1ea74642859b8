/*
 * Callback for a tapped challenge, carrying the expiry date of its group.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.Challenge;

import java.util.Date;

public interface ChallengeGroupListener {

    void onChallengeClicked(Challenge challenge, Date challengeGroupExpiry);
}

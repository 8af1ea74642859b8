/*
 * Callback that receives the Challenge whose row the user tapped.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.Challenge;

public interface ChallengeClickListener {

    void onChallengeClicked(Challenge challenge);
}

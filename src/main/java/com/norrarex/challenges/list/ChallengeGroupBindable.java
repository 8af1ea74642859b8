/*
 * Lets a group item bind itself and expose an identifying string.
 */
package com.norrarex.challenges.list;

public interface ChallengeGroupBindable {
    void bind(ChallengeGroupBinder challengeGroupBinder);

    String getId();
}

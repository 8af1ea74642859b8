/*
 * Lets a data item push itself into a ChallengeGroupBinder.
 */
package com.norrarex.norrarex.viewholders;

public interface ChallengeBindable {
    void bindTo(ChallengeGroupBinder challengeGroupBinder);
}

/*
 * Lets a list item push its own challenge into a ChallengeBinder.
 */
package com.norrarex.challenges.list;

public interface ChallengeBindable {
    void bind(ChallengeBinder challengeBinder);
}

/*
 * The three display states the challenges screen can switch between.
 */
package com.norrarex.challenges.ui;

public enum ChallengesViewState {
   CHALLENGES_VIEW,
   EMPTY_VIEW,
   ONBOARDING_VIEW
}

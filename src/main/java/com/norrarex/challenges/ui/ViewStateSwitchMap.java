/*
 * Table indexed by ChallengesViewState ordinal and sized to the number of enum values. The static
 * initializer fills it once with case numbers 1 to 3.
 */
package com.norrarex.challenges.ui;

// Maps ChallengesViewState ordinals to switch case numbers.
public final class ViewStateSwitchMap {
   public static final int[] $SwitchMap$com$norrarex$challenges$ui$ChallengesViewState = new int[ChallengesViewState.values().length];

   static {
      // A constant added to the enum without a line here keeps 0 in its slot, which matches none
      // of these cases.
      $SwitchMap$com$norrarex$challenges$ui$ChallengesViewState[ChallengesViewState.CHALLENGES_VIEW.ordinal()] = 1;
      $SwitchMap$com$norrarex$challenges$ui$ChallengesViewState[ChallengesViewState.EMPTY_VIEW.ordinal()] = 2;
      $SwitchMap$com$norrarex$challenges$ui$ChallengesViewState[ChallengesViewState.ONBOARDING_VIEW.ordinal()] = 3;
   }
}

/*
 * Pairs one tutorial page fragment with a flag marking the page as single-action.
 * AppTutorialFragment uses the flag to show only Finish in place of Next and Skip.
 */
package com.norrarex.norrarex.app_tutorial;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialScreen {
    private final TutorialFragment fragment;
    private final boolean singleAction;

    public TutorialScreen(boolean singleAction, TutorialFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.singleAction = singleAction;
        this.fragment = fragment;
    }

    public final TutorialFragment getFragment() {
        return this.fragment;
    }

    public final boolean isSingleAction() {
        return this.singleAction;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TutorialScreen) {
            TutorialScreen tutorialScreen = (TutorialScreen) obj;
            // Two screens are equal only when both the flag and the fragment are equal.
            if (this.singleAction != tutorialScreen.singleAction || !Intrinsics.areEqual(this.fragment, tutorialScreen.fragment)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, a true flag with a fragment hash of 7 gives 1 * 31 + 7 = 38.
        int singleActionHash = this.singleAction ? 1 : 0;
        int result = singleActionHash * 31;
        TutorialFragment tutorialFragment = this.fragment;
        return result + (tutorialFragment != null ? tutorialFragment.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SimpleTutorialDataHolder(singleAction=" + this.singleAction + ", fragment=" + this.fragment + ")";
    }
}

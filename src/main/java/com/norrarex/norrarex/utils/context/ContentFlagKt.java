package com.norrarex.norrarex.utils.context;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.Arrays;

import kotlin.text.StringsKt;

public final class ContentFlagKt {

    /**
     * Checks whether the flag's name equals, ignoring case, the app update onboarding flag formatted with the given appTag.
     *
     * @param $this$isAppTutorial The instance of the current ContentFlag to check against.
     */
    public static final boolean isRelevantAppUpdateOnboarding(ContentFlag $this$isAppTutorial, String appTag) {
        String str = $this$isAppTutorial.getName();
        // A null name never matches. For example, appTag "v5" gives
        // "relevant-app-update-onboarding-v5", and "RELEVANT-APP-UPDATE-ONBOARDING-V5" also
        // matches. A null appTag is formatted as "null".
        return str != null && StringsKt.equals(str, String.format("relevant-app-update-onboarding-%s", Arrays.copyOf(new Object[]{appTag}, 1)), true);
    }

    public static final boolean isChallengesOnboarding(ContentFlag $this$isChallengesOnboarding) {
        String str = $this$isChallengesOnboarding.getName();
        // Unlike the check above, this comparison is case-sensitive.
        return str != null && str.equals("show-challenges-onboarding");
    }
}

/*
 * Maps a ScreenState and User pair to true only when the state is the BeforeLinkCardFlow singleton
 * and AbTestFlowKt.isPhoneVerificationNotVerified holds for the user. Any other state yields false
 * without looking at the user, and sendCode uses the result to choose between the country picker
 * and the modal screen.
 */
package com.norrarex.norrarex.personaldetails;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.AbTestFlowKt;
import com.norrarex.norrarex.BeforeLinkCardFlow;
import com.norrarex.norrarex.ScreenState;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class VerifiedUserFilter<T, R> implements Function<Pair<? extends ScreenState, ? extends User>, Boolean> {
    public static final VerifiedUserFilter INSTANCE = new VerifiedUserFilter();

    VerifiedUserFilter() {
    }

    @Override
    public final Boolean apply(Pair<? extends ScreenState, ? extends User> pair) {
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        ScreenState screenState = pair.getFirst();
        User user = pair.getSecond();
        boolean phoneNotVerified = false;
        boolean verificationNeeded = false;
        // Identity comparison with the single INSTANCE; the user's null check runs only on this
        // branch, so a null user paired with another state still yields false.
        if (screenState == BeforeLinkCardFlow.INSTANCE) {
            Intrinsics.checkNotNullExpressionValue(user, "user");
            if (AbTestFlowKt.isPhoneVerificationNotVerified(user)) {
                phoneNotVerified = true;
            }
            verificationNeeded = phoneNotVerified;
        }
        return verificationNeeded;
    }
}

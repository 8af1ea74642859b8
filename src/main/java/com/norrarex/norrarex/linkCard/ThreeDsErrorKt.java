/*
 * Predicates that classify a ThreeDsError by comparing its code with ApiErrorCode constants. A
 * null code matches none of them, so such an error gets null texts from the provider and no action
 * from the presenter's button. A null error argument is rejected with an exception, which is why
 * callers check for null first.
 */
package com.norrarex.norrarex.linkCard;

import com.norrarex.lib.cache.ApiErrorCode;

import kotlin.jvm.internal.Intrinsics;

public final class ThreeDsErrorKt {
    public static final boolean isThreeDsAuthError(ThreeDsError threeDsError) {
        Intrinsics.checkNotNullParameter(threeDsError, "$this$is3dsAuthError");
        // The null test comes first so that a null Integer is never unboxed by intValue.
        Integer error = threeDsError.getErrorCode();
        return error != null && ApiErrorCode.THREE_DS_AUTH_ERROR.getCode() == error.intValue();
    }

    public static final boolean isThreeDsCardNotEnrolledError(ThreeDsError threeDsError) {
        Intrinsics.checkNotNullParameter(threeDsError, "$this$is3dsCardNotEnrolledError");
        Integer error = threeDsError.getErrorCode();
        return error != null && ApiErrorCode.THREE_DS_CARD_NOT_ENROLLED.getCode() == error.intValue();
    }

    public static final boolean isThreeDsSessionVerificationError(ThreeDsError threeDsError) {
        Intrinsics.checkNotNullParameter(threeDsError, "$this$is3dsSessionVerificationError");
        Integer error = threeDsError.getErrorCode();
        return error != null && ApiErrorCode.THREE_DS_SESSION_VERIFICATION_ERROR.getCode() == error.intValue();
    }
}

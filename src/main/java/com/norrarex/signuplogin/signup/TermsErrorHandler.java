/*
 * Error fallback for the terms-of-use link. When the browser cannot open, it shows the Throwable
 * through SignUpActivity.displayErrorMessage.
 */
package com.norrarex.signuplogin.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class TermsErrorHandler implements Function1<Throwable, Unit> {
    private final SignUpActivity activity;

    TermsErrorHandler(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }

    @Override
    public final Unit invoke(Throwable th) {
        this.activity.displayErrorMessage(th);
        return Unit.INSTANCE;
    }
}

/*
 * Adapts SignUpActivity's all-fields-filled flag into a SignUpPresenter.onMarketingChanged call,
 * as a Kotlin Function1 that returns Unit.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup2.SignUpPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class AllFieldsFilledHandler implements Function1<Boolean, Unit> {
    private final SignUpPresenter presenter;

    AllFieldsFilledHandler(SignUpPresenter signUpPresenter) {
        this.presenter = signUpPresenter;
    }

    @Override
    public final Unit invoke(Boolean z) {
        // Receives each flag emitted by the field stream subscribed in SignUpActivity.onCreate.
        this.presenter.onMarketingChanged(z);
        return Unit.INSTANCE;
    }
}

/*
 * Declares a sign-up form view contract with marketing opt-in, an email-in-use message and
 * password-check results.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.List;

import kotlin.Pair;

public interface SignUpFormView2 extends BasePresenter2<SignUpScreen> {
    void setMarketingOptIn(boolean optIn);

    void showEmailInUse();

    void showPasswordChecks(List<Pair<Integer, Boolean>> list);
}

/*
 * Presenter contract that takes a password and a confirmation on each submission.
 */
package com.norrarex.norrarex.password;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface PasswordPresenter extends BasePresenter2<PasswordView> {
    void submitPassword(String password, String confirmation);
}

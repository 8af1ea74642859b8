/*
 * View contract for toggling loading, showing an error and showing terms.
 */
package com.norrarex.signuplogin.signup;

public interface SignUpView {
    void showLoading();

    void showError();

    void hideLoading();

    void showTerms();
}

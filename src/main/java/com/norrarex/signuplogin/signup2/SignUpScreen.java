/*
 * Combines the sign-up view with the loading and error view contracts, adding two numbered loading
 * methods.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface SignUpScreen extends SignUpView, LoadingView, LoadingView2, ErrorView {
    void hideLoading4();

    void showLoading6();
}

/*
 * View contract combining sign-up, loading, progress and error views, plus acceptance prompt and
 * keyboard hiding.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.ui.mvp.ProgressView;

public interface TermsViewContract extends SignUpView, LoadingView, ProgressView, ErrorView {
    void showAcceptanceRequired();

    void hideSoftKeyboard();
}

/*
 * Declares the outcomes verification can show: verified, not verified, invalid token, a message,
 * or a generic error.
 */
package com.norrarex.norrarex.student2;

import com.norrarex.norrarex.mvp.LoadingView2;

public interface StudentVerificationView extends LoadingView2 {
    void showStudentVerified();
    void showNotVerified();
    void showTokenInvalid();
    void showErrorMessage(String message);
    void showGenericError();
}

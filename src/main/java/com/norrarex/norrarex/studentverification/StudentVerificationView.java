/*
 * Screen contract for student verification. It shows the email entry state, the verified state,
 * the confirmation after an email is sent, and network errors, and it has a static helper that
 * routes errors to the ErrorView defaults.
 */
package com.norrarex.norrarex.studentverification;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.Date;

public interface StudentVerificationView extends LoadingView2, ErrorView {
    void showNetworkError();

    void showStudentEmail(String email);

    /**
     * The presenter passes the student membership's expiry date as verificationDate.
     */
    void showStudentVerified(String email, Date verificationDate);

    void showVerifiedEmail(String email);

    // Default error handling, delegated to ErrorView's defaults.
    public static final class ErrorHandler {
        /**
         * Static entry point that forwards the view and the error unchanged to
         * ErrorView.ErrorViewDefaults.handleError.
         */
        public static void handleError(StudentVerificationView studentVerificationView, Throwable th) {
            ErrorView.ErrorViewDefaults.handleError(studentVerificationView, th);
        }
    }
}

/*
 * Presenter contract for student verification: it loads the student status, sends a verification
 * email and forwards analytics events.
 */
package com.norrarex.norrarex.studentverification;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface StudentVerificationPresenter extends BasePresenter2<StudentVerificationView> {
    void loadStudentStatus();

    void verifyEmail(String s);

    void trackScreen(String screenName);

    void trackButtonClick(String buttonName);
}

/*
 * Declares the single entry point: verifying a student token string.
 */
package com.norrarex.norrarex.student2;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface StudentVerificationPresenter extends BasePresenter2<StudentVerificationView> {
    void verifyToken(String token);
}

/*
 * Static setter that writes a StudentVerificationPresenter into StudentVerificationDialog's
 * presenter field, replacing any earlier value.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.student2.StudentVerificationPresenter;

import dagger.MembersInjector;

public abstract class StudentVerificationDialogMembersInjector implements MembersInjector<StudentVerificationDialog> {
    public static void injectPresenter(StudentVerificationDialog instance, StudentVerificationPresenter presenter) {
        instance.presenter = presenter;
    }
}

package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.presenters.studentverificationmodal.StudentVerificationPresenter;

import dagger.MembersInjector;

public final class StudentVerificationDialogMembersInjector implements MembersInjector<StudentVerificationDialog> {
    /**
     * Assigns the field directly, so the presenter field must not be private.
     */
    public static void injectPresenter(StudentVerificationDialog instance, StudentVerificationPresenter presenter) {
        instance.presenter = presenter;
    }
}

/*
 * Static setters that write an AnalyticsStrings and a StudentVerificationPresenter straight into a
 * StudentVerificationFragment's fields. The fields must be reachable from this package, and each
 * call replaces any earlier value.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.studentverification.StudentVerificationPresenter;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class DialogMembersInjector implements MembersInjector<StudentVerificationFragment> {
    public static void injectUtils(StudentVerificationFragment instance, AnalyticsStrings analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    public static void injectPresenter(StudentVerificationFragment instance, StudentVerificationPresenter presenter) {
        instance.presenter = presenter;
    }
}

/*
 * Asks ScreenFragmentModule for the StudentVerificationView of a StudentVerificationDialog and
 * throws a NullPointerException on a null result.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.student2.StudentVerificationView;
import com.norrarex.norrarex.fragments.StudentVerificationDialog;

public abstract class ScreenViewFactory implements dagger.internal.Factory<StudentVerificationView> {
  public static StudentVerificationView provideView(ScreenFragmentModule instance,
      StudentVerificationDialog fragment) {
    StudentVerificationView view = instance.provideView(fragment);
    dagger.internal.Preconditions.checkNotNull(view);
    return view;
  }
}

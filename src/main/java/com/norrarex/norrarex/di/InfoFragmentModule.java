/*
 * Provides the student verification screen for a StudentVerificationFragment: the fragment serves
 * as the view, and the included bindings interface maps StudentVerificationPresenter to
 * StudentVerificationPresenterImpl.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.studentverification.StudentVerificationPresenter;
import com.norrarex.norrarex.studentverification.StudentVerificationPresenterImpl;
import com.norrarex.norrarex.studentverification.StudentVerificationView;
import com.norrarex.norrarex.fragments.StudentVerificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(
  includes = {
    InfoFragmentModule.InfoFragmentBindings.class
  }
)
public final class InfoFragmentModule {

    @Module
    public interface InfoFragmentBindings {

        @Binds
        StudentVerificationPresenter bindPresenter(StudentVerificationPresenterImpl impl);

    }

    // Returns the injected fragment unchanged, so view and fragment are one object.
    @Provides
    public final StudentVerificationView provideView(StudentVerificationFragment fragment) {
        return fragment;
    }
}

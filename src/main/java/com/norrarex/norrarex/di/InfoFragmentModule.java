package com.norrarex.norrarex.di;

import com.norrarex.norrarex.features.studentverificationinfo.StudentVerificationInfoPresenter;
import com.norrarex.norrarex.features.studentverificationinfo.StudentVerificationInfoPresenterImpl;
import com.norrarex.norrarex.features.studentverificationinfo.StudentVerificationInfoView;
import com.norrarex.norrarex.fragments.StudentVerificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Wires StudentVerificationFragment as the view, and the included bindings supply the presenter
 * from its Impl. Unlike ScreenFragmentModule, it provides no lifecycle stream.
 */
@Module(
  includes = {
    InfoFragmentModule.InfoFragmentBindings.class
  }
)
public final class InfoFragmentModule {

    @Module
    public interface InfoFragmentBindings {

        @Binds
        StudentVerificationInfoPresenter bindPresenter(StudentVerificationInfoPresenterImpl impl);

    }

    @Provides
    public final StudentVerificationInfoView provideView(StudentVerificationFragment fragment) {
        return fragment;
    }
}

/*
 * Provides the student verification dialog: the StudentVerificationDialog acts as the view and
 * supplies its lifecycle event stream, and the nested bindings map the student2 presenter
 * interface to its implementation.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.student2.StudentVerificationPresenter;
import com.norrarex.norrarex.student2.StudentVerificationPresenterImpl;
import com.norrarex.norrarex.student2.StudentVerificationView;
import com.norrarex.norrarex.fragments.StudentVerificationDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(
  includes = {
    ScreenFragmentModule.ScreenFragmentBindings.class
  }
)
public final class ScreenFragmentModule {

    @Module
    public interface ScreenFragmentBindings {

        @Binds
        StudentVerificationPresenter bindPresenter(StudentVerificationPresenterImpl impl);

    }

    @Provides
    public final StudentVerificationView provideView(StudentVerificationDialog fragment) {
        return fragment;
    }

    @Provides
    public final io.reactivex.Observable<LifecycleEvent> provideLifecycle(StudentVerificationDialog fragment) {
        // Called during injection; a null stream here makes ScreenLifecycleFactory throw a
        // NullPointerException.
        return fragment.getLifecycleEvents();
    }
}

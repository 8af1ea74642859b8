package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.StudentVerificationFragment;
import com.norrarex.norrarex.studentverification.StudentVerificationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FragmentLifecycleProxyFactory implements Factory<StudentVerificationView> {
   /**
    * Delegates to InfoFragmentModule.provideView and passes the result through Preconditions.e before the
    * cast to StudentVerificationView.
    */
   public static StudentVerificationView proxyProvideBrowserPresenter(InfoFragmentModule instance, StudentVerificationFragment fragment) {
      return (StudentVerificationView)Preconditions.checkNotNull(instance.provideView(fragment));
   }
}

package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.StudentVerificationFragment;
import com.norrarex.norrarex.studentverification.StudentVerificationView;

import dagger.a.c;
import dagger.a.g_2;

public final class FragmentLifecycleProxyFactory implements c<StudentVerificationView> {
   /**
    * Delegates to InfoFragmentModule.provideView and passes the result through g_2.e before the
    * cast to StudentVerificationView.
    */
   public static StudentVerificationView proxyProvideBrowserPresenter(InfoFragmentModule instance, StudentVerificationFragment fragment) {
      return (StudentVerificationView)g_2.e(instance.provideView(fragment));
   }
}

package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.MyAccountFragment;
import com.norrarex.norrarex.personaldetails.PhoneNumberView;

import dagger.a.c;
import dagger.a.g_2;

public final class ManageAccountViewFactory implements c<PhoneNumberView> {
   /**
    * Calls provideAccountView directly, so the fragment comes back as PhoneNumberView with no
    * AccountView qualifier involved.
    */
   public static PhoneNumberView proxyProvideAccountView(ManageAccountModule instance, MyAccountFragment fragment) {
      return (PhoneNumberView)g_2.e(instance.provideAccountView(fragment));
   }
}

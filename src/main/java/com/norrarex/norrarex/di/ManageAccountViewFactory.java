/*
 * Returns the my-account fragment as its PhoneNumberView through
 * ManageAccountModule.provideAccountView, turning a null result into a NullPointerException.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.MyAccountFragment;
import com.norrarex.norrarex.personaldetails.PhoneNumberView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ManageAccountViewFactory implements Factory<PhoneNumberView> {
   public static PhoneNumberView proxyProvideAccountView(ManageAccountModule instance, MyAccountFragment fragment) {
      return (PhoneNumberView)Preconditions.checkNotNull(instance.provideAccountView(fragment));
   }
}

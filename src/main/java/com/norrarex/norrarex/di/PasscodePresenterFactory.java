/*
 * Gives static access to ManagePasscodeModule.providePasscodePresenter, passing the lifecycle
 * source, view and interactor through in the same order.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.passcode2.PassCodeInteractor;
import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.passcode.PasscodeCheckPresenter;
import com.norrarex.norrarex.passcode.PasscodeSetupView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PasscodePresenterFactory implements Factory<PasscodeCheckPresenter> {
  public static PasscodeCheckPresenter provide(ManagePasscodeModule instance, LifecycleEventSource lifecycleProvider, PasscodeSetupView view, PassCodeInteractor passcodeInteractor) {
    PasscodeCheckPresenter passcodeCheckPresenter = instance.providePasscodePresenter(lifecycleProvider, view, passcodeInteractor);
    // A null presenter from the module makes this throw NullPointerException instead of being
    // handed to the caller.
    Preconditions.checkNotNull(passcodeCheckPresenter);
    return passcodeCheckPresenter;
  }
}

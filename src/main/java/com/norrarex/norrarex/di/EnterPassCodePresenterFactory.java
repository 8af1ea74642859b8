/*
 * Passes a lifecycle source, view and passcode interactor to EnterPassCodeModule to get a
 * PasscodeEntryPresenter, throwing a NullPointerException if the module returns null.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.passcode.PasscodeEntryPresenter;
import com.norrarex.norrarex.passcode.PasscodeEntryView;
import com.norrarex.norrarex.passcode2.PassCodeInteractor;
import com.norrarex.norrarex.fragments.LifecycleEventSource;

public abstract class EnterPassCodePresenterFactory implements dagger.internal.Factory<PasscodeEntryPresenter> {
  public static PasscodeEntryPresenter providePresenter(EnterPassCodeModule instance,
      LifecycleEventSource lifecycleProvider, PasscodeEntryView view,
      PassCodeInteractor passcodeInteractor) {
    // The module builds a new PasscodeEntryPresenterImpl on each call, so repeated calls give
    // distinct presenters.
    PasscodeEntryPresenter presenter = instance.providePresenter(lifecycleProvider, view, passcodeInteractor);
    dagger.internal.Preconditions.checkNotNull(presenter);
    return presenter;
  }
}

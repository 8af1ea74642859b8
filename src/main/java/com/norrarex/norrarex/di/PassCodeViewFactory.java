/*
 * Asks SetPassCodeModule for the ChangePasscodeView of a SetPassCodeActivity and throws a
 * NullPointerException on a null result.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.passcode.ChangePasscodeView;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;

public abstract class PassCodeViewFactory implements dagger.internal.Factory<ChangePasscodeView> {
  public static ChangePasscodeView provideView(SetPassCodeModule instance,
      SetPassCodeActivity activity) {
    ChangePasscodeView view = instance.provideView(activity);
    dagger.internal.Preconditions.checkNotNull(view);
    return view;
  }
}

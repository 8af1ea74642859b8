/*
 * Asks EnterPassCodeModule for the PasscodeEntryView of an EnterPassCodeActivity and throws a
 * NullPointerException on a null result.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.passcode.PasscodeEntryView;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;

public abstract class EnterPassCodeViewFactory implements dagger.internal.Factory<PasscodeEntryView> {
  public static PasscodeEntryView provideView(EnterPassCodeModule instance,
      EnterPassCodeActivity activity) {
    PasscodeEntryView view = instance.provideView(activity);
    dagger.internal.Preconditions.checkNotNull(view);
    return view;
  }
}

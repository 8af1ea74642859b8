/*
 * Asks ScreenFragmentModule for a StudentVerificationDialog's lifecycle event stream and throws a
 * NullPointerException instead of returning a null Observable.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.fragments.StudentVerificationDialog;

public abstract class ScreenLifecycleFactory implements dagger.internal.Factory<io.reactivex.Observable<LifecycleEvent>> {
  public static io.reactivex.Observable<LifecycleEvent> provideLifecycle(ScreenFragmentModule instance,
      StudentVerificationDialog fragment) {
    io.reactivex.Observable<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
    dagger.internal.Preconditions.checkNotNull(lifecycle);
    return lifecycle;
  }
}

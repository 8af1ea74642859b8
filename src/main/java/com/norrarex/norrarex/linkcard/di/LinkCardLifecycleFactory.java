/*
 * Wraps LinkCardModule.provideLifecycle with a null check, giving the generated code one static
 * call for the lifecycle stream.
 */
package com.norrarex.norrarex.linkcard.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

// Holds only the static helpers; Dagger generates the real factory or injector
public abstract class LinkCardLifecycleFactory implements Factory<Observable<LifecycleEvent>> {
  public static Observable<LifecycleEvent> provideLifecycle(LinkCardModule module, SettingsFragment2 fragment) {
    Observable<LifecycleEvent> lifecycle = module.provideLifecycle(fragment);
    // A null stream from the fragment fails here with a NullPointerException instead of being
    // handed on.
    Preconditions.checkNotNull(lifecycle);
    return lifecycle;
  }
}

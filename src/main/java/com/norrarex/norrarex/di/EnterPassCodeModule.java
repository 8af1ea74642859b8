/*
 * Wires the passcode-entry screen: the same EnterPassCodeActivity is supplied as both its
 * lifecycle source and its view, and the presenter is built from those two plus a
 * PassCodeInteractor.
 */
package com.norrarex.norrarex.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class EnterPassCodeModule {

    /**
     * Returns the activity itself, so the activity type must implement LifecycleEventSource.
     */
    @Provides
    public final com.norrarex.norrarex.fragments.LifecycleEventSource provideLifecycleProvider(com.norrarex.norrarex.ui.activities.EnterPassCodeActivity activity) {
        return activity;
    }

    @Provides
    public final com.norrarex.norrarex.passcode.PasscodeEntryView provideView(com.norrarex.norrarex.ui.activities.EnterPassCodeActivity activity) {
        return activity;
    }

    @Provides
    public final com.norrarex.norrarex.passcode.PasscodeEntryPresenter providePresenter(com.norrarex.norrarex.fragments.LifecycleEventSource lifecycleProvider,
                                                                                              com.norrarex.norrarex.passcode.PasscodeEntryView view,
                                                                                              com.norrarex.norrarex.passcode2.PassCodeInteractor passcodeInteractor) {
        // The presenter gets the event stream rather than the source, read once here, and a new
        // instance is built on every provision.
        return new com.norrarex.norrarex.passcode.PasscodeEntryPresenterImpl(lifecycleProvider.getLifecycleEvents(), view, passcodeInteractor);
    }

}

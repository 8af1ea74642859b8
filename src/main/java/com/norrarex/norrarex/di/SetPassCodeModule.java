/*
 * Wires the passcode-change screen: SetPassCodeActivity is supplied as both its
 * LifecycleEventSource and its ChangePasscodeView, and the presenter combines those with a
 * passcode interactor, the user repository and a message builder.
 */
package com.norrarex.norrarex.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class SetPassCodeModule {

    @Provides
    public final com.norrarex.norrarex.fragments.LifecycleEventSource provideLifecycleProvider(com.norrarex.norrarex.ui.activities.SetPassCodeActivity activity) {
        return activity;
    }

    @Provides
    public final com.norrarex.norrarex.passcode.ChangePasscodeView provideView(com.norrarex.norrarex.ui.activities.SetPassCodeActivity activity) {
        return activity;
    }

    /**
     * The lifecycle source and view parameters resolve through the two providers above, so both
     * are the same activity object.
     */
    @Provides
    public final com.norrarex.norrarex.passcode.ChangePasscodePresenter providePresenter(com.norrarex.norrarex.fragments.LifecycleEventSource lifecycleProvider,
                                                                                             com.norrarex.norrarex.passcode.ChangePasscodeView view,
                                                                                             com.norrarex.norrarex.passcode2.PassCodeInteractor passcodeInteractor,
                                                                                             com.norrarex.norrarex.user.UserRepository userInteractor,
                                                                                             com.norrarex.norrarex.mvp.MessageBuilder messageBuilder) {
        // The presenter gets the event stream rather than the source, read once here; arguments
        // follow the ChangePasscodePresenterImpl constructor order.
        return new com.norrarex.norrarex.passcode.ChangePasscodePresenterImpl(lifecycleProvider.getLifecycleEvents(), view, passcodeInteractor, userInteractor, messageBuilder);
    }

}

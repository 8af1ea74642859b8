/*
 * Wires the change-password screen: ChangePasswordFragment is supplied as both PasswordView and
 * LifecycleEventSource, and a PasswordPresenterImpl is built from its lifecycle events, that view,
 * a UserService and a message builder.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.UserService;
import com.norrarex.norrarex.password.PasswordPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public final class UserModule {

    @Provides
    public final com.norrarex.norrarex.password.PasswordView provideView(com.norrarex.norrarex.fragments.ChangePasswordFragment activity)
    {
        return activity;
    }

    /**
     * Returns the fragment itself, which ActivityLifecycleFactory then null-checks.
     */
    @Provides
    public final com.norrarex.norrarex.fragments.LifecycleEventSource provideLifecycleProvider(com.norrarex.norrarex.fragments.ChangePasswordFragment activity)
    {
        return activity;
    }

    @Provides
    public final com.norrarex.norrarex.password.PasswordPresenter providePresenter(com.norrarex.norrarex.fragments.LifecycleEventSource provider,
                                                                                       com.norrarex.norrarex.password.PasswordView view,
                                                                                       UserService userRequester,
                                                                                       com.norrarex.norrarex.mvp.MessageBuilder messageBuilder) {
        // A new presenter is built on each provision, and the fragment's event stream is read once
        // here.
        return new PasswordPresenterImpl(provider.getLifecycleEvents(), view, userRequester, messageBuilder);
    }

}

/*
 * Dagger module for the change-email screen. The ChangeEmailFragment serves as both the
 * LifecycleEventSource and the EmailView, and those two, with a UserRepository and a
 * MessageBuilder, feed a new EmailPresenterImpl.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.ChangeEmailFragment;
import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.account.email.EmailPresenter;
import com.norrarex.norrarex.account.email.EmailPresenterImpl;
import com.norrarex.norrarex.account.email.EmailView;

import dagger.Module;
import dagger.Provides;

@Module
public final class ChangeEmailModule {
    @Provides
    public final LifecycleEventSource provideChangeEmailLifecycle(ChangeEmailFragment changeEmailFragment) {
        return changeEmailFragment;
    }

    @Provides
    public final EmailView provideChangeEmailView(ChangeEmailFragment changeEmailFragment) {
        return changeEmailFragment;
    }

    @Provides
    public final EmailPresenter providePresenter(LifecycleEventSource lifecycleProvider, EmailView view, UserRepository interactor, MessageBuilder messageBuilder) {
        // The presenter receives the lifecycle event stream, not the source object, so
        // getLifecycleEvents is read once each time a presenter is built here.
        return new EmailPresenterImpl(lifecycleProvider.getLifecycleEvents(), view, interactor, messageBuilder);
    }


}

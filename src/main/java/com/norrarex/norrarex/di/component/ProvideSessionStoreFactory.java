package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.repository.session.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() calls AppModule on every invocation with no caching here. The static method serves callers
 * that already hold the module.
 */
public final class ProvideSessionStoreFactory implements Factory<SessionStore> {
    private final AppModule component;

    public ProvideSessionStoreFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static ProvideSessionStoreFactory create(AppModule appModule) {
        return new ProvideSessionStoreFactory(appModule);
    }

    public static SessionStore provideSessionStore(AppModule appModule) {
        SessionStore provideSessionStore = appModule.provideSessionStore();
        // A null SessionStore throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(provideSessionStore);
        return provideSessionStore;
    }

    @Override
    public SessionStore get() {
        return provideSessionStore(this.component);
    }
}

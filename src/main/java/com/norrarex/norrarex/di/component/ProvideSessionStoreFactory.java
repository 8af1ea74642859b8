package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.feed.datastore.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the DataStore binding. get forwards to the static provideSessionStore with
 * the AppModule captured at construction, so every get calls AppModule.provideSessionStore again.
 * Whether that call yields one shared store depends on AppModule.
 */
public final class ProvideSessionStoreFactory implements Factory<DataStore> {
    private final AppModule component;

    public ProvideSessionStoreFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static ProvideSessionStoreFactory create(AppModule appModule) {
        return new ProvideSessionStoreFactory(appModule);
    }

    public static DataStore provideSessionStore(AppModule appModule) {
        DataStore provideSessionStore = appModule.provideSessionStore();
        // A null DataStore throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(provideSessionStore);
        return provideSessionStore;
    }

    @Override
    public DataStore get() {
        return provideSessionStore(this.component);
    }
}

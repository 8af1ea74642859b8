/*
 * Static helper that gets the SessionRepository from AppModule.provideSecuredPreferenceService,
 * handing it the Context. It throws NullPointerException if the module returns null.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.norrarex.location.SessionRepository;

import dagger.internal.Preconditions;

public final class ProvideSecuredPreferenceServiceFactory {
    public static SessionRepository provideSecuredPreferenceService(AppModule appModule, Context context) {
        SessionRepository provideSecuredPreferenceService = appModule.provideSecuredPreferenceService(context);
        Preconditions.checkNotNullFromProvides(provideSecuredPreferenceService);
        return provideSecuredPreferenceService;
    }
}

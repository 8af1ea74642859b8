/*
 * Static helper that gets the DeviceFingerprint from AppProvidersModule.provideLibClient, which
 * constructs it from the Context. A null result is rejected.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.lib.push.digest.DeviceFingerprint;

import dagger.internal.Preconditions;

public final class ProvideLibClientFactory {
    public static DeviceFingerprint provideLibClient(AppProvidersModule appProvidersModule, Context context) {
        DeviceFingerprint provideLibClient = appProvidersModule.provideLibClient(context);
        Preconditions.checkNotNullFromProvides(provideLibClient);
        return provideLibClient;
    }
}

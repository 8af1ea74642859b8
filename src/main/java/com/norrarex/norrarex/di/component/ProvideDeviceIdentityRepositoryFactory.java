/*
 * Static helper that builds the PassCodeInteractor through
 * AppModule.provideDeviceIdentityRepository. It passes the Context, SecurePreferences and
 * DeviceFingerprint in that order and throws NullPointerException if the module returns null.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.lib.push.digest.DeviceFingerprint;
import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.norrarex.passcode2.PassCodeInteractor;

import dagger.internal.Preconditions;

public final class ProvideDeviceIdentityRepositoryFactory {
    public static PassCodeInteractor provideDeviceIdentityRepository(AppModule appModule, Context context, SecurePreferences securePreferences, DeviceFingerprint deviceFingerprint) {
        PassCodeInteractor provideDeviceIdentityRepository = appModule.provideDeviceIdentityRepository(context, securePreferences, deviceFingerprint);
        Preconditions.checkNotNullFromProvides(provideDeviceIdentityRepository);
        return provideDeviceIdentityRepository;
    }
}

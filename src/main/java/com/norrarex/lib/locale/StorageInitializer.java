/*
 * Kotlin zero-argument function object that returns the SecurePreferences instance for the SDK's
 * app context; it serves as a lazy initializer, so the lookup runs only when first invoked.
 */
package com.norrarex.lib.locale;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.storage.SecurePreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StorageInitializer
extends Lambda<SecurePreferences>
implements Function0<SecurePreferences> {
    public static final StorageInitializer INSTANCE = new StorageInitializer();

    StorageInitializer() {
        super(0);
    }

    @Override
    public final SecurePreferences invoke() {
        return SecurePreferences.Companion.getInstance(YoyoSdk.getAppContext());
    }
}

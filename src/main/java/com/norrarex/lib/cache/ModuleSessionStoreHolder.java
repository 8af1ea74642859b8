/*
 * Supplies the SecurePreferences store for the lazy sessionStore field of ModuleOrderRepository;
 * it runs on the first read of that field, so YoyoSdk's app context must be available by then.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.lib.YoyoSdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ModuleSessionStoreHolder extends Lambda<SecurePreferences> implements Function0<SecurePreferences> {
    public static final ModuleSessionStoreHolder INSTANCE = new ModuleSessionStoreHolder();

    ModuleSessionStoreHolder() {
        super(0);
    }

    @Override
    public final SecurePreferences invoke() {
        return SecurePreferences.Companion.getInstance(YoyoSdk.getAppContext());
    }
}

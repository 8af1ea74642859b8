/*
 * Supplies the SecurePreferences store for the lazy sessionStore field of
 * RetailerLoyaltyRepository; it runs on the first read of that field, so YoyoSdk's app context
 * must already be available by then.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.lib.YoyoSdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoyaltySessionStoreHolder extends Lambda<SecurePreferences> implements Function0<SecurePreferences> {
    public static final LoyaltySessionStoreHolder INSTANCE = new LoyaltySessionStoreHolder();

    LoyaltySessionStoreHolder() {
        super(0);
    }

    @Override
    public final SecurePreferences invoke() {
        return SecurePreferences.Companion.getInstance(YoyoSdk.getAppContext());
    }
}

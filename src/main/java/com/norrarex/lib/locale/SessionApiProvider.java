/*
 * Factory given to the lazy sessionApi delegate in SessionRepository; when invoked, it fetches the
 * SecurePreferences instance for the SDK's application context, and that instance serves as the
 * session store.
 */
package com.norrarex.lib.locale;

import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.lib.YoyoSdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SessionApiProvider extends Lambda<SecurePreferences> implements Function0<SecurePreferences> {
	public static final SessionApiProvider INSTANCE = new SessionApiProvider();

	@Override
	public final SecurePreferences invoke() {
		return SecurePreferences.Companion.getInstance(YoyoSdk.getAppContext());
	}

	SessionApiProvider() {
		super(0);
	}
}

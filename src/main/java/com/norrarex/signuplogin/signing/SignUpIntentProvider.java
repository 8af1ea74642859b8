/*
 * Wraps a ready-made Intent as a zero-argument Kotlin function, so callers that take a
 * Function0<Intent> get the same instance back on every invoke.
 */
package com.norrarex.signuplogin.signing;

import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SignUpIntentProvider extends Lambda<Intent> implements Function0<Intent> {

    final Intent intent;

    @Override
    public final Intent invoke() {
        return intent;
    }

    SignUpIntentProvider(Intent intent) {
        // The 0 passed to Lambda is the function's arity, matching invoke's empty parameter list.
        super(0);
        this.intent = intent;
    }
}

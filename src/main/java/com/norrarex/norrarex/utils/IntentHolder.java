package com.norrarex.norrarex.utils;

import android.content.Intent;

/**
 * The constructor only rejects a null Intent; the class keeps no fields and has no methods.
 */
public final class IntentHolder {
    public IntentHolder(Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
    }
}

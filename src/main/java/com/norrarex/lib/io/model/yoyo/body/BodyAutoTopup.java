/*
 * Request body holding one AutoTopup built from a currency and an on/off flag.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.AutoTopup;

import kotlin.jvm.internal.Intrinsics;

public final class BodyAutoTopup {
    @Expose
    private final AutoTopup autoTopup;

    public BodyAutoTopup(String currency, boolean active) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        // The two trailing numeric arguments are always passed as 0.0, and currency must be
        // non-null.
        this.autoTopup = new AutoTopup(currency, active, 0.0d, 0.0d);
    }

    public final AutoTopup getAutoTopup() {
        return this.autoTopup;
    }
}

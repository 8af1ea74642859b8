/*
 * Request body carrying one referral code, which must be non-null.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class BodyUserAddReferral {
    @Expose
    private final String code;

    public BodyUserAddReferral(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}

/*
 * Holds one required redirect URI string, which is rejected at construction if null.
 */
package com.norrarex.lib.io.model.yoyo.body;

import kotlin.jvm.internal.Intrinsics;

public final class BodyShopOnline {
    private final String redirectUri;

    public BodyShopOnline(String redirectUri) {
        Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
        this.redirectUri = redirectUri;
    }

    public final String getRedirectUri() {
        return this.redirectUri;
    }
}

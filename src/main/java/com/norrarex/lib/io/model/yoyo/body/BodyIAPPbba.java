/*
 * Request body pairing a purchase id with a return URI, which is either given or defaulted.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BodyIAPPbba {
    @Expose
    private final long inAppPurchaseId;
    @Expose
    private final String returnUri;

    /**
     * Neither argument is checked, so an explicit null returnUri is stored as null.
     */
    public BodyIAPPbba(long inAppPurchaseId, String returnUri) {
        this.inAppPurchaseId = inAppPurchaseId;
        this.returnUri = returnUri;
    }

    public final long getInAppPurchaseId() {
        return this.inAppPurchaseId;
    }

    public final String getReturnUri() {
        return this.returnUri;
    }

    // Applies default values for the parameters flagged in mask.
    public BodyIAPPbba(long inAppPurchaseId, String returnUri, int mask, DefaultConstructorMarker marker) {
        this(inAppPurchaseId, (mask & 2) != 0 ? "yoyo://" : returnUri);
    }
}

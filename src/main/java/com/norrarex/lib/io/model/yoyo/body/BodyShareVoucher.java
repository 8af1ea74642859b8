/*
 * Request body naming a recipient and the kind of recipient, with the kind defaulting to phone.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BodyShareVoucher {
    @Expose
    private final String recipient;
    @Expose
    private final String type;

    public BodyShareVoucher(String recipient, String type) {
        // Both values must be non-null when passed explicitly.
        Intrinsics.checkNotNullParameter(recipient, "recipient");
        Intrinsics.checkNotNullParameter(type, "type");
        this.recipient = recipient;
        this.type = type;
    }

    public final String getRecipient() {
        return this.recipient;
    }

    public final String getType() {
        return this.type;
    }

    // Applies default values for the parameters flagged in mask.
    public BodyShareVoucher(String recipient, String type, int mask, DefaultConstructorMarker marker) {
        // Bit 1 (value 2) flags type, which becomes "phone"; for example, mask 2 with any type
        // argument still sends "phone". The recipient has no default.
        this(recipient, (mask & 2) != 0 ? "phone" : type);
    }
}

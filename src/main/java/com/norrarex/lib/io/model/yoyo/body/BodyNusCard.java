/*
 * Request body for a card number with an optional password.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BodyNusCard {
    @Expose
    private final String nusCardNumber;
    @Expose
    private final String nusPassword;

    /**
     * Only nusCardNumber is checked for null; nusPassword may be null.
     */
    public BodyNusCard(String nusCardNumber, String nusPassword) {
        Intrinsics.checkNotNullParameter(nusCardNumber, "nusCardNumber");
        this.nusCardNumber = nusCardNumber;
        this.nusPassword = nusPassword;
    }

    public final String getNusCardNumber() {
        return this.nusCardNumber;
    }

    public final String getNusPassword() {
        return this.nusPassword;
    }

    // Applies default values for the parameters flagged in mask.
    public BodyNusCard(String nusCardNumber, String nusPassword, int mask, DefaultConstructorMarker marker) {
        // Bit 1 (value 2) flags the second parameter, so an omitted password becomes null. The
        // card number has no default and must always be passed.
        this(nusCardNumber, (mask & 2) != 0 ? null : nusPassword);
    }
}

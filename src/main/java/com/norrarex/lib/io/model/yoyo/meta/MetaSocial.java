/*
 * Response metadata that adds a registration flag to the inherited response date. The second
 * constructor follows the Kotlin default-argument pattern: it reads only the mask and delegates to
 * the two-argument constructor.
 */
package com.norrarex.lib.io.model.yoyo.meta;

import com.google.gson.annotations.Expose;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class MetaSocial extends MetaDate {

    @Expose
    private final boolean didRegister;

    public MetaSocial(boolean didRegister, Date responseDate) {
        super(responseDate);
        this.didRegister = didRegister;
    }

    public final boolean getDidRegister() {
        return this.didRegister;
    }

    // Default-argument constructor: bit 0 of the mask selects didRegister = false.
    public MetaSocial(boolean didRegister, Date responseDate, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? false : didRegister, responseDate);
    }
}

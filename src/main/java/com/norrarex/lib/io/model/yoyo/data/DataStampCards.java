/*
 * Wraps stamp cards as a Data payload whose final field is set once in the constructor.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataStampCards implements Data {

    @Expose
    private final List<StampCard> stampCards;

    public DataStampCards(List<StampCard> stampCards) {
        // Throws when stampCards is null, before the field is assigned.
        Intrinsics.checkNotNullParameter(stampCards, "stampCards");
        this.stampCards = stampCards;
    }

    public final List<StampCard> getStampCards() {
        return this.stampCards;
    }


}

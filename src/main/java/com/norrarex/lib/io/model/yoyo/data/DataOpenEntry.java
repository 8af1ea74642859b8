/*
 * Holds three optional values as a Data payload: an array of boxed Integer vouchers, a
 * ThirdPartyOpenEntry prize and a game session URL string. None of the three is checked, so any of
 * them may be null, and the getters may then return null.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.ThirdPartyOpenEntry;

import org.jetbrains.annotations.Nullable;

public final class DataOpenEntry implements Data {
    @Expose
    private final String gameSessionUrl;
    @Expose
    private final ThirdPartyOpenEntry thirdPartyPrize;
    @Expose
    private final Integer[] vouchers;

    public DataOpenEntry(@Nullable Integer[] vouchers, @Nullable ThirdPartyOpenEntry thirdPartyPrize, @Nullable String gameSessionUrl) {
        this.vouchers = vouchers;
        this.thirdPartyPrize = thirdPartyPrize;
        this.gameSessionUrl = gameSessionUrl;
    }

    @Nullable
    public final String getGameSessionUrl() {
        return this.gameSessionUrl;
    }

    @Nullable
    public final ThirdPartyOpenEntry getThirdPartyPrize() {
        return this.thirdPartyPrize;
    }

    @Nullable
    public final Integer[] getVouchers() {
        return this.vouchers;
    }
}

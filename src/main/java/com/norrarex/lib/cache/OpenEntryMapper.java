/*
 * Converts an open-entry response into an OpenEntry, copying the vouchers and game-session URL and
 * building a third-party prize from the response's optional prize data. Missing prize fields
 * become empty strings, so PrizeThirdParty gets non-null text even when the response has no prize.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.lib.io.model.yoyo.PrizeThirdParty;
import com.norrarex.lib.io.model.yoyo.ThirdPartyOpenEntry;
import com.norrarex.lib.io.model.yoyo.data.DataOpenEntry;
import com.norrarex.lib.io.model.yoyo.response.Response;

import kotlin.jvm.internal.Intrinsics;

final class OpenEntryMapper<T, R> implements io.reactivex.functions.Function<Response<DataOpenEntry>, OpenEntry> {
    public static final OpenEntryMapper instance = new OpenEntryMapper<>();

    @Override
    public final OpenEntry apply(Response<DataOpenEntry> response) {
        Intrinsics.checkNotNullParameter(response, "it");
        Integer[] vouchers = response.getData().getVouchers();
        String name;
        String image;
        ThirdPartyOpenEntry thirdPartyPrize = response.getData().getThirdPartyPrize();
        // If the prize object or its name is null, name becomes an empty string; a prize with a
        // name but no image yields that name with an empty image.
        if (thirdPartyPrize == null || (name = thirdPartyPrize.getName()) == null) {
            name = "";
        }
        thirdPartyPrize = response.getData().getThirdPartyPrize();
        if (thirdPartyPrize == null || (image = thirdPartyPrize.getImage()) == null) {
            image = "";
        }
        // Vouchers and the game-session URL are passed through as-is, without null defaults.
        return new OpenEntry(vouchers, new PrizeThirdParty(name, image), response.getData().getGameSessionUrl());
    }
}

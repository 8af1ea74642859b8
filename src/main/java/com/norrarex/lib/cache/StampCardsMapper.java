/*
 * Unwraps the stamp card list from a response; getStampCards applies it right after HTTP error
 * parsing, before writeStampCards stores the list.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.data.DataStampCards;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class StampCardsMapper<T, R> implements Function<Response<DataStampCards>, List<? extends StampCard>> {
    public static final StampCardsMapper INSTANCE = new StampCardsMapper();

    StampCardsMapper() {
    }

    @Override
    public final List<StampCard> apply(Response<DataStampCards> it) {
        // A null getData() throws here, and that error reaches the onErrorResumeNext handler in
        // getStampCards.
        return it.getData().getStampCards();
    }
}

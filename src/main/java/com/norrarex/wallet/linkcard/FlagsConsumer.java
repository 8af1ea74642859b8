/*
 * Success callback for each list that loadFlagsFor emits; its accept body is empty, so each list
 * is dropped once it arrives, and one INSTANCE serves every subscription.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import io.reactivex.functions.Consumer;

import java.util.List;

final
class FlagsConsumer<T> implements Consumer<List<? extends ContentFlag>> {
    public static final FlagsConsumer INSTANCE = new FlagsConsumer();

    @Override
    public final void accept(List<? extends ContentFlag> list) {
    }

}

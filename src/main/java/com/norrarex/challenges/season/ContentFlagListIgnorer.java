/*
 * Shared consumer that accepts a list of content flags and does nothing with it, for subscriptions
 * where only the request matters.
 */
package com.norrarex.challenges.season;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import io.reactivex.functions.Consumer;

import java.util.List;

final class ContentFlagListIgnorer<T> implements Consumer<List<? extends ContentFlag>> {
    public static final ContentFlagListIgnorer INSTANCE = new ContentFlagListIgnorer();

    @Override
    public final void accept(List<? extends ContentFlag> list) {
    }
}

/*
 * Pushes each string list it receives, unchanged, into the subject returned by AppDataCache's
 * getStringListSubject.
 */
package com.norrarex.lib.cache;

import java.util.List;

import io.reactivex.functions.Consumer;

final class StringListForwarder<T> implements Consumer<List<String>> {
    public static final StringListForwarder INSTANCE = new StringListForwarder();

    StringListForwarder() {
    }

    @Override
    public final void accept(List<String> it) {
        AppDataCache.instance.getStringListSubject().onNext(it);
    }
}

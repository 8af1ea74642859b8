/*
 * Turns any content flag list, empty or not, into true, so a finished flag fetch acts as a plain
 * success signal.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.List;

import io.reactivex.functions.Function;

final class ContentFlagsToTrue<T, R> implements Function<List<ContentFlag>, Boolean> {
    public static final ContentFlagsToTrue INSTANCE = new ContentFlagsToTrue();

    @Override
    public final Boolean apply(List<ContentFlag> it) {
        return true;
    }
}

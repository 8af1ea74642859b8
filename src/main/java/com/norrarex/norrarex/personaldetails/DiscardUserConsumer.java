/*
 * Consumer of User whose accept does nothing; setCountryCode subscribes its shared INSTANCE, so
 * only the error path has any effect.
 */
package com.norrarex.norrarex.personaldetails;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.Consumer;

final class DiscardUserConsumer<T> implements Consumer<User> {
    public static final DiscardUserConsumer INSTANCE = new DiscardUserConsumer();

    DiscardUserConsumer() {
    }

    @Override
    public final void accept(User it) {
    }
}

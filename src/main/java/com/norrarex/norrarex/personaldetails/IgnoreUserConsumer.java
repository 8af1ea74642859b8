/*
 * Consumer of User with an empty accept; setPhoneNumber subscribes its shared INSTANCE, so a
 * successful update changes nothing on screen.
 */
package com.norrarex.norrarex.personaldetails;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.Consumer;

final class IgnoreUserConsumer<T> implements Consumer<User> {
    public static final IgnoreUserConsumer INSTANCE = new IgnoreUserConsumer();

    IgnoreUserConsumer() {
    }

    @Override
    public final void accept(User it) {
    }
}

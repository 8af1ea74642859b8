/*
 * Side-effect consumer that pushes a fetched user into AppDataCache's user subject. getUserProfile
 * calls it before error handling and saving.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.Consumer;

final class PublishUserAfterCode<T> implements Consumer<User> {
    public static final PublishUserAfterCode INSTANCE = new PublishUserAfterCode();

    @Override
    public final void accept(User user) {
        AppDataCache.instance.getUserSubject().onNext(user);
    }
}

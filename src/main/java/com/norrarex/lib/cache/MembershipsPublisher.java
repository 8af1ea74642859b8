/*
 * Stateless singleton that pushes each fetched membership list into the app-wide cache's
 * memberships subject, so every observer of that cache receives it.
 */
package com.norrarex.lib.cache;

import java.util.List;

import io.reactivex.functions.Consumer;

final class MembershipsPublisher<T> implements Consumer {
    public static final MembershipsPublisher INSTANCE = new MembershipsPublisher();

    @Override
    public void accept(Object o) {
        this.accept((List) o);
    }

    public final void accept(List memberships) {
        AppDataCache.instance.getMemberships().onNext(memberships);
    }
}

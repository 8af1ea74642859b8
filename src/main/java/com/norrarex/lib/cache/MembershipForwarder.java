/*
 * Hands each membership list it accepts straight to onNext on
 * AppDataCache.instance.getMemberships(), so that stream carries the latest list to its
 * subscribers.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Membership;

import java.util.List;

import io.reactivex.functions.Consumer;

final class MembershipForwarder<T> implements Consumer<List<Membership>> {
    public static final MembershipForwarder INSTANCE = new MembershipForwarder();

    MembershipForwarder() {
    }

    public final void accept(List<Membership> list) {
        AppDataCache.instance.getMemberships().onNext(list);
    }
}

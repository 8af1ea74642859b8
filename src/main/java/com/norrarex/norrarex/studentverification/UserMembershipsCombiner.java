/*
 * Singleton combiner for Observable.combineLatest that packs the latest user and membership list
 * into a Kotlin Pair. The presenter then unpacks the Pair in one subscriber.
 */
package com.norrarex.norrarex.studentverification;

import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

final class UserMembershipsCombiner implements BiFunction<User, List<Membership>, Pair<User, List<Membership>>> {
    public static final UserMembershipsCombiner INSTANCE = new UserMembershipsCombiner();

    UserMembershipsCombiner() {
    }

    @Override
    public final Pair<User, List<Membership>> apply(User user, List<Membership> list) {
        return TuplesKt.to(user, list);
    }
}

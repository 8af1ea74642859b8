/*
 * Stateless singleton that pulls the membership list out of a response's data payload. The
 * repository uses it to turn each network response into the list that is then published and
 * stored.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.model.yoyo.data.DataMemberships;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class MembershipsMapper<T, R> implements Function {
    public static final MembershipsMapper INSTANCE = new MembershipsMapper();

    @Override
    public Object apply(Object it) {
        return apply((Response<DataMemberships>) it);
    }

    public final List<Membership> apply(Response<DataMemberships> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getData().getMemberships();
    }
}

package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserMeta implements Data {

    @Expose
    private final User user;
    @Expose
    private final MetaUser meta;

    /**
     * Gson parsing sets user and meta directly, so the Intrinsics.checkNotNullParameter calls run only for instances built in
     * code.
     */
    public UserMeta(User user, MetaUser meta) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(meta, "meta");
        this.user = user;
        this.meta = meta;
    }

    public final MetaUser getMeta() {
        return meta;
    }

    public final User getUser() {
        return user;
    }


}

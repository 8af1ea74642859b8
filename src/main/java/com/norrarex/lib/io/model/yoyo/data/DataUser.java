/*
 * Holds one User as a Data payload, checked non-null at construction.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.User;

import kotlin.jvm.internal.Intrinsics;

/**
 * Left non-final so DataUserWithPromo can extend it with a promo code type.
 */
public class DataUser implements Data {

    @Expose
    private final User user;

    public DataUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    public final User getUser() {
        return this.user;
    }

}

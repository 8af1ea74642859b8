package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.User;

import kotlin.jvm.internal.Intrinsics;

public final class DataUserWithPromo extends DataUser {

    @Expose
    private final String promoCodeType;

    /**
     * Java requires super(user) to run first, so DataUser's constructor receives user before the
     * Intrinsics.checkNotNullParameter call on the next line.
     */
    public DataUserWithPromo(User user, String promoCodeType) {
        super(user);
        Intrinsics.checkNotNullParameter(user, "user");
        this.promoCodeType = promoCodeType;
    }

    public final boolean getHasCreditPromoCode() {
        return Intrinsics.areEqual("credit", promoCodeType);
    }

    public final boolean getHasVoucherPromoCode() {
        return Intrinsics.areEqual("voucher", promoCodeType);
    }

    public final String getPromoCodeType() {
        return promoCodeType;
    }

}

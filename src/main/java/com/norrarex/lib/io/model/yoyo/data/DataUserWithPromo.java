package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.User;

import kotlin.a0.d.k_2;

public final class DataUserWithPromo extends DataUser {

    @Expose
    private final String promoCodeType;

    /**
     * Java requires super(user) to run first, so DataUser's constructor receives user before the
     * k_2.f call on the next line.
     */
    public DataUserWithPromo(User user, String promoCodeType) {
        super(user);
        k_2.f(user, "user");
        this.promoCodeType = promoCodeType;
    }

    public final boolean getHasCreditPromoCode() {
        return k_2.b("credit", promoCodeType);
    }

    public final boolean getHasVoucherPromoCode() {
        return k_2.b("voucher", promoCodeType);
    }

    public final String getPromoCodeType() {
        return promoCodeType;
    }

}

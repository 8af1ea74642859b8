/*
 * Response envelope that pairs a status string with a single Voucher payload; the field,
 * constructor and getter are all typed as Voucher itself.
 */
package com.norrarex.lib.io.model.yoyo.response;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Voucher;

public class ResponseVoucher<D extends Voucher> {

    @Expose
    private final String status;
    @Expose
    private final Voucher data;

    public ResponseVoucher(String status, Voucher data) {
        this.status = status;
        this.data = data;
    }

    public final Voucher getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }
}

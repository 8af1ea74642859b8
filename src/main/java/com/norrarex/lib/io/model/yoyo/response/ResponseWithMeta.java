/*
 * Extends the status-and-data envelope with a metadata object of a Meta subtype, such as the date,
 * API-version or registration metadata, exposed to Gson.
 */
package com.norrarex.lib.io.model.yoyo.response;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.data.Data;
import com.norrarex.lib.io.model.yoyo.meta.Meta;

public final class ResponseWithMeta<D extends Data, M extends Meta> extends Response<D> {

    @Expose
    private final M meta;

    public ResponseWithMeta(String status, D data, M meta) {
        super(status, data);
        this.meta = meta;
    }

    public final M getMeta() {
        return this.meta;
    }
}

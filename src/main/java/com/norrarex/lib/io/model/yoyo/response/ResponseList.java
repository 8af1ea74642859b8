/*
 * Response envelope for list payloads, where the type parameter is itself a List of Data subtypes,
 * so one status string covers the whole list.
 */
package com.norrarex.lib.io.model.yoyo.response;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.data.Data;

import java.util.List;

public class ResponseList<D extends List<? extends Data>> {

    @Expose
    private final String status;
    @Expose
    private final D data;

    public ResponseList(String status, D data) {
        this.status = status;
        this.data = data;
    }

    public final D getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }
}

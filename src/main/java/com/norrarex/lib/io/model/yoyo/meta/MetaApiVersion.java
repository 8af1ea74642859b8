/*
 * Response metadata that adds an integer API version to the response date kept by its MetaDate
 * parent; both fields are exposed to Gson.
 */
package com.norrarex.lib.io.model.yoyo.meta;

import com.google.gson.annotations.Expose;

import java.util.Date;

public class MetaApiVersion extends MetaDate {

    @Expose
    private final int apiVersion;

    public MetaApiVersion(int apiVersion, Date responseDate) {
        super(responseDate);
        this.apiVersion = apiVersion;
    }

    public final int getApiVersion() {
        return this.apiVersion;
    }
}

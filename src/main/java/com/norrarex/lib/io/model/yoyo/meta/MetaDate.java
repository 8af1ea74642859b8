/*
 * Base response metadata holding only the response date, which is exposed to Gson and set once in
 * the constructor.
 */
package com.norrarex.lib.io.model.yoyo.meta;

import com.google.gson.annotations.Expose;

import java.util.Date;

public class MetaDate implements Meta {

    @Expose
    private final Date responseDate;

    public MetaDate(Date responseDate) {
        this.responseDate = responseDate;
    }

    public final Date getResponseDate() {
        return this.responseDate;
    }
}

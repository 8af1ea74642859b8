/*
 * Base body holding a timestamp that starts at the moment of construction and can be replaced.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public class BodyTimestamp {
    @Expose
    private Date timestamp = new Date();

    public final Date getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(Date date) {
        // Null is rejected, so timestamp is never null.
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.timestamp = date;
    }
}

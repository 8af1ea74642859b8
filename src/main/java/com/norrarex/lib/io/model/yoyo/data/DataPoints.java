/*
 * Wraps a list of Points as a Data payload. The constructor throws on a null list, and getPoints
 * returns that same list.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Points;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataPoints implements Data {

    @Expose
    private final List<Points> points;

    public DataPoints(List<Points> points) {
        Intrinsics.checkNotNullParameter(points, "points");
        this.points = points;
    }

    public final List<Points> getPoints() {
        return this.points;
    }

}

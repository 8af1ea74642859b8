/*
 * Mutable holder of an offset and a total, both starting at zero, with a getter and setter pair
 * for each under their suffixed names.
 */
package com.norrarex.lib.io.model.yoyo;

public final class Pagination {

    private int offset;
    private int total;

    public final int getOffset$lib_yoyogoProductionRelease() {
        return this.offset;
    }

    public final int getTotal$lib_yoyogoProductionRelease() {
        return this.total;
    }

    public final void setOffset$lib_yoyogoProductionRelease(int offset) {
        this.offset = offset;
    }

    public final void setTotal$lib_yoyogoProductionRelease(int total) {
        this.total = total;
    }
}

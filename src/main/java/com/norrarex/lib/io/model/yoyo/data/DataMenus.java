/*
 * Pairs a list of Menu items with an array of boxed Long retailer ids as a Data payload. Both are
 * required, and menus is checked first. The two are stored independently, so nothing ties their
 * sizes or orders together.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Menu;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataMenus implements Data {
    @Expose
    private final List<Menu> menus;
    @Expose
    private final Long[] retailerIds;

    public DataMenus(@NotNull List<Menu> menus, @NotNull Long[] retailerIds) {
        Intrinsics.checkNotNullParameter(menus, "menus");
        Intrinsics.checkNotNullParameter(retailerIds, "retailerIds");
        this.menus = menus;
        this.retailerIds = retailerIds;
    }

    @NotNull
    public final List<Menu> getMenus() {
        return this.menus;
    }

    @NotNull
    public final Long[] getRetailerIds() {
        return this.retailerIds;
    }
}

/*
 * Wraps a non-null list of OrderingMenu items as a Data payload; the constructor throws on null
 * and stores any other list, including an empty one, by reference.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.OrderingMenu;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataOrderingMenu implements Data {
    @Expose
    private final List<OrderingMenu> menus;

    public DataOrderingMenu(@NotNull List<OrderingMenu> menus) {
        Intrinsics.checkNotNullParameter(menus, "menus");
        this.menus = menus;
    }

    @NotNull
    public final List<OrderingMenu> getMenus() {
        return this.menus;
    }
}

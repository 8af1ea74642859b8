/*
 * Callback through which a list row reports the outlet the user chose.
 */
package com.norrarex.norrarex.outlet.selector;

import com.norrarex.lib.io.model.yoyo.Outlet;

import org.jetbrains.annotations.NotNull;

public interface OutletSelectionListener {

    void onOutletSelected(@NotNull Outlet outlet);
}

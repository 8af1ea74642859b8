/*
 * Base for dashboard cells: getType names the kind, and bind pushes the cell into a holder's
 * DashboardCellListener.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

public abstract class MenuItem2 {

    public MenuItem2() {
    }

    public abstract ItemType getType();

    public abstract void bind(@NotNull ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder);
}

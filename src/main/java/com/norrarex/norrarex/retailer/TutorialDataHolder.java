/*
 * A single tutorial cell with no data: INSTANCE is the only object, getType always returns
 * Tutorial, and bind calls the binder's showTutorial with it. It keeps Object's equals, which is
 * enough because only one instance exists.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialDataHolder extends MenuItem2 {
    public static final TutorialDataHolder INSTANCE = new TutorialDataHolder();
    private static final ItemType type = ItemType.Tutorial;

    private TutorialDataHolder() {
    }

    @Override
    public ItemType getType() {
        return type;
    }

    @Override
    public void bind(@NotNull ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        ((DashboardCellListener) viewHolder.getBinder()).showTutorial(this);
    }
}

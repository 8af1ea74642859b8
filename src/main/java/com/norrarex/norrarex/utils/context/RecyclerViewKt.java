package com.norrarex.norrarex.utils.context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewKt {
    /**
     * Smoothly scrolls the RecyclerView so that the item at the given position snaps to the start. Does nothing without a layout manager.
     *
     * @param $this$smoothSnapToPosition The RecyclerView to scroll.
     * @param position The adapter position to scroll to.
     */
    public static final void smoothSnapToPosition(RecyclerView $this$smoothSnapToPosition, int position) {
        // A fresh scroller is built on each call. Overriding both preferences makes the snap work
        // for horizontal and vertical layouts alike.
        RecyclerView.SmoothScroller smoothCenterScroller = new LinearSmoothScroller($this$smoothSnapToPosition.getContext()) {
            // -1 snaps the target view to the start
            @Override
            protected int getHorizontalSnapPreference() {
                return -1;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return -1;
            }
        };
        // The target must be set before the scroll starts, because the scroller reads it on start.
        smoothCenterScroller.setTargetPosition(position);
        RecyclerView.LayoutManager layoutManager = $this$smoothSnapToPosition.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothCenterScroller);
        }
    }
}

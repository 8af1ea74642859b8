/*
 * Adds even gaps between RecyclerView items along one axis. The constructor converts the spacing
 * dimension to pixels once. getItemOffsets then gives the first item a leading gap as well as the
 * trailing gap every item gets, so the outer edges match the gaps between items.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private Integer orientation;
    private final int spacing;

    public SpacingItemDecoration(Context context, int orientation, int spacingRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        // A resource id of 0, or no Resources, gives zero spacing instead of a failed lookup.
        this.spacing = spacingRes == 0 || resources == null ? 0 : resources.getDimensionPixelSize(spacingRes);
        setOrientation(orientation);
    }

    // 0 = horizontal, 1 = vertical
    private final void setOrientation(int orientation) {
        // Any value other than 0 or 1 throws IllegalArgumentException, so the decoration is never
        // built with a bad axis.
        if (!(orientation == 0 || orientation == 1)) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
        // Only orientation 1 selects vertical; any other value, including unset, is treated as
        // horizontal. With 8 px horizontal spacing, position 0 gets 8 on the left and 8 on the
        // right, and position 3 gets 0 and 8, so neighbours end up 8 px apart.
        if (!(this.orientation != null && 1 == this.orientation.intValue())) {
            rect.set(childLayoutPosition == 0 ? this.spacing : 0, 0, this.spacing, 0);
        } else {
            rect.set(0, childLayoutPosition == 0 ? this.spacing : 0, 0, this.spacing);
        }
    }
}

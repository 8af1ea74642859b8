/*
 * Turns the raw vertical offsets of an AppBarLayout into three coarse states and calls the
 * abstract onStateChanged only when the state differs from the last one recorded. Subclasses
 * supply the reaction.
 */
package com.norrarex.norrarex.utils;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first offset between the two extremes triggers no callback.
     */
    private AppBarState state = AppBarState.IDLE;

    public enum AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState appBarState);

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
        // An offset of 0 is fully expanded. A magnitude at or past the total scroll range is
        // collapsed. For example, with a range of 300, offset -300 gives COLLAPSED and -150 gives
        // IDLE.
        if (verticalOffset == 0) {
            if (this.state != AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED);
            }
            this.state = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (this.state != AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED);
            }
            this.state = AppBarState.COLLAPSED;
        } else {
            if (this.state != AppBarState.IDLE) {
                onStateChanged(appBarLayout, AppBarState.IDLE);
            }
            this.state = AppBarState.IDLE;
        }
    }
}

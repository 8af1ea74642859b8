/*
 * ViewPager that takes a touch gesture away from its parent once the gesture detector sees a
 * sideways scroll. It keeps hold of the gesture until the gesture ends.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerWithNestedScrolling extends ViewPager {
    private final GestureDetector gestureDetector;
    private boolean handlingTouch;

    public ViewPagerWithNestedScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        GestureDetector gestureDetector = new GestureDetector(context, new GestureListener());
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ev, "ev");
        GestureDetector gestureDetector = this.gestureDetector;
        boolean stillHandling = false;
        // Until a gesture is claimed, every event goes to the detector, which returns true for a
        // sideways onScroll. After the claim, the detector is no longer fed events for that
        // gesture.
        if (!this.handlingTouch) {
            this.handlingTouch = gestureDetector.onTouchEvent(ev);
        }
        // ACTION_UP or ACTION_CANCEL ends the claim, so the next gesture starts unclaimed.
        if (this.handlingTouch && !(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            stillHandling = true;
        }
        this.handlingTouch = stillHandling;
        // This runs on every event, so the parent can intercept again as soon as the claim ends.
        // The pager's own touch handling runs either way.
        getParent().requestDisallowInterceptTouchEvent(this.handlingTouch);
        return super.onTouchEvent(ev);
    }
}

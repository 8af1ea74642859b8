/*
 * Gesture listener that reports a scroll as handled when it moves more sideways than up or down.
 */
package com.norrarex.norrarex.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    GestureListener() {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e1, "e1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e2, "e2");
        // For example, distanceX -12 and distanceY 5 return true. A tie returns false.
        return Math.abs(distanceX) > Math.abs(distanceY);
    }
}

/*
 * Draws a filled circle centred in its bounds, cut off above a movable horizontal line. The
 * radius, the clip line and the colour are changed through setters, and each one asks for a
 * redraw.
 */
package com.norrarex.norrarex.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

public final class FabToRectMorphDrawable extends Drawable {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private float clip;
    private int color;
    private float centerX;
    private float centerY;

    @Keep
    private final void setClip(float clip) {
        this.clip = clip;
        invalidateSelf();
    }

    @Keep
    private final void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    @Keep
    private final void setRadius(float radius) {
        this.radius = radius;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        this.paint.setColor(this.color);
        // clip is an absolute y coordinate in canvas pixels. With bounds from 0 to 100 tall and
        // clip 40, only the part of the circle from y 40 down is drawn.
        canvas.clipRect(new RectF(getBounds().left, clip, getBounds().right, getBounds().bottom));
        // The centre is worked out again on every draw, so the circle follows any change in
        // bounds.
        centerX = getBounds().exactCenterX();
        centerY = getBounds().exactCenterY();
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    public int getOpacity() {
        return this.paint.getAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
        invalidateSelf();
    }
}

/*
 * A seek bar that works as a slide-to-confirm control. setThumb records the thumb drawable so that
 * onTouchEvent can check whether a touch-down lands on it. On release the bar reports completion
 * to the listener set by setSlideCompleteListener and resets its progress.
 */
package com.norrarex.norrarex.components.slider;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class Slider extends AppCompatSeekBar {
    private SliderButton button;
    private SlideCompleteListener completeListener;
    /**
     * Null until setThumb runs; while null, every touch-down is refused, so no drag can start.
     */
    private Drawable thumbDrawable;

    public final void setSlideCompleteListener(SlideCompleteListener slideCompleteListener, SliderButton sliderButton) {
        this.completeListener = slideCompleteListener;
        this.button = sliderButton;
    }

    @Override
    public Drawable getThumb() {
        Drawable drawable = super.getThumb();
        return drawable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        boolean result = false;
        // Action 0 is ACTION_DOWN. Returning false for a touch off the thumb leaves the down
        // unconsumed, so the rest of that gesture is not delivered here.
        if (action == 0) {
            // A drag may only start on the thumb itself
            if (this.thumbDrawable != null) {
                Drawable drawable = this.thumbDrawable;
                Rect bounds = drawable.getBounds();
                if (bounds != null && bounds.contains((int)motionEvent.getX(), (int)motionEvent.getY())) {
                    // Stops parent scroll containers from stealing the drag; this is undone on
                    // ACTION_UP.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    super.onTouchEvent(motionEvent);
                    result = true;
                }
            }
            return result;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Releasing past 75% counts as a completed slide; the thumb always snaps back
            if (getProgress() > 75 && this.completeListener != null) {
                SlideCompleteListener slideCompleteListener = this.completeListener;
                if (slideCompleteListener != null)
                    slideCompleteListener.onSlideComplete(this.button);
            }
            getParent().requestDisallowInterceptTouchEvent(false);
            setProgress(0);
        } else
            super.onTouchEvent(motionEvent);
        return true;
    }

    @Override
    public void setThumb(Drawable drawable) {
        this.thumbDrawable = drawable;
        super.setThumb(drawable);
    }

    public Slider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}

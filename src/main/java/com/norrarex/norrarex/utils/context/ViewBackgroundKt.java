package com.norrarex.norrarex.utils.context;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class ViewBackgroundKt {

    /**
     * Sets a vector drawable, tinted with the given colour, as the background. On API 23 and below the drawable is loaded through the context, above it through the support vector library.
     *
     * @param $this$setTintedBackgroundVectorDrawable The layout whose background is set.
     * @param vectorRes The vector drawable resource to use as background.
     * @param colourRes The colour resource the drawable is tinted with.
     */
    public static final void setTintedBackground(ConstraintLayout $this$setTintedBackgroundVectorDrawable,
                                                 int vectorRes,
                                                 int colourRes) {
        Drawable drawable;

        // Up to and including API 23 the context loader is used. From API 24 the support vector
        // loader is used.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Context context = $this$setTintedBackgroundVectorDrawable.getContext();
            drawable = ContextExtensionsKt.getDrawableCompat(context, vectorRes);
        } else {
            Context context = $this$setTintedBackgroundVectorDrawable.getContext();
            // This can return null when the resource cannot be loaded as a vector. No theme is
            // applied.
            drawable = VectorDrawableCompat.create(context.getResources(), vectorRes, null);
        }

        // A null drawable skips the tint, but setBackground(null) below still removes the current
        // background.
        if (drawable != null) {
            Context context = $this$setTintedBackgroundVectorDrawable.getContext();
            drawable.setColorFilter(ContextExtensionsKt.getColorCompat(context, colourRes), PorterDuff.Mode.SRC_ATOP);
        }
        $this$setTintedBackgroundVectorDrawable.setBackground(drawable);

    }
}

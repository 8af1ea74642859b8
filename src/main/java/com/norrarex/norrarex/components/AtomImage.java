package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;

/**
 * The icon at the start of a list row: a plain icon, or an icon on a coloured round background.
 */
public final class AtomImage extends AppCompatImageView {

    public AtomImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftIcon(@DrawableRes int drawableRes) {
        setBackground(null);
        setImageResource(drawableRes);
    }

    /**
     * Shows the icon on the round background in the colour backgroundColorRes (the places list's
     * university and workplace rows pass R.color values).
     */
    public void setIconAndBackground(@DrawableRes int drawableRes, @ColorRes int backgroundColorRes) {
        setBackgroundResource(R.drawable.atom_image_background);
        setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), backgroundColorRes)));
        setScaleType(ScaleType.CENTER);
        setImageResource(drawableRes);
    }
}

package com.norrarex.norrarex.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.norrarex.norrarex.R;

/**
 * The icon at the start of a list row: a plain icon, or an icon on a round background at a given
 * size.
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
     * Shows the icon on the round background, the view sized sizeRes square.
     */
    public void setIconAndBackground(@DrawableRes int drawableRes, @DimenRes int sizeRes) {
        int size = getResources().getDimensionPixelSize(sizeRes);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = size;
            params.height = size;
            setLayoutParams(params);
        }
        setBackgroundResource(R.drawable.atom_image_background);
        setScaleType(ScaleType.CENTER);
        setImageResource(drawableRes);
    }
}

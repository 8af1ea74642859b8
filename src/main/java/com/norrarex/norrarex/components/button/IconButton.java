/*
 * Icon-only button: XML supplies the drawable and one of five square size presets, and public
 * methods change the image, size and enabled state later. Each size preset converts a dp value
 * with the view's context and replaces the image's layout params with a square of that size. Child
 * lookup goes through a lazy id-keyed cache.
 */
package com.norrarex.norrarex.components.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.context.DensityKt;

import java.util.HashMap;

public final class IconButton extends LinearLayoutCompat {
    private HashMap _$_findViewCache;

    public IconButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewGroup.inflate(context, R.layout.comp_icon_button, this);
        setupAttributes(attributeSet);
    }

    private final void setIconSize(int width, int height) {
        // LayoutParams here resolves to LinearLayoutCompat.LayoutParams. The new params carry only
        // width and height, so any margins or gravity the image had in the layout XML are dropped.
        LayoutParams layoutParams = new LayoutParams(width, height);
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.button_round_icon_image);
        appCompatImageView.setLayoutParams(layoutParams);
        ((AppCompatImageView) _$_findCachedViewById(R.id.button_round_icon_image)).requestLayout();
    }

    private final void setupAttributes(AttributeSet set) {
        Context context = getContext();
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(set, R.styleable.IconButton, 0, 0);
        // -1 means no icon attribute was given; the image keeps whatever the layout set.
        int resourceId = obtainStyledAttributes.getResourceId(R.styleable.IconButton_icon_image_resource, -1);
        int iconSize = obtainStyledAttributes.getInt(R.styleable.IconButton_icon_size, 0);
        if (resourceId != -1) {
            setImageResource(resourceId);
        }
        // Size 0, also the default when the attribute is absent, gives 16dp. Sizes 1 to 4 give 24,
        // 32, 40 and 48dp, always square. Any other value keeps the inflated size.
        if (iconSize != 0) {
            if (iconSize == 1) {
                setIconSizeMedium();
            } else if (iconSize == 2) {
                setIconSizeLarge();
            } else if (iconSize == 3) {
                setIconSizeXLarge();
            } else if (iconSize == 4) {
                setIconSizeXXLarge();
            }
        } else {
            setIconSizeSmall();
        }
        obtainStyledAttributes.recycle();
    }

    /**
     * Only the image's enabled flag changes; this layout's own enabled state is left as it was.
     */
    public final void setIconEnabled(boolean enabled) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.button_round_icon_image);
        appCompatImageView.setEnabled(enabled);
    }

    /**
     * 48dp for both sides, the largest preset.
     */
    public final void setIconSizeXXLarge() {
        Context context = getContext();
        int dpToPx = DensityKt.dpToPx(48, context);
        Context context2 = getContext();
        setIconSize(dpToPx, DensityKt.dpToPx(48, context2));
    }

    public final void setIconSizeSmall() {
        Context context = getContext();
        int dpToPx = DensityKt.dpToPx(16, context);
        Context context2 = getContext();
        setIconSize(dpToPx, DensityKt.dpToPx(16, context2));
    }

    public final void setIconSizeXLarge() {
        Context context = getContext();
        int dpToPx = DensityKt.dpToPx(40, context);
        Context context2 = getContext();
        setIconSize(dpToPx, DensityKt.dpToPx(40, context2));
    }

    public final void setIconSizeLarge() {
        Context context = getContext();
        int dpToPx = DensityKt.dpToPx(32, context);
        Context context2 = getContext();
        setIconSize(dpToPx, DensityKt.dpToPx(32, context2));
    }

    public final void setIconSizeMedium() {
        Context context = getContext();
        int dpToPx = DensityKt.dpToPx(24, context);
        Context context2 = getContext();
        setIconSize(dpToPx, DensityKt.dpToPx(24, context2));
    }

    public final void setImageDrawable(Drawable drawable) {
        ((AppCompatImageView) _$_findCachedViewById(R.id.button_round_icon_image)).setImageDrawable(drawable);
    }

    /**
     * AppCompatResources also resolves vector drawables on older API levels.
     */
    public final void setImageResource(int drawableRes) {
        ((AppCompatImageView) _$_findCachedViewById(R.id.button_round_icon_image)).setImageDrawable(AppCompatResources.getDrawable(getContext(), drawableRes));
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}

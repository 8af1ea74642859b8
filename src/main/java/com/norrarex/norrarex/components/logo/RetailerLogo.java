/*
 * Shows a square frame holding a CircularImageView and a nested InitialsLogo, set from the
 * rl_size, rl_label and rl_image_background_color attributes. setSize sizes the outer frame and
 * passes the same code on to the nested logo, so both follow one scale. setLabel sets or hides the
 * initials card through ids looked up from this view. setupAttributes sets the image background
 * color once. This view keeps its own id-to-view cache, separate from the nested logo's.
 */
package com.norrarex.norrarex.components.logo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.views.CircularImageView;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.DensityKt;

import java.util.HashMap;

public final class RetailerLogo extends FrameLayout {
    private HashMap _$_findViewCache;
    private static final int TYPE_LARGE = 2;
    private static final int TYPE_MEDIUM = 1;
    private static final int TYPE_SMALL = 0;
    private static final int TYPE_TINY = 3;
    private static final int defaultSize = TYPE_SMALL;
    /**
     * A color resource id, not a color; setupAttributes resolves it with ContextCompat.getColor
     * and uses it only when the attribute is absent.
     */
    private static final int defaultImageBackgroundColor;

    static {
        new Companion();
        defaultImageBackgroundColor = R.color.alligator_primary;
    }

    /**
     * Uses the same dp table as InitialsLogo.applyLogoSize (56, 64, 96, 40, 48, else 56). The two
     * tables must change together, or the frame and the nested card will differ in size.
     */
    public final void setSize(int size) {
        int sizeDp;
        switch(size) {
            case TYPE_SMALL:
                sizeDp = 56;
                break;
            case TYPE_MEDIUM:
                sizeDp = 64;
                break;
            case TYPE_LARGE:
                sizeDp = 96;
                break;
            case TYPE_TINY:
                sizeDp = 40;
                break;
            case 4:
                sizeDp = 48;
                break;
            default:
                sizeDp = 56;
                break;
        }
        Context context = getContext();
        int dpToPx = DensityKt.dpToPx(sizeDp, context);
        InitialsLogo initialsLogo = (InitialsLogo)_$_findCachedViewById(com.norrarex.norrarex.R.id.retailer_logo_initials);
        // The nested logo gets the same code, so its card side, radius and text size follow along.
        initialsLogo.setSize(size);
        FrameLayout frameLayout = (FrameLayout)_$_findCachedViewById(com.norrarex.norrarex.R.id.retailer_logo_root);
        // Replacing the params drops any margins or gravity the layout set on the root frame.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(dpToPx, dpToPx));
        ((FrameLayout)_$_findCachedViewById(com.norrarex.norrarex.R.id.retailer_logo_root)).requestLayout();
    }

    private final void setupAttributes(AttributeSet attributeSet) {
        Context context = getContext();
        // Recycled in finally. Size comes before the label, and the color comes last.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.RetailerLogo, 0, 0);
        try {
            int size = obtainStyledAttributes.getInt(R.styleable.RetailerLogo_rl_size, defaultSize);
            String label = obtainStyledAttributes.getString(R.styleable.RetailerLogo_rl_label);
            // If rl_image_background_color is absent, the resolved default color is used.
            int backgroundColor = obtainStyledAttributes.getInt(R.styleable.RetailerLogo_rl_image_background_color, ContextCompat.getColor(context, defaultImageBackgroundColor));
            setSize(size);
            setLabel(label);
            setImageViewBackgroundColor(backgroundColor);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    private final void setImageViewBackgroundColor(int color) {
        ((CircularImageView)_$_findCachedViewById(com.norrarex.norrarex.R.id.retailer_logo_image)).setBackgroundColor(color);
    }

    /**
     * Works like InitialsLogo.setLabel but resolves initials_logo_root from this view's tree, so
     * it acts on the first view with that id. Null hides the card, and a non-null label shows it.
     */
    public final void setLabel(String label) {
        CardView cardView = (CardView)_$_findCachedViewById(com.norrarex.norrarex.R.id.initials_logo_root);
        if (label != null) {
            ((AppCompatTextView)cardView.findViewById(com.norrarex.norrarex.R.id.initials_logo_label)).setText(label);
            ViewExtensionsKt.show(cardView);
        } else
            ViewExtensionsKt.gone(cardView);
    }

    /**
     * Lazy id-to-view cache; null results are stored but looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null)
            _$_findViewCache = new HashMap();
        View view = (View)_$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    public RetailerLogo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflate before setupAttributes, since setSize and setLabel need the children.
        View.inflate(context, R.layout.comp_retailer_logo, this);
        setupAttributes(attributeSet);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

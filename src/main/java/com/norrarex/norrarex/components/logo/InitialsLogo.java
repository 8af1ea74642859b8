/*
 * Shows a short text such as initials in a circular card whose side and text size come from one
 * size code. The constructor inflates the card layout into this frame, then reads il_size and
 * il_label from the XML attributes and applies them through setSize and setLabel. setSize sets the
 * card's side and corner radius and then the label's text size; setLabel fills the label or hides
 * the card. Child views are found through a per-instance id-to-view map, so each id walks the view
 * tree once.
 */
package com.norrarex.norrarex.components.logo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.DensityKt;

import java.util.HashMap;

public final class InitialsLogo extends FrameLayout {
    /**
     * Maps view ids to child views; it is created lazily on the first lookup, so it is null until
     * then.
     */
    private HashMap _$_findViewCache;

    /**
     * Size codes accepted by setSize and il_size; applyLogoSize also handles the unnamed code 4.
     */
    private static final int TYPE_LARGE = 2;
    private static final int TYPE_MEDIUM = 1;
    private static final int TYPE_SMALL = 0;
    private static final int TYPE_TINY = 3;
    /**
     * Used when il_size is absent from the XML.
     */
    private static final int defaultSize = TYPE_SMALL;

    static {
        new Companion();
    }

    /**
     * Only TYPE_LARGE gets 42 sp; every other code, including TYPE_TINY, 4 and unknown values,
     * falls to 20 sp.
     */
    private final void setTextSize(int size) {
        float f;
        AppCompatTextView appCompatTextView = (AppCompatTextView)_$_findCachedViewById(com.norrarex.norrarex.R.id.initials_logo_label);
        switch(size) {
            case TYPE_SMALL:
            case TYPE_MEDIUM:
            default:
                f = 20.0f;
                break;
            case TYPE_LARGE:
                f = 42.0f;
                break;
        }
        // Scaled pixels (sp), so the text follows the user's font scale.
        appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, f);
    }

    /**
     * Maps the code to a square side in dp (SMALL 56, MEDIUM 64, LARGE 96, TINY 40, 4 gives 48,
     * anything else 56) and converts it to pixels. For example, if dpToPx turns 56 dp into 112 px,
     * the card is 112 by 112 with radius 56.
     */
    private final void applyLogoSize(int size) {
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
        CardView cardView = (CardView)_$_findCachedViewById(com.norrarex.norrarex.R.id.initials_logo_root);
        // New params replace the card's old ones, so any margins or gravity the layout gave the
        // card are dropped.
        cardView.setLayoutParams(new FrameLayout.LayoutParams(dpToPx, dpToPx));
        // Half the side length makes the card a circle
        cardView.setRadius((float)(dpToPx / 2));
        cardView.requestLayout();
    }

    /** The initials shown, or null when the logo is hidden. */
    public final String getLabel() {
        CardView cardView = (CardView)_$_findCachedViewById(com.norrarex.norrarex.R.id.initials_logo_root);
        // INVISIBLE and GONE both count as hidden here.
        if (cardView.getVisibility() != android.view.View.VISIBLE) return null;
        // The label is searched for under the card, not through the cache, so it must be a
        // descendant of the card.
        return ((AppCompatTextView)cardView.findViewById(com.norrarex.norrarex.R.id.initials_logo_label)).getText().toString();
    }

    /**
     * A null label hides the card through gone; any non-null string sets the text and shows the
     * card again.
     */
    public final void setLabel(String label) {
        CardView cardView = (CardView)_$_findCachedViewById(com.norrarex.norrarex.R.id.initials_logo_root);
        if (label != null) {
            ((AppCompatTextView)cardView.findViewById(com.norrarex.norrarex.R.id.initials_logo_label)).setText(label);
            ViewExtensionsKt.show(cardView);
        } else
            ViewExtensionsKt.gone(cardView);
    }

    public final void setLabelFromFullText(String fullText) {
        // Whatever getInitials returns is shown as given, and a null result hides the logo.
        setLabel(TextExtensionsKt.getInitials(fullText));
    }

    /**
     * Box first, then text; the two calls read the same code independently.
     */
    public final void setSize(int size) {
        applyLogoSize(size);
        setTextSize(size);
    }

    /**
     * No default style is passed, so only the XML attributes and the theme apply. The TypedArray
     * is recycled in finally, even if setSize or setLabel throws. A missing il_label gives null,
     * which leaves the logo hidden.
     */
    private final void setupAttributes(AttributeSet attributeSet) {
        Context context = getContext();
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.InitialsLogo, 0, 0);
        try {
            int size = obtainStyledAttributes.getInt(R.styleable.InitialsLogo_il_size, defaultSize);
            String label = obtainStyledAttributes.getString(R.styleable.InitialsLogo_il_label);
            setSize(size);
            setLabel(label);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * A null result from findViewById is stored too, but because get returns null for it, the next
     * call searches the tree again.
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

    public InitialsLogo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflation must come before setupAttributes, which looks up the inflated children.
        View.inflate(context, R.layout.comp_initials_logo, this);
        setupAttributes(attributeSet);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

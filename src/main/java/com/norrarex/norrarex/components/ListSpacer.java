/*
 * A spacer that inflates a layout holding a top and a bottom divider line and shows or hides them
 * from one XML code. setupAttributes reads the code, defaulting to 0. It recycles the TypedArray
 * in a finally block and hands the code to applyLinePosition.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

public final class ListSpacer extends RelativeLayout {

    static {
        new Companion();
    }

    /**
     * Cache from boxed view id to the child found for it, created on the first lookup.
     */
    private HashMap viewCache;

    // Looks up a child view by id, caching the result for later calls.
    public View findCachedView(int id) {

        if (this.viewCache == null) {

            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {

            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }


    private final void setupAttributes(AttributeSet attrs) {

        TypedArray aTypedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ListSpacer, 0, 0);

        try {
            int position = aTypedArray.getInt(R.styleable.ListSpacer_line_position, 0);
            this.applyLinePosition(position);
        } finally {
            aTypedArray.recycle();
        }

    }

    /**
     * 0 hides both lines, 1 shows only the top line and 2 shows only the bottom line. Case 0 falls
     * through into a bare break, and any other code keeps the layout's visibility.
     */
    private final void applyLinePosition(int position) {

        switch (position) {
            case 0:
                this.applyNoLines();
            default:
                break;

            case 1:
                this.applyTopLineOnly();
                break;

            case 2:
                this.applyBottomLineOnly();
        }
    }

    private final void applyNoLines() {

        AtomDivider line_top = (AtomDivider) this.findCachedView(R.id.line_top);
        ViewExtensionsKt.hide(line_top);

        AtomDivider line_bottom = (AtomDivider) this.findCachedView(R.id.line_bottom);
        ViewExtensionsKt.hide(line_bottom);

    }

    /**
     * The local names are the reverse of the ids they hold; going by the ids, the top line is
     * shown and the bottom line hidden.
     */
    private final void applyTopLineOnly() {

        AtomDivider line_bottom = (AtomDivider) this.findCachedView(R.id.line_top);

        ViewExtensionsKt.show(line_bottom);

        AtomDivider line_top = (AtomDivider) this.findCachedView(R.id.line_bottom);
        ViewExtensionsKt.hide(line_top);
    }

    /**
     * Again the ids decide: the bottom line is shown and the top line hidden.
     */
    private final void applyBottomLineOnly() {
        AtomDivider line_top = (AtomDivider) this.findCachedView(R.id.line_bottom);

        ViewExtensionsKt.show(line_top);
        line_top = (AtomDivider) this.findCachedView(R.id.line_top);

        ViewExtensionsKt.hide(line_top);

    }

    public ListSpacer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.comp_list_spacer, this);
        this.setupAttributes(attrs);
    }


    public static final class Companion {
        private Companion() {
        }

    }
}

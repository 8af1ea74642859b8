/*
 * A loading view that inflates its layout and, when an XML message is given, shows that message in
 * a chosen colour. setupAttributes reads the message and a colour resource id, falling back to the
 * class default, and recycles the TypedArray in a finally block.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewUtilsKt;

import java.util.HashMap;

public final class LoadingDialog extends ConstraintLayout {

    /**
     * A colour resource id rather than a colour value; it is passed to setColor, which
     * resolves it.
     */
    private static final int defaultMessageColor;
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

        TypedArray aTypedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.LoadingDialog, 0, 0);

        try {
            String message = aTypedArray.getString(R.styleable.LoadingDialog_loading_message);
            int textColor = aTypedArray.getResourceId(R.styleable.LoadingDialog_loading_message_text_color, defaultMessageColor);
            this.applyLoadingMessage(message, textColor);
        } finally {
            aTypedArray.recycle();
        }

    }

    /**
     * With a null message nothing is applied, so a colour attribute given without a message is
     * ignored. Otherwise the text is set first and then its colour.
     */
    private final void applyLoadingMessage(String message, int color) {

        if (message != null) {
            AppCompatTextView dialog_loading_message = (AppCompatTextView) this.findCachedView(R.id.dialog_loading_message);
            dialog_loading_message.setText(message);

            dialog_loading_message = (AppCompatTextView) this.findCachedView(R.id.dialog_loading_message);
            TextViewUtilsKt.setColor(dialog_loading_message, color);
        }

    }

    /**
     * Inflates first so applyLoadingMessage can find the message view.
     */
    public LoadingDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.comp_loading_dialog, this);
        this.setupAttributes(attrs);
    }


    public static final class Companion {
        private Companion() {
        }

    }

    static {
        new Companion();
        // The static initializer runs when the class loads, before any constructor, so the default
        // colour is set by the time setupAttributes reads it.
        defaultMessageColor = R.color.alligator_grey_dark;
    }
}

/*
 * Underlined text button with two sizes. The size picks a text appearance and a top margin, the
 * label sets the text and reapplies the underline, and taps on the root layout run a supplied
 * callback. XML attributes are read once in the constructor, size before label, inside try/finally
 * so the TypedArray is always recycled. Child lookup uses a lazy id-keyed cache.
 */
package com.norrarex.norrarex.components.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextButton extends ConstraintLayout {
    private HashMap _$_findViewCache;
    /**
     * Body_2 for size 0 and Body for size 1.
     */
    private static final int largeTextStyle = R.style.Body_2;
    private static final int smallTextStyle = R.style.Body;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new TextButton.Companion(null);
    }

    public TextButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewGroup.inflate(context, R.layout.comp_text_button, this);
        setupAttributes(attributeSet);
    }

    private final void setSize(int size) {
        // Size 0, also the default when tb_size is absent, uses the large top margin with Body_2.
        // Size 1 uses the small top margin with Body, and both share one bottom margin. Other
        // values leave the label as inflated.
        if (size == 0) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.text_button_label);
            ViewExtensionsKt.setMargins$default(appCompatTextView, null, Integer.valueOf(getPixelSize(R.dimen.text_button_margin_top_large)), null, Integer.valueOf(getPixelSize(R.dimen.text_button_margin_bottom)), 5, null);
            TextViewUtilsKt.setTextStyle(appCompatTextView, largeTextStyle);
        } else if (size == 1) {
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(R.id.text_button_label);
            ViewExtensionsKt.setMargins$default(appCompatTextView2, null, Integer.valueOf(getPixelSize(R.dimen.text_button_margin_top_small)), null, Integer.valueOf(getPixelSize(R.dimen.text_button_margin_bottom)), 5, null);
            TextViewUtilsKt.setTextStyle(appCompatTextView2, smallTextStyle);
        }
    }

    private final void setupAttributes(AttributeSet set) {
        Context context = getContext();
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(set, R.styleable.TextButton, 0, 0);
        try {
            String string = obtainStyledAttributes.getString(R.styleable.TextButton_tb_label);
            setSize(obtainStyledAttributes.getInt(R.styleable.TextButton_tb_size, 0));
            setUpLabel(string);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * getDimensionPixelSize rounds to whole pixels and gives at least 1 for any nonzero dimension.
     */
    private final int getPixelSize(int dimenRes) {
        return getResources().getDimensionPixelSize(dimenRes);
    }

    private final void resetLabelStyle() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.text_button_label);
        TextViewUtilsKt.underlineFullText(appCompatTextView);
    }

    /**
     * Sets text without running underlineFullText; setUpLabel is the path that also underlines.
     */
    public final void setText(String text) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.text_button_label);
        appCompatTextView.setText(text);
    }

    /**
     * The underline is applied after the new text is set, so it covers the label just given.
     */
    public final void setUpLabel(String label) {
        setText(label);
        resetLabelStyle();
    }

    /**
     * Attached to the root layout, so a tap anywhere on the button runs the callback.
     */
    public final void setOnButtonClickListener(Function0<Unit> listener) {
        ((ConstraintLayout) _$_findCachedViewById(R.id.text_button_label_root)).setOnClickListener(view -> listener.invoke());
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

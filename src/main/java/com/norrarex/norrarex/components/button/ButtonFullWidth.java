/*
 * Full-width action button that reads its text, style, loading state, text colour, left icon and
 * background from XML, then exposes loading, enable and click controls. The clickable, enable-able
 * target is the inner layout, not this view. showLoading swaps the text for a progress bar and
 * disables that layout, and hideLoading reverses both, so loading and enabled state move together
 * unless enableButton or disableButton is called on its own. Child views come from a lazy per-id
 * cache.
 */
package com.norrarex.norrarex.components.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonFullWidth extends ConstraintLayout {
    private HashMap _$_findViewCache;

    public ButtonFullWidth(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewGroup.inflate(context, R.layout.comp_button_full_width, this);
        setupAttributes(attributeSet);
    }

    private final void setBackgroundGreyLite() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout);
        constraintLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_selector_grey_lite));
    }

    private final void setBackgroundSecondary() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout);
        constraintLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_selector_secondary));
    }

    private final void setBackgroundGreyLiteAlt() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout);
        constraintLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_selector_grey_litests));
    }

    /**
     * Takes a drawable resource id, so it overloads View.setBackground(Drawable) rather than
     * replacing it, and it paints the inner layout, not this view.
     */
    private final void setBackground(int drawableRes) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout);
        Context context = getContext();
        constraintLayout.setBackground(ContextExtensionsKt.getDrawableCompat(context, drawableRes));
    }

    /**
     * The icon becomes the image view's background, not its image source, and the view is made
     * visible. Without this call the icon keeps the layout's own visibility.
     */
    private final void setButtonDrawableLeft(int drawableRes) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.full_width_icon);
        ViewExtensionsKt.show(appCompatImageView);
        Context context = appCompatImageView.getContext();
        appCompatImageView.setBackground(ContextExtensionsKt.getDrawableCompat(context, drawableRes));
    }

    private final void setButtonTextColourResource(int colorRes) {
        ((AppCompatTextView) _$_findCachedViewById(R.id.full_width_text)).setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    private final void setupAttributes(AttributeSet set) {
        Context context = getContext();
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(set, R.styleable.ButtonFullWidth, 0, 0);
        String buttonText = obtainStyledAttributes.getString(R.styleable.ButtonFullWidth_button_text);
        // A missing style attribute gives 0, which selects the secondary background.
        int buttonStyle = obtainStyledAttributes.getInt(R.styleable.ButtonFullWidth_button_style, 0);
        boolean loading = obtainStyledAttributes.getBoolean(R.styleable.ButtonFullWidth_loading_state, false);
        setButtonText(buttonText);
        // -1 is the default returned when an attribute is absent, and the checks below use it to
        // skip that setting.
        int resourceId = obtainStyledAttributes.getResourceId(R.styleable.ButtonFullWidth_button_text_color, -1);
        int resourceId2 = obtainStyledAttributes.getResourceId(R.styleable.ButtonFullWidth_button_left_drawable, -1);
        int resourceId3 = obtainStyledAttributes.getResourceId(R.styleable.ButtonFullWidth_button_background_drawable, -1);
        // Style 0 selects the secondary background, 1 button_selector_grey_litests and 2
        // button_selector_grey_lite. Other values leave the layout's background as inflated.
        if (buttonStyle == 0) {
            setBackgroundSecondary();
        } else if (buttonStyle == 1) {
            setBackgroundGreyLiteAlt();
        } else if (buttonStyle == 2) {
            setBackgroundGreyLite();
        }
        // An absent loading_state reads as false, so hideLoading runs and the inner layout starts
        // enabled.
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
        if (resourceId != -1) {
            setButtonTextColourResource(resourceId);
        }
        if (resourceId2 != -1) {
            setButtonDrawableLeft(resourceId2);
        }
        // Applied after the style switch, so an explicit background drawable replaces the one
        // picked by button_style.
        if (resourceId3 != -1) {
            setBackground(resourceId3);
        }
        obtainStyledAttributes.recycle();
    }

    public final void showLoading() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.full_width_loading_bar);
        ViewExtensionsKt.show(progressBar);
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.full_width_text);
        ViewExtensionsKt.gone(appCompatTextView);
        // A disabled view does not turn touches into clicks, so the listener on the inner layout
        // stays silent while loading.
        disableButton();
    }

    public final void setButtonText(String text) {
        // Null leaves the current text in place.
        if (text != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.full_width_text);
            appCompatTextView.setText(text);
        }
    }

    /**
     * Attached to the inner layout, so it fires only while that layout is enabled, which is not
     * the case during showLoading.
     */
    public final void setOnButtonClickListener(Function0<Unit> listener) {
        ((ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout)).setOnClickListener(view -> listener.invoke());
    }

    public final void hideLoading() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.full_width_loading_bar);
        ViewExtensionsKt.gone(progressBar);
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.full_width_text);
        ViewExtensionsKt.show(appCompatTextView);
        enableButton();
    }

    /**
     * Reads the inner layout's flag, which showLoading, hideLoading, enableButton and
     * disableButton all write.
     */
    public final boolean isButtonEnabled() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout);
        return constraintLayout.isEnabled();
    }

    public final void disableButton() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout);
        constraintLayout.setEnabled(false);
    }

    public final void enableButton() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout);
        constraintLayout.setEnabled(true);
    }

    /**
     * Caches each child view by id after its first findViewById; this relies on the inflated
     * layout staying in place.
     */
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

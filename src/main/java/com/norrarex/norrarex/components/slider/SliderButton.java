/*
 * A slide-to-confirm button: a Slider inside a background layout, with a text label, styled by the
 * sb_* attributes. The constructor inflates the layout, then setupAttributes registers this view
 * as the slider's change listener and applies the text, thumb icon, progress drawable and
 * background. As the slider moves, onProgressChanged fades the label. The Slider reports
 * completion to the listener given through setOnSlideCompleteListener, passing this button.
 */
package com.norrarex.norrarex.components.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;

import java.util.HashMap;
import java.util.Objects;

public final class SliderButton extends ConstraintLayout implements SeekBar.OnSeekBarChangeListener {
    private HashMap _$_findViewCache;
    /**
     * Resource ids read in setupAttributes, where -1 marks an absent attribute; they are not read
     * anywhere else.
     */
    private Integer iconResId;
    private Integer imageBackgroundResId;
    private Integer sliderBackgroundResId;
    /**
     * Null when sb_text is absent; setText then leaves the label empty.
     */
    private String text;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fade the label out as the thumb moves
        AppCompatTextView appCompatTextView = (AppCompatTextView)_$_findCachedViewById(com.norrarex.norrarex.R.id.slider_button_text);
        if (appCompatTextView != null)
            appCompatTextView.setAlpha(1.0F - (float)(progress * 2) / 100.0F);
    }

    /**
     * Call after construction. If the slider view is missing, the listener is dropped without
     * notice.
     */
    public final void setOnSlideCompleteListener(SlideCompleteListener slideCompleteListener) {
        Slider slider = (Slider)_$_findCachedViewById(com.norrarex.norrarex.R.id.slider_button_image);
        if (slider != null)
            slider.setSlideCompleteListener(slideCompleteListener, this);
    }

    /**
     * Public, so calling it again re-reads the attributes and registers the listener again.
     */
    public final void setupAttributes(AttributeSet attributeSet) {
        Slider slider = (Slider)_$_findCachedViewById(com.norrarex.norrarex.R.id.slider_button_image);
        if (slider != null)
            slider.setOnSeekBarChangeListener(this);
        Context context = getContext();
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.SliderButton, 0, 0);
        try {
            // getResourceId returns the -1 default when the attribute is absent.
            this.sliderBackgroundResId = obtainStyledAttributes.getResourceId(R.styleable.SliderButton_sb_background, -1);
            this.iconResId = obtainStyledAttributes.getResourceId(R.styleable.SliderButton_sb_image_icon, -1);
            this.imageBackgroundResId = obtainStyledAttributes.getResourceId(R.styleable.SliderButton_sb_image_background, -1);
            this.text = obtainStyledAttributes.getString(R.styleable.SliderButton_sb_text);
            String charSequence = this.text;
            setText(charSequence);
            Integer num = this.iconResId;
            if (num != null) {
                int i = num;
                // A -1 id skips the setter, so that part keeps the look it has in the layout XML.
                if (i != -1)
                    setImageButton(i);
            }
            num = this.imageBackgroundResId;
            if (num != null) {
                int i = num;
                if (i != -1)
                    setImageBackground(i);
            }
            num = this.sliderBackgroundResId;
            if (num != null) {
                int i = num;
                if (i != -1)
                    setSliderBackground(i);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    private final void setSliderBackground(int resId) {
        ConstraintLayout constraintLayout = (ConstraintLayout)_$_findCachedViewById(com.norrarex.norrarex.R.id.slider_button_background);
        constraintLayout.setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * The image background becomes the slider's progress drawable, the track behind the thumb.
     */
    private final void setImageBackground(int resId) {
        Slider slider = (Slider)_$_findCachedViewById(com.norrarex.norrarex.R.id.slider_button_image);
        slider.setProgressDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * Left empty; the interface requires it.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * requireNonNull throws NullPointerException if the drawable can't be loaded. setThumb also
     * records the drawable for the Slider's thumb check, so without an icon the slider can't be
     * dragged.
     */
    private final void setImageButton(int resId) {
        Slider slider = (Slider)_$_findCachedViewById(com.norrarex.norrarex.R.id.slider_button_image);
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        Objects.requireNonNull(drawable);
        slider.setThumb(drawable);
    }

    /**
     * Lazy id-to-view cache; a null lookup is stored but searched again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null)
            this._$_findViewCache = new HashMap();
        View cachedView = (View)this._$_findViewCache.get(id);
        View view = cachedView;
        if (cachedView == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    private final void setText(CharSequence charSequence) {
        AppCompatTextView appCompatTextView = (AppCompatTextView)_$_findCachedViewById(com.norrarex.norrarex.R.id.slider_button_text);
        appCompatTextView.setText(charSequence);
    }

    public SliderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflate first, because setupAttributes looks up the inflated children.
        inflate(context, R.layout.comp_slider_button, this);
        setupAttributes(attrs);
    }
}

/*
 * Builds a header row in code instead of inflating XML: a vertical column of the three texts, each
 * with its own text style, beside the image. The owner fills the texts and image through the
 * setters and registers one tap callback on the image. The view keeps no open or closed state of
 * its own.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;

/**
 * A list header that opens and closes the section under it: title, subtitle and description on the
 * left, the open/close image on the right. The owner swaps the image and shows or hides the section
 * when the image is tapped.
 */
public final class Accordion extends LinearLayout {

    private final AppCompatTextView title;

    private final AppCompatTextView subtitle;

    private final AppCompatTextView description;

    private final ImageView imageRight;

    public Accordion(Context context) {
        this(context, null);
    }

    /**
     * The text column has width 0 and weight 1 while the image wraps its content, so the image
     * keeps its size and the texts get only the width left over.
     */
    public Accordion(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new AppCompatTextView(context);
        TextViewUtilsKt.setTextStyle(title, R.style.H3);
        subtitle = new AppCompatTextView(context);
        TextViewUtilsKt.setTextStyle(subtitle, R.style.Body_3);
        description = new AppCompatTextView(context);
        TextViewUtilsKt.setTextStyle(description, R.style.Caption_2);
        texts.addView(title);
        texts.addView(subtitle);
        texts.addView(description);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        imageRight = new ImageView(context);
        addView(imageRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public final void setTitle(String text) {
        title.setText(text);
    }

    public final void setTitleTextColor(@ColorRes int color) {
        TextViewUtilsKt.setColor(title, color);
    }

    /**
     * Setting a subtitle makes it visible again, so a header hidden with hideSubtitle shows the
     * text once a new one is set.
     */
    public final void setSubtitleText(String text) {
        subtitle.setText(text);
        ViewExtensionsKt.show(subtitle);
    }

    public final void hideSubtitle() {
        ViewExtensionsKt.gone(subtitle);
    }

    public final void setDescription(String text) {
        description.setText(text);
    }

    public final void setImageRight(@DrawableRes int image) {
        imageRight.setImageResource(image);
    }

    /**
     * Each call replaces the previous click listener, and the callback's return value is dropped.
     * A null onTap fails only when the image is tapped.
     */
    public final void setImageTapListener(final Function0<?> onTap) {
        imageRight.setOnClickListener(view -> onTap.invoke());
    }
}

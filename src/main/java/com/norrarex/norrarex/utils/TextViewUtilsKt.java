package com.norrarex.norrarex.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.norrarex.lib.io.model.yoyo.TermsLink;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public final class TextViewUtilsKt {

    /**
     * Will align TextView text to the left
     */
    public static final void alignLeft(TextView $this$alignLeft) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$alignLeft, "$this$alignLeft");
        $this$alignLeft.setGravity(Gravity.LEFT);
    }

    /**
     * Will align TextView text to the center
     */
    public static final void alignCenter(TextView $this$alignCenter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$alignCenter, "$this$alignCenter");
        $this$alignCenter.setGravity(Gravity.CENTER);
    }

    /**
     * Will align TextView text to the right
     */
    public static final void alignRight(TextView $this$alignRight) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$alignRight, "$this$alignRight");
        $this$alignRight.setGravity(Gravity.RIGHT);
    }

    /**
     * Will set the text of this TextView to be bold between [start:end]
     */
    public static final void boldText(TextView $this$boldText, int start, int end) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$boldText, "$this$boldText");
        // Copying the current text keeps any spans already on it. start and end must lie within
        // that text, or setSpan throws.
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder($this$boldText.getText());
        // EXCLUSIVE_EXCLUSIVE leaves characters inserted later at either edge unbolded.
        spannableBuilder
                .setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        $this$boldText.setText(spannableBuilder);
    }

    /**
     * Identical to TextView.setTextAppearance but will fall back to deprecated setTextAppearance for API < 23.
     */
    @SuppressWarnings("deprecation")
    public static final void changeTextStyle(TextView $this$changeTextStyle, @StyleRes int styleId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$changeTextStyle, "$this$changeTextStyle");
        // The single-argument setTextAppearance exists only from API 23, so older devices use the
        // Context overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            $this$changeTextStyle.setTextAppearance(styleId);
        } else {
            $this$changeTextStyle.setTextAppearance($this$changeTextStyle.getContext(), styleId);
        }
    }

    /**
     * Will highlight links inside the fullText, and create clickable spans that open a link in
     * the Browser.
     */
    public static final void highlightClickableTerms(TextView $this$highlightClickableTerms, String fullText,
            List<TermsLink> highlightLinks) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$highlightClickableTerms, "$this$highlightClickableTerms");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullText, "fullText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(highlightLinks, "highlightLinks");

        // Spans are built in the same order as highlightLinks, so span i belongs to link i.
        List<ClickableSpan> links = new ArrayList<>();
        for (final TermsLink link : highlightLinks) {
            links.add(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widget, "widget");
                    // The context is read from this TextView at click time, not when the span is
                    // created.
                    Context context = $this$highlightClickableTerms.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                    ContextExtensionsKt.openInBrowser(context, link.getUrl());
                }
            });
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText);

        for (ClickableSpan link : links) {
            // Each anonymous span is a distinct object and ClickableSpan keeps identity equality,
            // so indexOf returns this span's own position in highlightLinks.
            String clickableText = highlightLinks.get(links.indexOf(link)).getText();
            int start = kotlin.text.StringsKt.indexOf(fullText, clickableText, 0, false);

            // A negative start is skipped, so that term stays plain text with no click target.
            if (start >= 0) {
                spannableStringBuilder.setSpan(link, start, start + clickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        $this$highlightClickableTerms.setText(spannableStringBuilder);
        // Without LinkMovementMethod the ClickableSpans receive no taps.
        $this$highlightClickableTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Will set the text colour of this TextView to [color] which must be a colour resource
     */
    public static final void setColor(TextView $this$setColor, int color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setColor, "$this$setColor");
        // color is a resource id resolved here, not a ColorInt. A raw colour value passed in would
        // be read as an id.
        $this$setColor.setTextColor(ViewExtensionsKt.getColor($this$setColor, color));
    }

    /**
     * Will set [parentStringRes] as the text of this [TextView], with the [subStringRes] inside of it underlined
     * and colored in [colorRes].
     */
    public static final void setColoredSubstringRes(TextView $this$setColoredSubstring, @StringRes int parentStringRes,
            @StringRes int subStringRes, @ColorRes int colorRes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setColoredSubstring, "$this$setColoredSubstring");
        String parentString = $this$setColoredSubstring.getContext().getString(parentStringRes);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentString, "this.context.getString(parentStringRes)");
        String subString = $this$setColoredSubstring.getContext().getString(subStringRes);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subString, "this.context.getString(subStringRes)");
        int startPosition = kotlin.text.StringsKt.indexOf(parentString, subString, 0, false);
        if (startPosition < 0) {
            $this$setColoredSubstring.setText(parentString);
            return;
        }
        int endPosition = startPosition + subString.length();
        SpannableString spannableString = new SpannableString(parentString);
        // The underline is always applied here, unlike setColoredSubstring where it is optional.
        TextExtensionsKt.setUnderline(spannableString, startPosition, endPosition);
        Context context = $this$setColoredSubstring.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        TextExtensionsKt.setColor(spannableString, context, startPosition, endPosition, colorRes);
        $this$setColoredSubstring.setText(spannableString);
    }

    /**
     * Convert the following html into text on the TextView
     */
    @SuppressWarnings("deprecation")
    public static final void setHtmlText(TextView $this$setHtmlText, @StringRes int html) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setHtmlText, "$this$setHtmlText");
        // FROM_HTML_MODE_COMPACT is available only from API 24. Older devices use the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            $this$setHtmlText
                    .setText(Html.fromHtml($this$setHtmlText.getResources().getString(html), Html.FROM_HTML_MODE_COMPACT));
        } else {
            $this$setHtmlText.setText(Html.fromHtml($this$setHtmlText.getResources().getString(html)));
        }
    }

    /**
     * Set the text if it isn't null, else set gone.
     */
    public static final void setTextOrGone(TextView $this$setTextOrGone, @Nullable String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setTextOrGone, "$this$setTextOrGone");
        // Only null hides the view, and an empty string is still set and shown. When the view is
        // hidden, its previous text is left in place.
        if (text != null) {
            $this$setTextOrGone.setText(text);
            ViewExtensionsKt.show($this$setTextOrGone);
        } else {
            ViewExtensionsKt.gone($this$setTextOrGone);
        }
    }

    /**
     * Applies the given style resource to this TextView.
     */
    public static final void setTextStyle(TextView $this$setTextStyle, @StyleRes int style) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setTextStyle, "$this$setTextStyle");
        androidx.core.widget.TextViewCompat.setTextAppearance($this$setTextStyle, style);
    }

    /**
     * Set the text color and the drawable on the left
     *
     * @param drawable the drawable image displayed
     * @param color    the color used for the text color
     */
    public static final void setTitleColourAndImage(TextView $this$setTitleColourAndImage, Drawable drawable, @ColorInt int color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setTitleColourAndImage, "$this$setTitleColourAndImage");
        // Passing null for top, right and bottom clears any drawables already set there.
        $this$setTitleColourAndImage.setTextColor(color);
        $this$setTitleColourAndImage.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Underlines the full extent of the text.
     */
    public static final void underlineFullText(TextView $this$underlineFullText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$underlineFullText, "$this$underlineFullText");
        // OR-ing keeps the other paint flags. This method only adds the underline and never
        // removes it.
        $this$underlineFullText.setPaintFlags($this$underlineFullText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Will apply the following strike though attribute to the text
     *
     * @param strike whether to apply the strikethrough
     */
    public static final void strikeThrough(TextView $this$strikeThrough, boolean strike) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$strikeThrough, "$this$strikeThrough");
        int flags = $this$strikeThrough.getPaintFlags();
        // Only the strike-through bit changes, so other flags survive, such as an underline from
        // underlineFullText.
        $this$strikeThrough.setPaintFlags(strike ? (flags | Paint.STRIKE_THRU_TEXT_FLAG) : (flags & ~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    /**
     * Set's a colored, and optionally underlined, substring of text.
     *
     * @param parentString The entire String to be displayed in the text.
     * @param subString The substring of the parent string that will be colored and (optionally) underlined
     * @param color The color resource to be used for the substring
     * @param underline Should the substring be underlined?
     */
    public static final void setColoredSubstring(TextView $this$setColoredSubstring, String parentString, String subString,
            @ColorRes int color, boolean underline) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setColoredSubstring, "$this$setColoredSubstring");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentString, "parentString");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subString, "subString");
        // When this check fails, the TextView is not touched and keeps its previous text.
        if (kotlin.text.StringsKt.contains(parentString, subString, false)) {
            int startPosition = kotlin.text.StringsKt.indexOf(parentString, subString, 0, false);
            int endPosition = startPosition + subString.length();
            SpannableString spannableString = new SpannableString(parentString);
            if (underline) {
                TextExtensionsKt.setUnderline(spannableString, startPosition, endPosition);
            }
            Context context = $this$setColoredSubstring.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            TextExtensionsKt.setColor(spannableString, context, startPosition, endPosition, color);
            $this$setColoredSubstring.setText(spannableString);
        }
    }

    /**
     * Set's a colored, and optionally underlined, substring of text.
     * The substring is underlined when bit 8 of [mask] is set, else [underline] decides.
     *
     * @param parentString The entire String to be displayed in the text.
     * @param subString    The substring of the parent string that will be colored and (optionally) underlined
     * @param color        The color resource to be used for the substring
     */
    public static void setColoredSubstringWithDefaults(TextView $this$setColoredSubstringWithDefaults,
            String parentString, String subString, @ColorRes int color, boolean underline, int mask, Object marker) {
        // This tests the value 8 in mask (binary 1000), which forces underlining when set. Other
        // mask bits and marker are ignored.
        setColoredSubstring($this$setColoredSubstringWithDefaults, parentString, subString, color,
                (mask & 8) != 0 ? true : underline);
    }

    /**
     * Set a vector drawable on the left of the TextView.
     *
     * @param resId The R resource pointing to the drawable
     */
    public static final void setDrawableLeft(TextView $this$setDrawableLeftVectorSafe, int resId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setDrawableLeftVectorSafe, "$this$setDrawableLeftVectorSafe");
        // AppCompatResources loads vector drawables on API levels where the framework loader
        // cannot. The top, right and bottom drawables are cleared.
        $this$setDrawableLeftVectorSafe.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources
                .getDrawable($this$setDrawableLeftVectorSafe.getContext(), resId), null, null, null);
    }

    /**
     * Set a vector drawable on the right of the TextView.
     *
     * @param resId The R resource pointing to the drawable
     */
    public static final void setDrawableRight(TextView $this$setDrawableRightVectorSafe, int resId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setDrawableRightVectorSafe, "$this$setDrawableRightVectorSafe");
        // The left, top and bottom drawables are replaced with null.
        $this$setDrawableRightVectorSafe.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources
                .getDrawable($this$setDrawableRightVectorSafe.getContext(), resId), null);
    }

    /**
     * Shows [drawable] on the start of this TextView, tinted with [color].
     */
    public static final void setTintedDrawable(TextView $this$setTintedDrawable, @Nullable Drawable drawable, @ColorInt int color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setTintedDrawable, "$this$setTintedDrawable");
        Drawable tinted = null;
        if (drawable != null) {
            tinted = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable.mutate());
            androidx.core.graphics.drawable.DrawableCompat.setTint(tinted, color);
        }
        $this$setTintedDrawable.setCompoundDrawablesRelativeWithIntrinsicBounds(tinted, null, null, null);
    }
}

/*
 * A section header row that inflates its layout and configures a header text, an optional
 * sub-header, a right-side icon, a divider and the header's alignment from XML attributes.
 * setupAttributes reads every attribute, recycles the TypedArray in a finally block, and hands
 * each value to a small private method. That method maps an integer code to a text style, colour,
 * visibility or gravity. Codes the switches don't list leave the inflated layout's styling in
 * place. Child views are reached through findCachedView, and a few public methods let code change
 * the sub-header, divider and header after construction.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

public final class ListSectionHeader extends LinearLayout {

    /**
     * Cache from boxed view id to the child found for it, built on the first lookup.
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

        // Defaults of 0 for the size, divider and alignment codes select the small header, the
        // default divider and start alignment. A right icon of 0 means none and hides the image.
        TypedArray aTypedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ListSectionHeader, 0, 0);

        try {
            String header = aTypedArray.getString(R.styleable.ListSectionHeader_header_label);
            String subHeader = aTypedArray.getString(R.styleable.ListSectionHeader_sub_header_label);
            int headerSize = aTypedArray.getInt(R.styleable.ListSectionHeader_first_header_size, 0);
            int subHeaderSize = aTypedArray.getInt(R.styleable.ListSectionHeader_sub_header_size, 0);
            // The state defaults to 0, so the warning icon is applied only when the attribute
            // selects state 1.
            int state = aTypedArray.getInt(R.styleable.ListSectionHeader_section_state, 0);
            int divider = aTypedArray.getInt(R.styleable.ListSectionHeader_section_divider, 0);
            int iconRight = aTypedArray.getResourceId(R.styleable.ListSectionHeader_icon_right, 0);
            int alignment = aTypedArray.getInt(R.styleable.ListSectionHeader_header_align, 0);

            // The header text view is touched four times in this sequence: text, size style,
            // warning drawable, then gravity.
            this.setHeader(header);
            this.setHeaderSize(headerSize);
            this.setSubHeader(subHeader);
            this.setSubHeaderSize(subHeaderSize);
            this.setIconRight(iconRight);
            this.setState(state);
            this.setOptionDivider(divider);
            this.applyHeaderAlignment(alignment);
        } finally {
            aTypedArray.recycle();
        }

    }

    /**
     * Sets the sub-header to the secondary colour when emphasis is true and to grey when false,
     * resolving the colour resource through the view extension helper.
     */
    public final void applySubHeaderEmphasis(boolean emphasis) {

        AppCompatTextView list_section_subheader_text = (AppCompatTextView) this.findCachedView(R.id.list_section_subheader_text);

        if (emphasis) {
            list_section_subheader_text.setTextColor(ViewExtensionsKt.getColor(list_section_subheader_text, R.color.alligator_secondary));
        } else {
            list_section_subheader_text.setTextColor(ViewExtensionsKt.getColor(list_section_subheader_text, R.color.alligator_grey));
        }

    }

    public final void hideSubHeader() {
        AppCompatTextView list_section_subheader_text = (AppCompatTextView) this.findCachedView(R.id.list_section_subheader_text);
        ViewExtensionsKt.hide(list_section_subheader_text);
    }

    /**
     * Returns the header text view itself so callers can change it beyond what the setters offer.
     */
    public final AppCompatTextView getHeaderText() {
        AppCompatTextView list_section_header_text = (AppCompatTextView) this.findCachedView(R.id.list_section_header_text);
        return list_section_header_text;
    }

    public final ImageView getRightImage() {
        ImageView list_section_header_right_image = (ImageView) this.findCachedView(R.id.list_section_header_right_image);
        return list_section_header_right_image;
    }

    public final void hideDivider() {
        AtomDivider list_control_atom_divider = (AtomDivider) this.findCachedView(R.id.list_control_atom_divider);
        ViewExtensionsKt.hide(list_control_atom_divider);
    }

    /**
     * A null label does nothing at all, so unlike setSubHeader it never hides the header. A
     * non-null label makes the header visible and sets the text.
     */
    public final void setHeader(String headerLabel) {

        if (headerLabel != null) {
            AppCompatTextView list_section_header_text = (AppCompatTextView) this.findCachedView(R.id.list_section_header_text);
            ViewExtensionsKt.show(list_section_header_text);
            list_section_header_text = (AppCompatTextView) this.findCachedView(R.id.list_section_header_text);
            list_section_header_text.setText(headerLabel);
        }

    }

    /**
     * Null hides the sub-header and non-null shows it with the text, so each call decides
     * visibility.
     */
    public final void setSubHeader(String subHeadLabel) {
        AppCompatTextView list_section_subheader_text = (AppCompatTextView) this.findCachedView(R.id.list_section_subheader_text);

        if (subHeadLabel != null) {
            ViewExtensionsKt.show(list_section_subheader_text);
            list_section_subheader_text.setText(subHeadLabel);
        } else {
            ViewExtensionsKt.hide(list_section_subheader_text);
        }

    }

    /**
     * Case 0 falls through into default, which only breaks. So 0 gives the small style, 1 the
     * caption style, 2 the large style, and any other code such as 3 leaves the layout's style.
     */
    private final void setHeaderSize(int headerSize) {

        switch (headerSize) {
            case 0:
                this.applySmallHeaderStyle();
            default:
                break;

            case 1:
                this.applyCaptionHeaderStyle();
                break;

            case 2:
                this.applyLargeHeaderStyle();
        }
    }

    private final void setState(int state) {

        if (state == 1) {
            this.applyWarningState();
        }

    }

    /**
     * Only code 3 applies the sub-header style; every other value, including the default 0, keeps
     * the style from the layout.
     */
    private final void setSubHeaderSize(int size) {

        if (size == 3) {
            this.applySubHeaderStyle();
        }

    }

    /**
     * Maps the divider code: 0 gives the default style, 1 the alternate style, 2 hides the
     * divider, and other values leave it as inflated.
     */
    private final void setOptionDivider(int alignment) {

        switch (alignment) {
            case 0:
                this.applyDividerDefault();
            default:
                break;

            case 1:
                this.applyDividerAlternate();
                break;

            case 2:
                this.hideDivider();
        }
    }

    /**
     * A resource id of 0, the attribute's fallback, hides the icon; a nonzero id sets the image
     * without changing the view's visibility.
     */
    private final void setIconRight(int iconRes) {

        ImageView list_section_header_right_image = (ImageView) this.findCachedView(R.id.list_section_header_right_image);
        if (iconRes != 0) {
            list_section_header_right_image.setImageResource(iconRes);
        } else {
            ViewExtensionsKt.hide(list_section_header_right_image);
        }

    }

    /**
     * 0 aligns the header text to the start, 1 centres it and 2 aligns it to the end; other codes
     * leave the gravity from the layout. START and END follow the layout direction, so start is
     * the right edge in a right-to-left locale.
     */
    private final void applyHeaderAlignment(int gravity) {

        switch (gravity) {
            case 0:
                this.alignHeaderStart();
            default:
                break;

            case 1:
                this.alignHeaderCenter();
                break;

            case 2:
                this.alignHeaderEnd();
        }
    }

    /**
     * Each header style method pairs a text appearance with a text colour; this one is the grey H6
     * look used for size code 0.
     */
    private final void applySmallHeaderStyle() {
        AppCompatTextView list_section_header_text = (AppCompatTextView) this.findCachedView(R.id.list_section_header_text);

        TextViewUtilsKt.setTextStyle(list_section_header_text, R.style.H6);
        TextViewUtilsKt.setColor(list_section_header_text, R.color.alligator_grey);

    }

    /**
     * The primary-coloured H3 look for size code 2.
     */
    private final void applyLargeHeaderStyle() {
        AppCompatTextView list_section_header_text = (AppCompatTextView) this.findCachedView(R.id.list_section_header_text);

        TextViewUtilsKt.setTextStyle(list_section_header_text, R.style.H3);
        TextViewUtilsKt.setColor(list_section_header_text, R.color.alligator_primary);

    }

    /**
     * The dark grey Body_3 look for the sub-header, chosen by sub-header size code 3.
     */
    private final void applySubHeaderStyle() {
        AppCompatTextView list_section_subheader_text = (AppCompatTextView) this.findCachedView(R.id.list_section_subheader_text);

        TextViewUtilsKt.setTextStyle(list_section_subheader_text, R.style.Body_3);
        TextViewUtilsKt.setColor(list_section_subheader_text, R.color.alligator_grey_dark);

    }

    /**
     * The primary-coloured Caption_2 look for header size code 1.
     */
    private final void applyCaptionHeaderStyle() {
        AppCompatTextView list_section_header_text = (AppCompatTextView) this.findCachedView(R.id.list_section_header_text);

        TextViewUtilsKt.setTextStyle(list_section_header_text, R.style.Caption_2);
        TextViewUtilsKt.setColor(list_section_header_text, R.color.alligator_primary);

    }

    /**
     * Loads the warning icon and the error colour from the context, then passes both with the
     * header text view to setTintedDrawable.
     */
    private final void applyWarningState() {

        Drawable icon = ContextCompat.getDrawable(this.getContext(), R.drawable.ic_warning);
        int color = ContextCompat.getColor(this.getContext(), R.color.alligator_utility_error);

        AppCompatTextView list_section_header_text = (AppCompatTextView) this.findCachedView(R.id.list_section_header_text);
        TextViewUtilsKt.setTintedDrawable(list_section_header_text, icon, color);
    }

    /**
     * Divider code 1 delegates styling to the divider view's own alternate style.
     */
    private final void applyDividerAlternate() {
        AtomDivider list_control_atom_divider = (AtomDivider) this.findCachedView(R.id.list_control_atom_divider);
        list_control_atom_divider.applyAlternateStyle();
    }

    private final void applyDividerDefault() {
        AtomDivider divider = (AtomDivider) this.findCachedView(R.id.list_control_atom_divider);
        divider.applyDefaultStyle();
    }

    private final void alignHeaderStart() {
        AppCompatTextView list_section_header_text = (AppCompatTextView) this.findCachedView(R.id.list_section_header_text);
        list_section_header_text.setGravity(GravityCompat.START);
    }

    private final void alignHeaderCenter() {
        AppCompatTextView list_section_header_text = (AppCompatTextView) this.findCachedView(R.id.list_section_header_text);
        list_section_header_text.setGravity(Gravity.CENTER);
    }

    private final void alignHeaderEnd() {
        AppCompatTextView list_section_header_text = (AppCompatTextView) this.findCachedView(R.id.list_section_header_text);
        list_section_header_text.setGravity(GravityCompat.END);
    }

    /**
     * Inflates before setupAttributes so the child views it looks up exist.
     */
    public ListSectionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.comp_list_section_header, this);
        this.setupAttributes(attrs);
    }

}

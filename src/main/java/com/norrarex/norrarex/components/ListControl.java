/*
 * Shows a selectable option row with a name and a formatted price; it can act as a checkbox, a
 * radio button or a plain row, and shows a count label and a delete icon while the option is
 * selected or counted. The constructor inflates the layout and applies XML attributes. Callers
 * then pass in lists of text views through setAddsTextViews or setLimitedSectionsTextViews, which
 * must happen before any method that reads those lists, or that method throws
 * UninitializedPropertyAccessException. The control adds its own name and price views to those
 * lists or removes them, and enables or disables every view they hold, so a state change here
 * reaches every view the caller put in the list. Child lookups are memoised by findCachedViewById.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.PriceFormatter;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ListControl extends LinearLayout {
    /**
     * Checkbox state kept by toggleCheckBox; the CheckBox is set from this field and never read
     * back into it.
     */
    private boolean checked;

    /**
     * setLimitedSectionsTextViews assigns the same caller-supplied list to both limited-section
     * fields, so they are two names for one list.
     */
    private ArrayList<AppCompatTextView> limitedSectionTextViews;
    private ArrayList<AppCompatTextView> limitedSectionPriceTextViews;
    /**
     * setAddsTextViews gives addsTextViews, addOnSectionTextViewListNotModified and
     * addOnPriceTextViews the same list object; a removal through one is seen through the other
     * two.
     */
    private ArrayList<AppCompatTextView> addsTextViews;
    private ArrayList<AppCompatTextView> addOnSectionTextViewListNotModified;
    private ArrayList<AppCompatTextView> addOnPriceTextViews;
    /**
     * Number of incrementQuantity calls since the last resetAddOns; starts at 0.
     */
    private int count;
    private HashMap viewCache;

    public ListControl(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        LinearLayout.inflate(context, R.layout.comp_list_control, this);
        setupAttributes(attributeSet);
    }

    /**
     * Hides the count label and delete icon; runs whenever the option is deselected or a selector
     * mode is set.
     */
    private final void hideTextAndDeleteIcon() {
        AppCompatTextView list_control_tv = (AppCompatTextView) findCachedViewById(R.id.list_control_tv);
        Intrinsics.checkNotNullExpressionValue(list_control_tv, "list_control_tv");
        ViewExtensionsKt.gone(list_control_tv);
        ImageButton list_control_delete_icon = (ImageButton) findCachedViewById(R.id.list_control_delete_icon);
        Intrinsics.checkNotNullExpressionValue(list_control_delete_icon, "list_control_delete_icon");
        ViewExtensionsKt.gone(list_control_delete_icon);
    }

    /**
     * Removes this row's name and price views from the add-on list; ArrayList.remove drops only
     * the first match and does nothing if the view is absent. Throws if setAddsTextViews has not
     * run.
     */
    private final void removeFromAddOns() {
        ArrayList<AppCompatTextView> arrayList = this.addsTextViews;
        if (arrayList != null) {
            arrayList.remove(getOptionNameTextView());
            ArrayList<AppCompatTextView> arrayList2 = this.addOnPriceTextViews;
            if (arrayList2 != null) {
                arrayList2.remove(getPriceTextView());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("addOnPriceTextViews");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("addsTextViews");
            throw null;
        }
    }

    private final AppCompatTextView getOptionNameTextView() {
        return (AppCompatTextView) findCachedViewById(R.id.list_control_name_text);
    }

    private final AppCompatTextView getPriceTextView() {
        return (AppCompatTextView) findCachedViewById(R.id.list_control_price_text);
    }

    /**
     * Disables both selectors whichever one is visible, so the unavailable state holds in every
     * mode.
     */
    private final void disableSelectors() {
        RadioButton list_control_rb = (RadioButton) findCachedViewById(R.id.list_control_rb);
        Intrinsics.checkNotNullExpressionValue(list_control_rb, "list_control_rb");
        list_control_rb.setEnabled(false);
        CheckBox list_control_cb = (CheckBox) findCachedViewById(R.id.list_control_cb);
        Intrinsics.checkNotNullExpressionValue(list_control_cb, "list_control_cb");
        list_control_cb.setEnabled(false);
    }

    private final void enableSelectors() {
        RadioButton list_control_rb = (RadioButton) findCachedViewById(R.id.list_control_rb);
        Intrinsics.checkNotNullExpressionValue(list_control_rb, "list_control_rb");
        list_control_rb.setEnabled(true);
        CheckBox list_control_cb = (CheckBox) findCachedViewById(R.id.list_control_cb);
        Intrinsics.checkNotNullExpressionValue(list_control_cb, "list_control_cb");
        list_control_cb.setEnabled(true);
    }

    /**
     * Checks both selectors, visible or not, and reveals the count label and delete icon.
     */
    private final void selectOption() {
        RadioButton list_control_rb = (RadioButton) findCachedViewById(R.id.list_control_rb);
        Intrinsics.checkNotNullExpressionValue(list_control_rb, "list_control_rb");
        list_control_rb.setChecked(true);
        CheckBox list_control_cb = (CheckBox) findCachedViewById(R.id.list_control_cb);
        Intrinsics.checkNotNullExpressionValue(list_control_cb, "list_control_cb");
        list_control_cb.setChecked(true);
        showTextAndDeleteIcon();
    }

    private final void deselectOption() {
        RadioButton list_control_rb = (RadioButton) findCachedViewById(R.id.list_control_rb);
        Intrinsics.checkNotNullExpressionValue(list_control_rb, "list_control_rb");
        list_control_rb.setChecked(false);
        CheckBox list_control_cb = (CheckBox) findCachedViewById(R.id.list_control_cb);
        Intrinsics.checkNotNullExpressionValue(list_control_cb, "list_control_cb");
        list_control_cb.setChecked(false);
        hideTextAndDeleteIcon();
    }

    /**
     * The selector mode is applied before the state, so state 0 can re-check the buttons that the
     * mode setter has just unchecked; in the reverse order the row would end up unchecked. Missing
     * attributes become 0, null or 0.0f, and a 0.0 price is not shown because setOptionPrice needs
     * a positive value.
     */
    private final void setupAttributes(AttributeSet attributeSet) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ListControl, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026           0, 0\n        )");
        int selector = obtainStyledAttributes.getInt(R.styleable.ListControl_option_selector, 0);
        int state = obtainStyledAttributes.getInt(R.styleable.ListControl_option_state, 0);
        String name = obtainStyledAttributes.getString(R.styleable.ListControl_option_name);
        float price = obtainStyledAttributes.getFloat(R.styleable.ListControl_option_price, 0.0f);
        String currency = obtainStyledAttributes.getString(R.styleable.ListControl_option_currency);
        setOptionName(name);
        setOptionPrice(Double.valueOf((double) price), currency, false);
        // selector 0 picks checkbox mode, 1 radio mode and 2 hides both selectors; any other value
        // keeps the inflated layout.
        if (selector != 0) {
            if (selector == 1) {
                setRadioButtonMode();
            } else if (selector == 2) {
                hideSelectors();
            }
        } else {
            setCheckBoxMode();
        }
        // state 0 selects, 1 deselects, and 2 only hides the count label and delete icon without
        // changing check marks; other values do nothing.
        if (state != 0) {
            if (state == 1) {
                deselectOption();
            } else if (state == 2) {
                hideTextAndDeleteIcon();
            }
        } else {
            selectOption();
        }
        // Recycled after every attribute has been copied out.
        obtainStyledAttributes.recycle();
    }

    private final void showTextAndDeleteIcon() {
        AppCompatTextView list_control_tv = (AppCompatTextView) findCachedViewById(R.id.list_control_tv);
        Intrinsics.checkNotNullExpressionValue(list_control_tv, "list_control_tv");
        ViewExtensionsKt.show(list_control_tv);
        ImageButton list_control_delete_icon = (ImageButton) findCachedViewById(R.id.list_control_delete_icon);
        Intrinsics.checkNotNullExpressionValue(list_control_delete_icon, "list_control_delete_icon");
        ViewExtensionsKt.show(list_control_delete_icon);
    }

    /**
     * Checks the given button and appends it to the caller's list, so the list holds selections
     * oldest first for unselectRadioButton. It works on any RadioButton, not only this row's.
     */
    public final void addRadioButtonToSelection(ArrayList<RadioButton> arrayList, RadioButton radioButton) {
        Intrinsics.checkNotNullParameter(arrayList, "radioButtonsSelected");
        Intrinsics.checkNotNullParameter(radioButton, "radioButton");
        radioButton.setChecked(true);
        arrayList.add(radioButton);
    }

    /**
     * The price becomes visible again only through setOptionPrice with a positive amount or
     * setItemOptionState(1), which both show it.
     */
    public final void hidePrice() {
        AppCompatTextView list_control_price_text = (AppCompatTextView) findCachedViewById(R.id.list_control_price_text);
        Intrinsics.checkNotNullExpressionValue(list_control_price_text, "list_control_price_text");
        ViewExtensionsKt.gone(list_control_price_text);
    }

    public final void hideDivider() {
        AtomDivider list_control_atom_divider = (AtomDivider) findCachedViewById(R.id.list_control_atom_divider);
        Intrinsics.checkNotNullExpressionValue(list_control_atom_divider, "list_control_atom_divider");
        ViewExtensionsKt.gone(list_control_atom_divider);
    }

    /**
     * Drops this row's name and price from the limited-section list; setLimitedSectionsTextViews
     * must have run first.
     */
    public final void removeFromLimitedSections() {
        ArrayList<AppCompatTextView> arrayList = this.limitedSectionTextViews;
        if (arrayList != null) {
            arrayList.remove(getOptionNameTextView());
            ArrayList<AppCompatTextView> arrayList2 = this.limitedSectionPriceTextViews;
            if (arrayList2 != null) {
                arrayList2.remove(getPriceTextView());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("limitedSectionPriceTextViews");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("limitedSectionTextViews");
            throw null;
        }
    }

    public final ImageButton getDeleteIcon() {
        ImageButton list_control_delete_icon = (ImageButton) findCachedViewById(R.id.list_control_delete_icon);
        Intrinsics.checkNotNullExpressionValue(list_control_delete_icon, "list_control_delete_icon");
        return list_control_delete_icon;
    }

    public final RadioButton getRadioButton() {
        RadioButton list_control_rb = (RadioButton) findCachedViewById(R.id.list_control_rb);
        Intrinsics.checkNotNullExpressionValue(list_control_rb, "list_control_rb");
        return list_control_rb;
    }

    /**
     * Disables every view in the add-on list, including any views the caller added from other
     * rows; since both fields hold one list, the second loop disables the same views again.
     */
    public final void disableAddOns() {
        ArrayList<AppCompatTextView> arrayList = this.addsTextViews;
        if (arrayList != null) {
            for (AppCompatTextView appCompatTextView : arrayList) {
                appCompatTextView.setEnabled(false);
            }
            ArrayList<AppCompatTextView> arrayList2 = this.addOnPriceTextViews;
            if (arrayList2 != null) {
                for (AppCompatTextView appCompatTextView2 : arrayList2) {
                    appCompatTextView2.setEnabled(false);
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("addOnPriceTextViews");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("addsTextViews");
        throw null;
    }

    /**
     * Flips the stored state, writes it to the CheckBox and returns it so the caller can keep its
     * count. Example: count 3, limit 3, checked false flips to true and is forced back to false,
     * so false is returned; with checked true the box unchecks whatever the count is.
     */
    public final boolean toggleCheckBox(int count, int limit) {
        boolean nowChecked = !this.checked;
        this.checked = nowChecked;
        // A toggle that would check the box stays unchecked when count equals limit
        if (count == limit && nowChecked) {
            this.checked = false;
        }
        CheckBox list_control_cb = (CheckBox) findCachedViewById(R.id.list_control_cb);
        Intrinsics.checkNotNullExpressionValue(list_control_cb, "list_control_cb");
        list_control_cb.setChecked(this.checked);
        return this.checked;
    }

    /**
     * Hides the radio button and count label and shows the checkbox unchecked; the stored checked
     * field keeps its value.
     */
    public final void setCheckBoxMode() {
        RadioButton list_control_rb = (RadioButton) findCachedViewById(R.id.list_control_rb);
        Intrinsics.checkNotNullExpressionValue(list_control_rb, "list_control_rb");
        ViewExtensionsKt.gone(list_control_rb);
        hideTextAndDeleteIcon();
        CheckBox list_control_cb = (CheckBox) findCachedViewById(R.id.list_control_cb);
        ViewExtensionsKt.show(list_control_cb);
        list_control_cb.setChecked(false);
    }

    /**
     * Limited-section counterpart of disableAddOns, with the same aliasing of both fields.
     */
    public final void disableLimitedSections() {
        ArrayList<AppCompatTextView> arrayList = this.limitedSectionTextViews;
        if (arrayList != null) {
            for (AppCompatTextView appCompatTextView : arrayList) {
                appCompatTextView.setEnabled(false);
            }
            ArrayList<AppCompatTextView> arrayList2 = this.limitedSectionPriceTextViews;
            if (arrayList2 != null) {
                for (AppCompatTextView appCompatTextView2 : arrayList2) {
                    appCompatTextView2.setEnabled(false);
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("limitedSectionPriceTextViews");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("limitedSectionTextViews");
        throw null;
    }

    /**
     * Plain-row mode: neither selector, count label nor delete icon stays visible.
     */
    public final void hideSelectors() {
        hideTextAndDeleteIcon();
        RadioButton list_control_rb = (RadioButton) findCachedViewById(R.id.list_control_rb);
        Intrinsics.checkNotNullExpressionValue(list_control_rb, "list_control_rb");
        ViewExtensionsKt.gone(list_control_rb);
        CheckBox list_control_cb = (CheckBox) findCachedViewById(R.id.list_control_cb);
        Intrinsics.checkNotNullExpressionValue(list_control_cb, "list_control_cb");
        ViewExtensionsKt.gone(list_control_cb);
    }

    /**
     * Adds one to count and writes it into the label through a format string; from 0 the label is
     * filled with 1. It also removes this row's views from the add-on list, and later increments
     * find them already gone, so the removal then does nothing.
     */
    public final void incrementQuantity() {
        this.count++;
        showTextAndDeleteIcon();
        final AppCompatTextView countText = (AppCompatTextView) findCachedViewById(R.id.list_control_tv);
        countText.setText(countText.getContext().getString(R.string.menu_x_placeholder_prepended, Integer.valueOf(this.count)));
        removeFromAddOns();
    }

    /**
     * Null, zero and negative prices leave the price view as it is, neither hidden nor cleared; a
     * positive price is shown and formatted with the currency and formatFlag.
     */
    public final void setOptionPrice(Double price, String currency, boolean formatFlag) {
        if (price != null) {
            double doubleValue = price.doubleValue();
            if (doubleValue > 0.0d) {
                AppCompatTextView list_control_price_text = (AppCompatTextView) findCachedViewById(R.id.list_control_price_text);
                ViewExtensionsKt.show(list_control_price_text);
                // mask 4 leaves the third argument at its default
                list_control_price_text.setText(PriceFormatter.formatAmount$default(currency, Double.valueOf(doubleValue), null, formatFlag, 4, null));
            }
        }
    }

    /**
     * Radio counterpart of setCheckBoxMode: the checkbox is hidden and the radio button is shown
     * unchecked.
     */
    public final void setRadioButtonMode() {
        CheckBox list_control_cb = (CheckBox) findCachedViewById(R.id.list_control_cb);
        Intrinsics.checkNotNullExpressionValue(list_control_cb, "list_control_cb");
        ViewExtensionsKt.gone(list_control_cb);
        hideTextAndDeleteIcon();
        RadioButton list_control_rb = (RadioButton) findCachedViewById(R.id.list_control_rb);
        ViewExtensionsKt.show(list_control_rb);
        list_control_rb.setChecked(false);
    }

    /**
     * Appends this row's name and then its price to the caller's list and keeps that same list in
     * all three add-on fields; no copy is made, so later changes the caller makes to the list show
     * up here.
     */
    public final void setAddsTextViews(ArrayList<AppCompatTextView> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "addOnSectionTextViews");
        arrayList.add(getOptionNameTextView());
        arrayList.add(getPriceTextView());
        this.addOnSectionTextViewListNotModified = arrayList;
        this.addsTextViews = arrayList;
        this.addOnPriceTextViews = arrayList;
    }

    /**
     * state 1 marks the option unavailable: the price shows the unavailable string in the error
     * colour, the name is struck through in grey, and both selectors are unchecked and disabled.
     * state 0 removes the strike-through, sets the name and price to the darkest grey and
     * re-enables the selectors; other values do nothing.
     */
    public final void setItemOptionState(int state) {
        if (state != 0) {
            if (state == 1) {
                final AppCompatTextView priceText = (AppCompatTextView) findCachedViewById(R.id.list_control_price_text);
                ViewExtensionsKt.show(priceText);
                priceText.setText(priceText.getContext().getString(R.string.menu_item_unavailable));
                TextViewUtilsKt.setColor(priceText, R.color.alligator_utility_error);
                AppCompatTextView list_control_name_text = (AppCompatTextView) findCachedViewById(R.id.list_control_name_text);
                TextViewUtilsKt.strikeThrough(list_control_name_text, true);
                TextViewUtilsKt.setColor(list_control_name_text, R.color.alligator_grey);
                deselectOption();
                disableSelectors();
                return;
            }
            return;
        }
        AppCompatTextView list_control_price_text = (AppCompatTextView) findCachedViewById(R.id.list_control_price_text);
        Intrinsics.checkNotNullExpressionValue(list_control_price_text, "list_control_price_text");
        TextViewUtilsKt.setColor(list_control_price_text, R.color.text_greyout_grey_darkest);
        AppCompatTextView list_control_name_text2 = (AppCompatTextView) findCachedViewById(R.id.list_control_name_text);
        TextViewUtilsKt.strikeThrough(list_control_name_text2, false);
        TextViewUtilsKt.setColor(list_control_name_text2, R.color.text_greyout_grey_darkest);
        enableSelectors();
    }

    /**
     * Adds this row's name and price, then stores the one list in both limited-section fields.
     */
    public final void setLimitedSectionsTextViews(ArrayList<AppCompatTextView> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "limitedSectionTextViews");
        arrayList.add(getOptionNameTextView());
        arrayList.add(getPriceTextView());
        this.limitedSectionTextViews = arrayList;
        this.limitedSectionPriceTextViews = arrayList;
    }

    /**
     * Null keeps the name untouched; otherwise the name view is shown and filled.
     */
    public final void setOptionName(String name) {
        if (name != null) {
            AppCompatTextView list_control_name_text = (AppCompatTextView) findCachedViewById(R.id.list_control_name_text);
            ViewExtensionsKt.show(list_control_name_text);
            list_control_name_text.setText(name);
        }
    }

    /**
     * Re-adds this row's name and price to the list, appending them even if they are already
     * there, then enables every view in it; the second loop covers the same list again because
     * both fields point to it.
     */
    public final void enableLimitedSections() {
        ArrayList<AppCompatTextView> arrayList = this.limitedSectionTextViews;
        if (arrayList != null) {
            arrayList.add(getOptionNameTextView());
            ArrayList<AppCompatTextView> arrayList2 = this.limitedSectionPriceTextViews;
            if (arrayList2 != null) {
                arrayList2.add(getPriceTextView());
                ArrayList<AppCompatTextView> arrayList3 = this.limitedSectionTextViews;
                if (arrayList3 != null) {
                    for (AppCompatTextView appCompatTextView : arrayList3) {
                        appCompatTextView.setEnabled(true);
                    }
                    ArrayList<AppCompatTextView> arrayList4 = this.limitedSectionPriceTextViews;
                    if (arrayList4 != null) {
                        for (AppCompatTextView appCompatTextView2 : arrayList4) {
                            appCompatTextView2.setEnabled(true);
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("limitedSectionPriceTextViews");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("limitedSectionTextViews");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("limitedSectionPriceTextViews");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("limitedSectionTextViews");
        throw null;
    }

    /**
     * Unchecks and removes the oldest entry at index 0; on an empty list CollectionsKt.first
     * throws NoSuchElementException.
     */
    public final void unselectRadioButton(ArrayList<RadioButton> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "radioButtonsSelected");
        CollectionsKt.first(arrayList).setChecked(false);
        arrayList.remove(0);
    }

    /**
     * Sets count back to 0, hides the label and delete icon, re-adds this row's name and price to
     * the add-on list, then shows and enables every view in it. The list read last is the same
     * object as addsTextViews, so it includes the views just added.
     */
    public final void resetAddOns() {
        this.count = 0;
        hideTextAndDeleteIcon();
        ArrayList<AppCompatTextView> arrayList = this.addsTextViews;
        if (arrayList != null) {
            arrayList.add(getOptionNameTextView());
            ArrayList<AppCompatTextView> arrayList2 = this.addOnPriceTextViews;
            if (arrayList2 != null) {
                arrayList2.add(getPriceTextView());
                ArrayList<AppCompatTextView> arrayList3 = this.addOnSectionTextViewListNotModified;
                if (arrayList3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addOnSectionTextViewListNotModified");
                    throw null;
                }
                for (AppCompatTextView appCompatTextView : arrayList3) {
                    ViewExtensionsKt.show(appCompatTextView);
                    appCompatTextView.setEnabled(true);
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("addOnPriceTextViews");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("addsTextViews");
        throw null;
    }

    /**
     * The first lookup of an id runs findViewById and stores the result; a stored null is treated
     * as a miss and searched again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }
}

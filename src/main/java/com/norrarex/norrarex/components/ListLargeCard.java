/*
 * A card view that inflates its own layout and fills an image, title, description and button from
 * XML attributes when it is built. The constructor inflates the layout first. Then setupAttributes
 * reads the styled attributes and calls the same public setters and hide methods that code can
 * call later. Every child lookup goes through findCachedView, so repeated setter calls reuse the
 * view found the first time. Empty or blank description and button text hide those views, and the
 * setters show them again before writing text.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ListLargeCard extends ConstraintLayout {

    /**
     * Maps a child view id, boxed as Integer, to the view found for it, and is created on the
     * first lookup. A missing id stores null, so later calls for it search the hierarchy again.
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

        Resources.Theme theme = this.getContext().getTheme();
        int[] styleable = R.styleable.ListLargeCard;
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, styleable, 0, 0);

        // -1 is the fallback when the attribute is absent, and the check below treats it as no
        // image and hides the image view.
        int image = typedArray.getResourceId(R.styleable.ListLargeCard_large_card_image, -1);
        String title = typedArray.getString(R.styleable.ListLargeCard_large_card_title);
        String description = typedArray.getString(R.styleable.ListLargeCard_large_card_description);
        String button = typedArray.getString(R.styleable.ListLargeCard_large_card_button_text);

        if (image != -1) {
            this.setImageResource(image);
        } else {
            hideImage();
        }


        // A null title leaves whatever text the inflated layout already holds.
        if (title != null) {
            this.setTitle(title);
        }


        boolean descriptionMissing;
        boolean buttonMissing;
        // Null and blank text count as missing alike: a description of three spaces hides the view
        // just as an absent one does.
        if (description != null && !StringsKt.isBlank(description)) {
            descriptionMissing = false;
        } else {
            descriptionMissing = true;
        }

        if (descriptionMissing) {
            this.hideDescription();
        } else {
            this.setDescription(description);
        }


        // The button follows the same null-or-blank rule as the description.
        if (!(button == null || StringsKt.isBlank(button))) {
            buttonMissing = false;
        } else {
            buttonMissing = true;
        }


        if (buttonMissing) {
            this.hideButton();
        } else {
            this.setButtonText(button);
        }

    }

    public final void hideButton() {
        Button list_large_card_button = (Button) this.findCachedView(R.id.list_large_card_button);
        ViewExtensionsKt.hide(list_large_card_button);
    }

    private final void hideImage() {
        ImageView list_large_card_iv = (ImageView) this.findCachedView(R.id.list_large_card_iv);
        ViewExtensionsKt.hide(list_large_card_iv);
    }

    public final void hideDescription() {
        TextView list_large_card_description = (TextView) this.findCachedView(R.id.list_large_card_description);
        ViewExtensionsKt.hide(list_large_card_description);
    }

    /**
     * Shows the description before writing, so text set after setup has hidden an empty
     * description still becomes visible.
     */
    public final void setDescription(String descriptionText) {

        this.showDescription();
        TextView list_large_card_description = (TextView) this.findCachedView(R.id.list_large_card_description);
        list_large_card_description.setText(descriptionText);

    }

    public final void setButtonText(String buttonText) {

        this.showButton();
        Button list_large_card_button = (Button) this.findCachedView(R.id.list_large_card_button);
        list_large_card_button.setText(buttonText);

    }

    public final void showButton() {
        Button list_large_card_button = (Button) this.findCachedView(R.id.list_large_card_button);
        ViewExtensionsKt.show(list_large_card_button);
    }

    public final void showDescription() {
        TextView list_large_card_description = (TextView) this.findCachedView(R.id.list_large_card_description);
        ViewExtensionsKt.show(list_large_card_description);
    }

    public final void setTitle(String titleText) {

        TextView list_large_card_title = (TextView) this.findCachedView(R.id.list_large_card_title);
        list_large_card_title.setText(titleText);

    }

    /**
     * Makes the image view visible, then loads the drawable through AppCompatResources from the
     * card's context, which also resolves vector drawables on older platform versions.
     */
    public final void setImageResource(int iconImage) {

        ImageView list_large_card_iv = (ImageView) this.findCachedView(R.id.list_large_card_iv);
        ViewExtensionsKt.show(list_large_card_iv);
        ((ImageView) this.findCachedView(R.id.list_large_card_iv)).setImageDrawable(AppCompatResources.getDrawable(this.getContext(), iconImage));

    }

    /**
     * Wraps the Kotlin function in a ButtonClickListener and sets it on the button, replacing any
     * listener set before.
     */
    public final void setButtonClickListener(Function0<Unit> listener) {

        ((Button) this.findCachedView(R.id.list_large_card_button)).setOnClickListener(new ButtonClickListener(listener));

    }

    /**
     * Inflation must come first: setupAttributes looks up child views by id, and before inflate
     * the card has no children to find.
     */
    public ListLargeCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.comp_list_large_card, this);
        this.setupAttributes(attrs);
    }
}

package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
* Component to inflate the comp_item_card layout with various parameters
*/
public final class ItemCard extends CardView {
	/**
	 * The footer label that setFooterSize made visible. It is null only before setupAttributes
	 * runs, and the footer setters do nothing while it is null.
	 */
	private TextView footerView;
	private HashMap<Integer, View> viewCache;
	
	public ItemCard(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		inflate(context, R.layout.comp_item_card, this);
		this.setupAttributes(attributeSet);
	}

/** Hide the progress bar **/
	private final void hideProgressBar() {
		ProgressBar progressBar = (ProgressBar)this.findViewCached(R.id.item_card_progress_bar);
		ViewExtensionsKt.gone(progressBar);
	}

/** Show the progress bar **/
	private final void showProgressBar() {
		ProgressBar progressBar = (ProgressBar)this.findViewCached(R.id.item_card_progress_bar);
		ViewExtensionsKt.show(progressBar);
	}

/**
* Sets the card background
*
* @param a1 drawable resource ID used for the background
*/
	private final void setLayoutBackground(
final int a1
	) {
		Drawable drawableCompat2;
		// The background goes on the inner item_card_container, not on this CardView itself.
		CardView cardView = (CardView)this.findViewCached(R.id.item_card_container);
		drawableCompat2 = ContextExtensionsKt.getDrawableCompat2(this.getContext(), a1);
		cardView.setBackground(drawableCompat2);
	}
	
	private final void setupAttributes(AttributeSet a1) {
		TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(a1, R.styleable.ItemCard, 0, 0);
		// -1 marks an absent layoutBackground, in which case the layout's background stays.
		int n = typedArray.getResourceId(R.styleable.ItemCard_layoutBackground, -1);
		String string = typedArray.getString(R.styleable.ItemCard_titleText);
		String string2 = typedArray.getString(R.styleable.ItemCard_footerText);
		int int1 = typedArray.getInt(R.styleable.ItemCard_footerSize, 0);
		boolean b = typedArray.getBoolean(R.styleable.ItemCard_hasProgressBar, false);
		if (n != -1) {
			this.setLayoutBackground(n);
		}
		if (string != null) {
			this.setTitle(string);
		}
		// Must run before setFooterText so the text goes to the label that will be shown. Without
		// footerSize the value is 0, the small footer.
		this.setFooterSize(int1);
		if (string2 != null) {
			this.setFooterText(string2);
		}
		// The progress bar is hidden unless hasProgressBar is true. setProgress does not show it
		// again.
		if (b) {
			this.showProgressBar();
		}
		else {
			this.hideProgressBar();
		}
	}
	
	/** Looks up a child view by id, caching the result **/
	public View findViewCached(int layoutResID) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(layoutResID);
        // A null lookup is stored but still reads back as null, so a missing id is searched again
        // on every call.
        if (view == null) {
            view = findViewById(layoutResID);
            this.viewCache.put(layoutResID, view);
        }
        return view;
    }	

/**
* Colours the footer text: white when highlighted, the error colour otherwise
*
* @param b whether the footer is highlighted
*/
	public void setFooterHighlighted(
boolean b
) {
	// Colours only the current footer. The hidden footer keeps its colour.
	TextView footer = this.footerView;
	if (footer != null) {
		if (b) {
			footer.setTextColor(ViewExtensionsKt.getColor(footer, R.color.white));
		}
		else {
			footer.setTextColor(ViewExtensionsKt.getColor(footer, R.color.alligator_utility_error));
		}
	}
}
	
/**
* Picks the footer label used for the footer text
*
* @param n 0 for the small footer, any other value for the medium one
*/
	private final void setFooterSize(
final int n
	) {
		// Any non-zero value, not just 1, selects the medium footer.
		if ((n != 0)) {
			this.footerView = (AppCompatTextView) this.findViewCached(R.id.item_card_footer_medium);
			ViewExtensionsKt.show((AppCompatTextView) this.findViewCached(R.id.item_card_footer_medium));
			ViewExtensionsKt.gone((AppCompatTextView) this.findViewCached(R.id.item_card_footer_small));
		}
		else {
			this.footerView = (AppCompatTextView) this.findViewCached(R.id.item_card_footer_small);
			ViewExtensionsKt.show((AppCompatTextView) this.findViewCached(R.id.item_card_footer_small));
			ViewExtensionsKt.gone((AppCompatTextView) this.findViewCached(R.id.item_card_footer_medium));
		}
	}
	
/**
* Sets the footer text
*
* @param s text for the footer label
*/
	public void setFooterText(String s) {
		TextView footer = this.footerView;
		if (footer != null) {
			footer.setText(s);
		}
	}
	
	public void setOnItemCardClickListener(Function0<Unit> l) {
		
		((CardView) this.findViewCached(R.id.item_card_container))
		.setOnClickListener(new com.norrarex.norrarex.components.ItemCardClickListener(l));
	}
	
/**
* Sets the progress bar's progress and maximum
*
* @param n current progress
* @param n2 maximum progress
*/
	public void setProgress(int n, int n2) {
		ProgressBar progressBar = (ProgressBar)this.findViewCached(R.id.item_card_progress_bar);
		// The maximum is set first because ProgressBar clamps progress to the current maximum.
		// With max 100, progress 150 would become 100 before max rose to 200.
		progressBar.setMax(n2);
		ProgressBar progressBar2 = (ProgressBar)this.findViewCached(R.id.item_card_progress_bar);
		progressBar2.setProgress(n);
	}
	
/**
* Sets the title
*
* @param s text for the title
*/
	public void setTitle(String s) {
		((AppCompatTextView)this.findViewCached(R.id.item_card_title)).setText(s);
	}
	
}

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
* Component to inflate the comp_list_add_on layout with various parameters
*/
public final class ListAddOnTextButton extends ConstraintLayout {
	private HashMap<Integer, View> viewCache;
	
	public ListAddOnTextButton(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		inflate(context, R.layout.comp_list_add_on, this);
		this.setupAttributes(attributeSet);
	}
	
/**
* Styles the divider
*
*@param n divider type: 0 margin divider, 1 full divider, 2 no divider
*/
	private final void setDivider(
final int n
	) {
		// Values outside 0 to 2 match no case and leave the divider as the layout defines it. An
		// absent attribute gives 0, the margin divider.
		switch (n) {
			case 2: {
			this.hideAllDividers();
			break;
			}
			case 1: {
			this.showFullDivider();
			break;
			}
			case 0: {
			this.showMarginDivider();
			break;
			}
		}
	}
	
	private final void setupAttributes(AttributeSet a1) {
		
		TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(a1, R.styleable.ListAddOn, 0, 0);
		try {
			String string = typedArray.getString(R.styleable.ListAddOn_add_on_label);
			int int1 = typedArray.getInt(R.styleable.ListAddOn_add_on_divider, 0);
			// The label is underlined before its text is set. An absent add_on_label passes null,
			// which TextView shows as empty text.
			this.underlineLabel();
			this.setText(string);
			this.setDivider(int1);
		}
		finally {
			// Recycled in finally, so a throwing setter still releases the TypedArray.
			typedArray.recycle();
		}
	}
	
	private final void hideAllDividers() {
		((AtomDivider) this.findViewCached(R.id.list_add_on_divider)).hideAllDividers();
	}
	
	private final void showFullDivider() {
		((AtomDivider) this.findViewCached(R.id.list_add_on_divider)).showFullDivider();
	}
	
	private final void showMarginDivider() {
		((AtomDivider) this.findViewCached(R.id.list_add_on_divider)).showMarginDivider();
	}
	
	private final void underlineLabel() {
		TextViewUtilsKt.underlineFullText((AppCompatTextView) this.findViewCached(R.id.list_add_on_label));
	}
	
/**
* Sets the click listener of the whole row
*
*@param aVar called when the row is clicked
*/
	public final void setClickListener(final Function0<Unit> aVar) {
		((ConstraintLayout) this.findViewCached(R.id.list_add_on_root))
		.setOnClickListener(new com.norrarex.norrarex.components.ListAddOnTextButtonClickListener(aVar));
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
* Styles the label
*
*@param s text on the button
*/
	public final void setText(final String s) {
		((AppCompatTextView) this.findViewCached(R.id.list_add_on_label)).setText(s);
	}
	
}

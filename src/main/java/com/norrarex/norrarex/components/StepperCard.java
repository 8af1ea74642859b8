/*
 * A card that inflates comp_stepper_card, which holds a top text, a nested Stepper and an optional
 * bottom button, and sets them up from the StepperCard attributes. Quantity text, the enable state
 * and minus/plus clicks are forwarded to the nested Stepper. A minus function is wrapped in
 * StepperCardMinusClickListener, then wrapped again by Stepper in StepperLeftClickListener. A tap
 * on the left button therefore runs that listener, then the minus wrapper, then the caller's
 * function. Child views come from findCachedView and its shared id map.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StepperCard extends LinearLayout {
	private HashMap viewCache;

	public StepperCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(attrs, "attrs");
		LinearLayout.inflate(context, R.layout.comp_stepper_card, this);
		this.setupAttributes(attrs);
	}

	/**
	 * Reads the same cached button twice and ORs bit 8 into its current paint flags. Flags that
	 * were already set are kept, and a second call changes nothing.
	 */
	private final void underlineBottomButton() {
		AppCompatButton button = (AppCompatButton) this.findCachedView(R.id.stepper_card_bottom_button);
		Intrinsics.checkNotNullExpressionValue(button, "stepper_card_bottom_button");
		AppCompatButton sameButton = (AppCompatButton) this.findCachedView(R.id.stepper_card_bottom_button);
		Intrinsics.checkNotNullExpressionValue(sameButton, "stepper_card_bottom_button");
		button.setPaintFlags(sameButton.getPaintFlags() | 8);
	}

	/**
	 * Null leaves the button untouched; otherwise it is shown and given the text, though
	 * setupAttributes may hide it again right after.
	 */
	private final void setBottomText(String text) {
		if (text != null) {
			AppCompatButton button = (AppCompatButton) this.findCachedView(R.id.stepper_card_bottom_button);
			Intrinsics.checkNotNullExpressionValue(button, "stepper_card_bottom_button");
			ViewExtensionsKt.show(button);
			button = (AppCompatButton) this.findCachedView(R.id.stepper_card_bottom_button);
			Intrinsics.checkNotNullExpressionValue(button, "stepper_card_bottom_button");
			button.setText(text);
		}

	}

	/**
	 * Shows and fills the top text only when a value is given; null keeps the layout's text and
	 * visibility.
	 */
	private final void setTopText(String text) {
		if (text != null) {
			AppCompatTextView topText = (AppCompatTextView) this.findCachedView(R.id.stepper_card_top_text);
			Intrinsics.checkNotNullExpressionValue(topText, "stepper_card_top_text");
			ViewExtensionsKt.show(topText);
			topText = (AppCompatTextView) this.findCachedView(R.id.stepper_card_top_text);
			Intrinsics.checkNotNullExpressionValue(topText, "stepper_card_top_text");
			topText.setText(text);
		}

	}

	/**
	 * The bottom button's visibility is decided by stepper_item_state after setBottomText has run,
	 * so the state wins. With state 0 (the default) and bottom text set, the button gets the text
	 * and is shown, then set to gone. With state 1 it is shown and underlined.
	 */
	private final void setupAttributes(AttributeSet set) {
		Context context = this.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		TypedArray array = context.getTheme().obtainStyledAttributes(set, R.styleable.StepperCard, 0, 0);
		Intrinsics.checkNotNullExpressionValue(array, "context.theme.obtainStyl\u2026           0, 0\n        )");
		String topText = array.getString(R.styleable.StepperCard_stepper_top_text);
		String bottomText = array.getString(R.styleable.StepperCard_stepper_bottom_text);
		int itemState = array.getInt(R.styleable.StepperCard_stepper_item_state, 0);
		this.setTopText(topText);
		this.setBottomText(bottomText);
		if (itemState != 1) {
			AppCompatButton button = (AppCompatButton) this.findCachedView(R.id.stepper_card_bottom_button);
			Intrinsics.checkNotNullExpressionValue(button, "stepper_card_bottom_button");
			ViewExtensionsKt.gone(button);
		} else {
			this.showBottomButton();
		}

		// Recycled only after all three values have been read and applied.
		array.recycle();
	}

	public final void setBottomButtonOnClickListener(Function0<Unit> listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		((AppCompatButton) this.findCachedView(R.id.stepper_card_bottom_button)).setOnClickListener(new StepperCardBottomClickListener(listener));
	}

	/**
	 * The wrapped function is what Stepper attaches to its left button.
	 */
	public final void setMinusIconOnClickListener(final Function0<Unit> listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		((Stepper) this.findCachedView(R.id.stepper_card_stepper_control)).setStepperLeftIconOnClickListener(new StepperCardMinusClickListener(listener));
	}

	/**
	 * Same wrapping for plus, attached to the stepper's right button.
	 */
	public final void setPlusIconOnClickListener(final Function0<Unit> listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		((Stepper) this.findCachedView(R.id.stepper_card_stepper_control)).setStepperRightIconOnClickListener(new StepperCardPlusClickListener(listener));
	}

	public final void setQuantityText(String text) {
		((Stepper) this.findCachedView(R.id.stepper_card_stepper_control)).setQuantityText(text);
	}

	/**
	 * Affects only the stepper's left button; the right button keeps its state.
	 */
	public final void setStepperEnabled(boolean enabled) {
		((Stepper) this.findCachedView(R.id.stepper_card_stepper_control)).setLeftIconEnabled(enabled);
	}

	/**
	 * Shows the button and then underlines it; setupAttributes uses this path for state 1.
	 */
	public final void showBottomButton() {
		AppCompatButton button = (AppCompatButton) this.findCachedView(R.id.stepper_card_bottom_button);
		Intrinsics.checkNotNullExpressionValue(button, "stepper_card_bottom_button");
		ViewExtensionsKt.show(button);
		this.underlineBottomButton();
	}

	/**
	 * States 0 and 1 disable the stepper's left button; any other value, such as 2 or -1, enables
	 * it.
	 */
	public final void updateControlsForState(int state) {
		if (state != 0 && state != 1) {
			this.setStepperEnabled(true);
		} else {
			this.setStepperEnabled(false);
		}

	}

	// Looks up a child view by id once and caches it.
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(id);
		// A null result is cached as null and looked up again on the next call, because get cannot
		// tell it apart from a missing entry.
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}
		return view;
	}
}

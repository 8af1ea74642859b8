/*
 * Inflates comp_stepper to get a left IconButton, a right IconButton and a quantity text, then
 * sets the quantity from the stepper_quantity attribute. Children are found through findCachedView
 * and its shared id map. Click handlers are Kotlin functions wrapped in StepperLeftClickListener
 * or StepperRightClickListener. Only the left button can be enabled or disabled from here.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.button.IconButton;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Stepper extends LinearLayout {
	private HashMap viewCache;

	public Stepper(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(attrs, "attrs");
		// Inflation must come before setupAttributes, because setQuantityText finds the quantity
		// view by id.
		LinearLayout.inflate(context, R.layout.comp_stepper, this);
		this.setupAttributes(attrs);
	}

	private final void setupAttributes(AttributeSet set) {
		Context context = this.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		TypedArray array = context.getTheme().obtainStyledAttributes(set, R.styleable.Stepper, 0, 0);
		Intrinsics.checkNotNullExpressionValue(array, "context.theme.obtainStyl\u2026           0, 0\n        )");
		this.setQuantityText(array.getString(R.styleable.Stepper_stepper_quantity));
		// Recycled right after its one read, since the array must not be used afterwards.
		array.recycle();
	}

	/**
	 * Only the left button has an enable switch; StepperCard sets it through setStepperEnabled.
	 */
	public final void setLeftIconEnabled(boolean enabled) {
		((IconButton) this.findCachedView(R.id.stepper_left_image)).setIconEnabled(enabled);
	}

	/**
	 * Null keeps the current text, which is what happens when stepper_quantity is unset.
	 */
	public final void setQuantityText(String text) {
		if (text != null) {
			TextView quantityText = (AppCompatTextView) this.findCachedView(R.id.stepper_quantity_text);
			Intrinsics.checkNotNullExpressionValue(quantityText, "stepper_quantity_text");
			quantityText.setText(text);
		}

	}

	public final void setStepperLeftIconOnClickListener(Function0<Unit> listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		((IconButton) this.findCachedView(R.id.stepper_left_image)).setOnClickListener(new StepperLeftClickListener(listener));
	}

	public final void setStepperRightIconOnClickListener(Function0<Unit> listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		((IconButton) this.findCachedView(R.id.stepper_right_image)).setOnClickListener(new StepperRightClickListener(listener));
	}

	// Looks up a child view by id once and caches it.
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(id);
		// A null result is stored too, but it looks the same as no entry, so a missing id is
		// searched again on every call.
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}
		return view;
	}
}

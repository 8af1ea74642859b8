/*
 * Adapts a Kotlin no-argument function to View.OnClickListener for the card's bottom button; a
 * click calls it once.
 */
package com.norrarex.norrarex.components;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class StepperCardBottomClickListener implements View.OnClickListener {
	final Function0 listener;

	StepperCardBottomClickListener(Function0 listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		this.listener.invoke();
	}
}

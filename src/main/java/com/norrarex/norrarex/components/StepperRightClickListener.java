/*
 * Adapts a Kotlin function to View.OnClickListener for the stepper's right button; each click
 * calls it once, ignoring the view.
 */
package com.norrarex.norrarex.components;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class StepperRightClickListener implements View.OnClickListener {
	final Function0 listener;

	StepperRightClickListener(Function0 listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		this.listener.invoke();
	}
}

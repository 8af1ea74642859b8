/*
 * Wraps a Kotlin function as another zero-arity Function0. invoke calls the wrapped function and
 * returns Unit.INSTANCE, and Stepper attaches it to its right button.
 */
package com.norrarex.norrarex.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StepperCardPlusClickListener extends Lambda implements Function0 {
	final Function0 listener;

	StepperCardPlusClickListener(Function0 listener) {
		super(0);
		this.listener = listener;
	}

	public final void invokeAction() {
		this.listener.invoke();
	}

	@Override
	public Object invoke() {
		this.invokeAction();
		return Unit.INSTANCE;
	}
}

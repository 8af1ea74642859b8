/*
 * Provides one shared zero-argument Kotlin function that does nothing and returns Unit, for dialog
 * actions that need no behaviour.
 */
package com.norrarex.norrarex.retailer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyDialogAction extends Lambda<Unit> implements Function0<Unit> {
	public static final EmptyDialogAction INSTANCE = new EmptyDialogAction();

	// Does nothing when the action is triggered.
	@Override
	public Unit invoke() {
		return Unit.INSTANCE;
	}

	EmptyDialogAction() {
		super(0);
	}
}

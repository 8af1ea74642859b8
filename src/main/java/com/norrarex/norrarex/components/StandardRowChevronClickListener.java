/*
 * Adapts a Kotlin no-argument function to View.OnClickListener; each click calls it once and
 * ignores the clicked view.
 */
package com.norrarex.norrarex.components;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class StandardRowChevronClickListener implements View.OnClickListener {
	final Function0 listener;

	StandardRowChevronClickListener(Function0 listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		this.listener.invoke();
	}
}

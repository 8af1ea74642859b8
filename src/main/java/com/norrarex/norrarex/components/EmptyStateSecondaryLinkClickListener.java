/*
 * Wraps a Kotlin no-argument function as the click listener for EmptyState's secondary link
 * button, invoking it on each click.
 */
package com.norrarex.norrarex.components;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class EmptyStateSecondaryLinkClickListener implements View.OnClickListener {
	final Function0 listener;

	EmptyStateSecondaryLinkClickListener(final Function0 aVar) {
		this.listener = aVar;
	}

	@Override
	public final void onClick(View view) {
		this.listener.invoke();
	}
}

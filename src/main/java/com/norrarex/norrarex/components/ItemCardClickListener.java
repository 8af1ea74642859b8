package com.norrarex.norrarex.components;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Wraps a Kotlin no-argument function as ItemCard's container click listener, invoking it on every
 * click.
 */
final class ItemCardClickListener implements View.OnClickListener {
	final Function0 listener;
	ItemCardClickListener(final Function0 aVar) {
		this.listener = aVar;
	}
	
	@Override
	public final void onClick(View view) {
		this.listener.invoke();
	}
}

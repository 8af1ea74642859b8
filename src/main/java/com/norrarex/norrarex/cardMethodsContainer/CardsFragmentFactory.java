/*
 * Zero-argument function given to lazy in the activity; each invoke builds a new fragment, so only
 * the lazy wrapper keeps it to one instance.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CardsFragmentFactory extends Lambda<CardsContainerFragment> implements Function0<CardsContainerFragment> {

	public static final CardsFragmentFactory INSTANCE = new CardsFragmentFactory();

	CardsFragmentFactory() {
		super(0);
	}

	public final CardsContainerFragment invoke() {
		return new CardsContainerFragment();
	}
}

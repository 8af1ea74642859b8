/*
 * Lottie value callback for the accent colour: each call to getValue returns the PorterDuff filter
 * fixed at construction, whatever frame info is passed.
 */
package com.norrarex.norrarex.app_tutorial;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

final class AccentFilterCallback<T> implements SimpleLottieValueCallback<ColorFilter> {

	@Override
	public final ColorFilter getValue(LottieFrameInfo<ColorFilter> it) {
		return this.filter;
	}

	AccentFilterCallback(PorterDuffColorFilter filter) {
		this.filter = filter;
	}

	private final PorterDuffColorFilter filter;
}

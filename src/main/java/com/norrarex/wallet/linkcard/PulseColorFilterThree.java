/*
 * Lottie value callback that returns the same PorterDuff filter for every frame and ignores
 * frameInfo, so the burst shape keeps one constant tint for the whole animation.
 */
package com.norrarex.wallet.linkcard;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

final class PulseColorFilterThree<T> implements SimpleLottieValueCallback<ColorFilter> {

    final PorterDuffColorFilter colorFilter;

    PulseColorFilterThree(PorterDuffColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public final ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {

        return this.colorFilter;

    }

}

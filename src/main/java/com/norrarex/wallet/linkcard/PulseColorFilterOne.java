/*
 * Lottie value callback that returns the same PorterDuff filter for every frame and ignores
 * frameInfo, so the first pulse fill keeps one constant tint for the whole animation.
 */
package com.norrarex.wallet.linkcard;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

final class PulseColorFilterOne<T> implements SimpleLottieValueCallback<ColorFilter> {

    final PorterDuffColorFilter colorFilter;

    PulseColorFilterOne(PorterDuffColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public final ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {

        return this.colorFilter;

    }

}

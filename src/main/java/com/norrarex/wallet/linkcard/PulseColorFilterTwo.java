/*
 * Lottie value callback that returns the same PorterDuff filter for every frame and ignores
 * frameInfo, so the second pulse fill keeps one constant tint for the whole animation.
 */
package com.norrarex.wallet.linkcard;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

final class PulseColorFilterTwo<T> implements SimpleLottieValueCallback<ColorFilter> {

    final PorterDuffColorFilter colorFilter;

    PulseColorFilterTwo(PorterDuffColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public final ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {

        return this.colorFilter;

    }

}

/*
 * Lottie value callback that returns one fixed colour integer on every frame, so the animation is
 * tinted uniformly.
 */
package com.norrarex.norrarex.ui.activities;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

final class ConstantValue<T> implements SimpleLottieValueCallback<Integer> {

    final int value;

    @Override
    public final Integer getValue(LottieFrameInfo<Integer> frame){
        return value;
    }

    ConstantValue(int value){
        this.value = value;
    }

}

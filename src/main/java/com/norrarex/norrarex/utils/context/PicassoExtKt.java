package com.norrarex.norrarex.utils.context;

import android.os.Build;

import com.squareup.picasso.RequestCreator;

public final class PicassoExtKt {
    /**
     * Sets the error image, but only when the Android SDK is 21 or up.
     *
     * @param $this$errorAfterSDKv21 A Picasso {@link RequestCreator}, returned after the update.
     * @param errorResId A valid drawable resource or vector resource id for the error image.
     */
    public static final RequestCreator setErrorIfSdkAtLeast21(RequestCreator $this$errorAfterSDKv21, int errorResId) {
        // Below API 21 the request is returned without this call. Either way the same
        // RequestCreator comes back for chaining, so callers must not rely on an error image being
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            $this$errorAfterSDKv21.error(errorResId);
        }
        return $this$errorAfterSDKv21;
    }

    /**
     * Sets the loading placeholder, but only when the Android SDK is 21 or up.
     *
     * @param $this$placeholderAfterSDKv21 A Picasso {@link RequestCreator}, returned after the update.
     * @param placeholderResId A valid drawable resource or vector resource id for the loading image.
     */
    public static final RequestCreator setPlaceholderIfSdkAtLeast21(RequestCreator $this$placeholderAfterSDKv21, int placeholderResId) {
        // Below API 21 the request is returned without this call, so the placeholder is never
        // applied there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            $this$placeholderAfterSDKv21.placeholder(placeholderResId);
        }
        return $this$placeholderAfterSDKv21;
    }
}

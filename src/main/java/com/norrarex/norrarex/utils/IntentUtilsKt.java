/*
 * Static helpers that read two optional extras from an Intent: a boolean flag and a URL string.
 * Each helper returns a default (false or null) when the extras bundle or the key is absent.
 */
package com.norrarex.norrarex.utils;

import android.content.Intent;
import android.os.Bundle;

public final class IntentUtilsKt {
    public static final boolean getShowSignUpTutorial(Intent $this$showSignUpTutorial) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$showSignUpTutorial, "$this$getShowSignUpTutorial");
        Bundle extra = $this$showSignUpTutorial.getExtras();
        // Bundle.getBoolean also returns false when the key is missing, so a missing bundle and a
        // missing key give the same answer.
        if (extra != null) {
            return extra.getBoolean("signup_tutorial");
        }
        return false;
    }

    public static final String getShopOnlineUrl(Intent $this$getShopOnlineUrl) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$getShopOnlineUrl, "$this$getShopOnlineUrl");
        String result = null;
        Bundle extra = $this$getShopOnlineUrl.getExtras();
        if (extra != null) {
            Bundle extra2 = $this$getShopOnlineUrl.getExtras();
            // The string is returned only when the extra exists and is non-null. Otherwise the
            // method leaves result as null.
            if ((extra2 != null ? extra2.getString("phone_verification_shop_online_url") : null) != null) {
                result = $this$getShopOnlineUrl.getStringExtra("phone_verification_shop_online_url");
            }
        }
        return result;
    }
}

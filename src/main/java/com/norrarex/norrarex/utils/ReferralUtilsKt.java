/*
 * Decides whether a banner item is an Announcement whose call-to-action link begins with "refer".
 */
package com.norrarex.norrarex.utils;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.BannerItem;

public final class ReferralUtilsKt {
    public static final boolean isDeeplinkReferral(BannerItem $this$isDeeplinkReferral) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$isDeeplinkReferral, "$this$isDeeplinkReferral");
        if ($this$isDeeplinkReferral instanceof Announcement) {
            String callToActionLink = ((Announcement) $this$isDeeplinkReferral).getCallToActionLink();
            // The prefix test is case-sensitive, so "referral/x" matches and "Refer/x" does not. A
            // null link and any banner that is not an Announcement both give false.
            if (callToActionLink != null && kotlin.text.StringsKt.startsWith(callToActionLink, "refer", false)) {
                return true;
            }
        }
        return false;
    }
}

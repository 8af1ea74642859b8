/*
 * Declares what a referral row can display: background, icon, title, and the referral itself.
 */
package com.norrarex.activityfeed.view;

import com.norrarex.lib.io.model.yoyo.ReferralPayload;

public interface ReferralItemView {

    void setBackground(int backgroundRes);

    void setIcon(int iconRes);

    void setTitle(String title);

    /**
     * showMessage is a boxed Boolean, so callers can pass null.
     */
    void showReferral(ReferralPayload referralPayload, Boolean showMessage);
}

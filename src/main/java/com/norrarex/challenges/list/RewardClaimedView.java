/*
 * Calls that a claimed-reward row accepts: icons, subtitle variants, title, background, and click
 * handling by list position.
 */
package com.norrarex.challenges.list;

import java.util.Date;

public interface RewardClaimedView {

    void showTickIcon();

    void showExpiry(Date expiryDate);

    void showClaimedInWallet();

    void setRewardClickable(int position);

    void clearBackgroundImage();

    void showUsedSubtitle();

    void setTitle(String titleText);
}

/*
 * Declares what an earned-prize row can display: background, icon, title, subtitle, and the prize
 * shown as an action or a link with label text.
 */
package com.norrarex.activityfeed.view;

import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;

public interface PrizeItemView {

    void setBackground(int backgroundRes);

    void setIcon(int iconRes);

    void setTitle(String title);

    void showPrizeAction(EarnedPrizePayload earnedPrizePayload, String linkTextLabel);

    void showPrizeLink(EarnedPrizePayload earnedPrizePayload, String linkTextLabel);

    void showSubtitle(String subtitle);
}

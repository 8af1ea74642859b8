/*
 * Declares what a triggered-campaign row can display: icon, title, background, a campaign
 * subtitle, and the triggered payload.
 */
package com.norrarex.activityfeed.view;

import com.norrarex.lib.io.model.yoyo.TriggeredPayload;

public interface TriggeredItemView {

    void setIcon(int iconRes);

    void setTitle(String title);

    void setBackground(int backgroundRes);

    void showSubtitle(String campaignTitle);

    void showTriggered(TriggeredPayload triggeredPayload);
}

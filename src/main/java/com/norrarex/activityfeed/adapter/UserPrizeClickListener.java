/*
 * Click handler for a prize row. On each tap it passes the event title and the payload's retailer
 * id, retailer name and prize name to MixpanelUtils.trackActivityEvent, and does nothing else.
 */
package com.norrarex.activityfeed.adapter;

import android.view.View;

import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.norrarex.utils.MixpanelUtils;

final class UserPrizeClickListener implements View.OnClickListener {
    final String eventTitle;
    final EarnedPrizePayload earnedPrizePayload;

    @Override
    public final void onClick(View view) {
        MixpanelUtils.Companion.trackActivityEvent(this.eventTitle, this.earnedPrizePayload.getRetailerId(), this.earnedPrizePayload.getRetailerName(), this.earnedPrizePayload.getPrizeName());
    }

    UserPrizeClickListener(String eventTitle, EarnedPrizePayload earnedPrizePayload) {
        this.eventTitle = eventTitle;
        this.earnedPrizePayload = earnedPrizePayload;
    }
}

/*
 * Click handler for a triggered-rule feed row that only logs a "Rule Triggered" analytics event
 * with the payload's retailer id and name; it opens nothing and calls no feed listener.
 */
package com.norrarex.activityfeed.adapter;

import android.view.View;

import com.norrarex.lib.io.model.yoyo.TriggeredPayload;
import com.norrarex.norrarex.utils.MixpanelUtils;

final class TriggeredClickListener implements View.OnClickListener {
    final TriggeredPayload payload;

    TriggeredClickListener(TriggeredPayload payload) {
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        MixpanelUtils.Companion.trackActivityEvent("Rule Triggered", payload.getRetailerId(), payload.getRetailerName(), null);
    }
}

/*
 * Single callback a loader calls when loading takes too long; GamifiedCampaignActivity implements
 * it to close itself.
 */
package com.norrarex.activityfeed.ui.activities;

public interface TimeoutListener {

    void onTimeout();
}

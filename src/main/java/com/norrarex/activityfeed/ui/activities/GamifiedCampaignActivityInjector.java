/*
 * Dagger members-injection helper that writes the NetworkGate into GamifiedCampaignActivity's
 * public @Inject field, which onCreate requires to be set.
 */
package com.norrarex.activityfeed.ui.activities;

import com.norrarex.norrarex.location.NetworkGate;

import dagger.MembersInjector;

public abstract class GamifiedCampaignActivityInjector implements MembersInjector<GamifiedCampaignActivity> {
    public static void injectConnectivityService(GamifiedCampaignActivity gamifiedCampaignActivity, NetworkGate connectivityService) {
        gamifiedCampaignActivity.connectivityService = connectivityService;
    }
}

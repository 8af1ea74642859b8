/*
 * Builds the referral presenter for the detailed referral campaign activity. It passes the
 * activity, its getLifecycleEvents() stream, the referral service, the network gate and the app
 * config service to a new ReferralPresenterImpl. There is no scope annotation, so each request
 * gets a separate presenter.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.ReferralService;
import com.norrarex.norrarex.referral.ReferralPresenter;
import com.norrarex.norrarex.referral.ReferralPresenterImpl;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.ui.activities.DetailedReferralCampaignAlligatorActivity;

import dagger.Module;
import dagger.Provides;

@Module
final public class ReferralPresenterModule {

    @Provides
    public final ReferralPresenter provideReferralPresenter(DetailedReferralCampaignAlligatorActivity activity, ReferralService referralRequester,
                                               NetworkGate connectivityServiceInterface, AppConfigService appConfigService) {
        return new ReferralPresenterImpl(activity, activity.getLifecycleEvents(), referralRequester, connectivityServiceInterface, appConfigService);
    }
}

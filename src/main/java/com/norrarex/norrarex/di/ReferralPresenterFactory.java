/*
 * Gives static access to the referral presenter for DetailedReferralCampaignAlligatorActivity by
 * delegating to ReferralPresenterModule with the referral service, the network gate and the app
 * config service.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.ReferralService;
import com.norrarex.norrarex.referral.ReferralPresenter;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.ui.activities.DetailedReferralCampaignAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReferralPresenterFactory implements Factory<ReferralPresenter> {
  /**
   * Forwards to ReferralPresenterModule.provideReferralPresenter and passes the result to Preconditions.e,
   * then returns the same instance the module built.
   */
  public static ReferralPresenter provide(ReferralPresenterModule instance, DetailedReferralCampaignAlligatorActivity activity, ReferralService referralRequester, NetworkGate connectivityServiceInterface, AppConfigService appConfigService) {
    ReferralPresenter referralPresenter = instance.provideReferralPresenter(activity, referralRequester, connectivityServiceInterface, appConfigService);
    // The module body shown builds the presenter with new, which never yields null, so this check
    // passes for it; any null result would raise NullPointerException here.
    Preconditions.checkNotNull(referralPresenter);
    return referralPresenter;
  }
}

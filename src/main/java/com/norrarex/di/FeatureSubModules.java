/*
 * Aggregates a set of feature binding modules so that AppComponent includes them all through one
 * entry.
 */
package com.norrarex.di;

import com.norrarex.activityfeed.di.EmptyCampaignModule;
import com.norrarex.activityfeed.di.EmptyDetailModule;
import com.norrarex.appupdate.injection.AppUpdateNoOpModule;
import com.norrarex.challenges.di.ChallengesEmptyModule;
import com.norrarex.friendsyoyo.injection.ShareVoucherEmptyModule;
import com.norrarex.ordering.di.EmptyBindingModule;
import com.norrarex.shared.di.SharedBindingModule;
import com.norrarex.wallet.walletLoyalty.WalletLoyaltyBindingModule;
import com.norrarex.norrarex.di.CommonModule;
import com.norrarex.norrarex.di.component.ViewModelModuleBase;
import com.norrarex.zendeskportal.di.ZendeskModule;

import dagger.Module;

/**
 * Two modules share the simple name EmptyBindingModule, so the second is written with its full
 * package name to avoid an import clash.
 */
@Module(includes = {EmptyDetailModule.class, EmptyCampaignModule.class, ViewModelModuleBase.class, SharedBindingModule.class, ViewModelModuleBase.class, ZendeskModule.class, ShareVoucherEmptyModule.class, CommonModule.class, ChallengesEmptyModule.class, WalletLoyaltyBindingModule.class, AppUpdateNoOpModule.class,
EmptyBindingModule.class, com.norrarex.addLoyaltyCard.di.EmptyBindingModule.class})
public interface FeatureSubModules {
}

/*
 * Dagger subcomponent that injects a LoyaltyFragment with LoyaltyModule; its factory binds the
 * fragment instance so that providePresenter can take it as a parameter.
 */
package com.norrarex.wallet.walletLoyalty;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
	modules = {LoyaltyModule.class}
)
public interface LoyaltySubcomponent extends AndroidInjector<LoyaltyFragment> {

	@Subcomponent.Factory
	public interface LoyaltySubcomponentFactory extends AndroidInjector.Factory<LoyaltyFragment> {

		@Override
		AndroidInjector<LoyaltyFragment> create(@BindsInstance LoyaltyFragment fragment);
	}
}

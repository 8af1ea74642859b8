/*
 * Builds the screen's presenter from the fragment, which serves both as the view and as the source
 * of lifecycle events, plus the app's main navigator.
 */
package com.norrarex.wallet.verification;

import com.norrarex.norrarex.navigation.Navigator;

import dagger.Module;
import dagger.Provides;

@Module
public final class PhoneVerificationFragmentModule {
    @Provides
    public final PhoneVerificationPresenter providePresenter(PhoneVerificationFragment fragment, Navigator mainNavigator) {
        return new PhoneVerificationPresenterImpl(fragment, fragment.getLifecycleEvents(), mainNavigator);
    }
}

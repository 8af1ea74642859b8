/*
 * Dagger module that builds the SigningPresenter for the signing screen.
 */
package com.norrarex.signuplogin.signing;

import com.norrarex.lib.d.d.api.OrderingModuleService;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class SigningPresenterModule {

    /**
     * The activity serves twice, as the SigningView the presenter reports to and as the source of
     * the lifecycle event stream, so SigningActivity must implement SigningView. Null arguments
     * throw before the presenter is made.
     */
    @Provides
    public final SigningPresenter providePresenter(SigningActivity signingActivity, OrderingModuleService moduleRequesterInterface) {
        Intrinsics.checkNotNullParameter(signingActivity, "activity");
        Intrinsics.checkNotNullParameter(moduleRequesterInterface, "moduleRequesterInterface");
        return new SigningPresenterImpl(signingActivity, signingActivity.getLifecycleEvents(), moduleRequesterInterface);
    }
}

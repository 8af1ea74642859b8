/*
 * Maps the presenter, service and analytics interfaces to their Impl classes, which the injector
 * builds through their @Inject constructors.
 */
package com.norrarex.norrarex.stampcarddetail;

import dagger.Binds;
import dagger.Module;

@Module
public interface StampCardBindingsModule {

    @Binds
    StampCardPresenter bindPresenter(StampCardPresenterImpl presenter);

    @Binds
    StampCardService bindService(StampCardServiceImpl service);

    @Binds
    StampCardAnalytics bindAnalytics(StampCardAnalyticsImpl analytics);

}

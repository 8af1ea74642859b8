/*
 * Makes Dagger supply StampCardPresenterImpl and StampCardServiceImpl wherever the presenter or
 * service interfaces are requested.
 */
package com.norrarex.norrarex.stampcard;

import dagger.Binds;
import dagger.Module;

@Module
public interface StampCardBindingModule {

    @Binds
    StampCardPresenter bindPresenter(StampCardPresenterImpl presenter);

    @Binds
    StampCardService bindService(StampCardServiceImpl service);
}

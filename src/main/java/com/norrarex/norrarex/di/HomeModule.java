/*
 * Builds a new BasicPresenter for HomeActivity on each provision, passing it the activity's
 * lifecycle event stream and the activity itself.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.account.basic.BasicPresenterImpl;
import com.norrarex.norrarex.ui.activities.HomeActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class HomeModule 
{

    @Provides
    public final com.norrarex.norrarex.account.basic.BasicPresenter providePresenter(HomeActivity activity) 
    {
        return new BasicPresenterImpl(activity.getLifecycleEvents(), activity);
    }

}

/*
 * Dagger module for the contact flow. It binds ContactPresenter to ContactPresenterImpl through
 * the included Bindings interface, and takes both the lifecycle event stream and the ContactView
 * from HelpCentreActivity.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.zendeskportal.contact.ContactPresenter;
import com.norrarex.zendeskportal.contact.ContactPresenterImpl;
import com.norrarex.zendeskportal.contact.ContactView;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {LifecycleModule.Bindings.class})
public final class LifecycleModule {

    @Module
    public interface Bindings {

        @Binds
        ContactPresenter bindDelegate(ContactPresenterImpl contactPresenterImpl);
    }

    @Provides
    public final io.reactivex.Observable<LifecycleEvent> provideLifecycle(HelpCentreActivity activity) {
        return activity.getLifecycleEvents();
    }

    @Provides
    public final ContactView provideActivityDelegate(HelpCentreActivity activity) {
        return activity;
    }
}

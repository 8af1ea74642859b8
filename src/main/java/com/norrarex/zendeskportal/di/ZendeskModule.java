package com.norrarex.zendeskportal.di;

import dagger.Module;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = HelpCentreSubcomponent2.class)
public interface ZendeskModule {

    @Binds
    @IntoMap
    @ClassKey(HelpCentreActivity.class)
    AndroidInjector.Factory<?> bindHelpCentreActivityInjectorFactory(HelpCentreSubcomponent2.Factory factory);
}

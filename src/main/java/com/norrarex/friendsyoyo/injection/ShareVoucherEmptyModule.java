package com.norrarex.friendsyoyo.injection;

import dagger.Module;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = ShareVoucherSubcomponent.class)
public interface ShareVoucherEmptyModule
{

    @Binds
    @IntoMap
    @ClassKey(ShareVoucherActivity.class)
    AndroidInjector.Factory<?> bindShareVoucherActivityInjectorFactory(ShareVoucherSubcomponent.ShareVoucherSubcomponentFactory factory);
}

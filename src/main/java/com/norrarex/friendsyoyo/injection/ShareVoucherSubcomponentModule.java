/*
 * Registers the three fragment subcomponents under the activity graph and maps each fragment class
 * to its injector factory, so injecting a fragment picks the factory by that fragment's class.
 */
package com.norrarex.friendsyoyo.injection;

import dagger.Module;
import com.norrarex.friendsyoyo.ui.ShareVoucherFragment;
import com.norrarex.friendsyoyo.ui.ShareVoucherFriendsFragment;
import com.norrarex.friendsyoyo.ui.ShareVoucherPermissionFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {ContactsSubcomponent.class, ShareFragmentSubcomponent.class, VoucherFragmentSubcomponent.class})
public abstract class ShareVoucherSubcomponentModule
{

    // A ShareVoucherFriendsFragment is injected through ContactsSubcomponent, despite the
    // differing names; changing either the key or the factory breaks that pairing.
    @Binds
    @IntoMap
    @ClassKey(ShareVoucherFriendsFragment.class)
    abstract AndroidInjector.Factory<?> bindShareVoucherFriendsFragmentInjectorFactory(ContactsSubcomponent.ContactsSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(ShareVoucherPermissionFragment.class)
    abstract AndroidInjector.Factory<?> bindShareVoucherPermissionFragmentInjectorFactory(ShareFragmentSubcomponent.ShareFragmentSubcomponentFactory factory);

    // ShareVoucherFragment pairs with VoucherFragmentSubcomponent and thus receives
    // VoucherPresenterImpl.
    @Binds
    @IntoMap
    @ClassKey(ShareVoucherFragment.class)
    abstract AndroidInjector.Factory<?> bindShareVoucherFragmentInjectorFactory(VoucherFragmentSubcomponent.VoucherFragmentSubcomponentFactory factory);
}

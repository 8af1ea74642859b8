/*
 * Gives the ShareVoucherFragment graph its bindings: the fragment is exposed as VoucherView, and
 * VoucherPresenter requests are served by VoucherPresenterImpl through the included bindings
 * interface.
 */
package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.presentation.VoucherPresenter;
import com.norrarex.friendsyoyo.presentation.VoucherPresenterImpl;
import com.norrarex.friendsyoyo.presentation.VoucherView;
import com.norrarex.friendsyoyo.ui.ShareVoucherFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module(includes = VoucherFragmentModule.VoucherFragmentBindings.class)
public final class VoucherFragmentModule
{

  @Provides
  public final VoucherView provideFragmentView(ShareVoucherFragment shareFragment)
  {
    // Fails fast, naming "fragment", if the bound fragment is null.
    Intrinsics.checkNotNullParameter(shareFragment, "fragment");
    return shareFragment;
  }

  @Module
  public interface VoucherFragmentBindings
  {

    @Binds
    VoucherPresenter bindFragmentPresenter(VoucherPresenterImpl impl);
  }
}

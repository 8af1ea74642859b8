/*
 * Wires the graph for a ShareVoucherPermissionFragment: the fragment becomes its
 * ShareFragmentView, the host activity becomes a ShareVoucherView, and ShareFragmentPresenter
 * requests resolve to ShareFragmentPresenterImpl.
 */
package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.presentation.ShareFragmentPresenter;
import com.norrarex.friendsyoyo.presentation.ShareFragmentPresenterImpl;
import com.norrarex.friendsyoyo.presentation.ShareFragmentView;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherView;
import com.norrarex.friendsyoyo.ui.ShareVoucherPermissionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module(includes = ShareFragmentModule.ShareFragmentBindings.class)
public final class ShareFragmentModule
{

  /**
   * The activity is not bound by the share subcomponent itself, so it has to resolve from an
   * enclosing graph. It is exposed here as ShareVoucherView.
   */
  @Provides
  public final ShareVoucherView provideActivity(ShareVoucherActivity shareVoucherActivity)
  {
    // A null activity throws at once, naming "activity", instead of entering the graph.
    Intrinsics.checkNotNullParameter(shareVoucherActivity, "activity");
    return shareVoucherActivity;
  }

  @Provides
  public final ShareFragmentView provideShareView(ShareVoucherPermissionFragment shareFragment)
  {
    Intrinsics.checkNotNullParameter(shareFragment, "fragment");
    return shareFragment;
  }

  @Module
  public interface ShareFragmentBindings
  {

    @Binds
    ShareFragmentPresenter bindSharePresenter(ShareFragmentPresenterImpl impl);
  }
}

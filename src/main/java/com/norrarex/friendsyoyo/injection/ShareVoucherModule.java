package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.presentation.ShareVoucherPresenter;
import com.norrarex.friendsyoyo.presentation.ShareVoucherPresenterImpl;
import com.norrarex.friendsyoyo.presentation.ShareVoucherView;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import h.b.l_2;
import kotlin.a0.d.k_2;

/**
 * Pulls in the abstract presenter binding, so installing this one module supplies both the
 * provided types and the bound presenter.
 */
@Module(includes = ShareVoucherModule.ShareVoucherBindings.class)
public final class ShareVoucherModule
{

  /**
   * The activity itself is the view, so the presenter calls straight back into the activity.
   */
  @Provides
  public final ShareVoucherView provideShareVoucherView(ShareVoucherActivity shareVoucherActivity)
  {
    k_2.f(shareVoucherActivity, "activity");
    return shareVoucherActivity;
  }

  /**
   * Presenters built here follow the activity's own lifecycle stream.
   */
  @Provides
  public final l_2<LifecycleEvent> provideLifecycle(ShareVoucherActivity shareVoucherActivity)
  {
    k_2.f(shareVoucherActivity, "activity");

    return shareVoucherActivity.getLifecycleEvents();
  }

  @Module
  public interface ShareVoucherBindings
  {

    @Binds
    ShareVoucherPresenter bindPresenter(ShareVoucherPresenterImpl impl);
  }
}

/*
 * Supplies the activity-level bindings: the bound ShareVoucherActivity serves as the presentation
 * ShareVoucherView and as the source of the LifecycleEvent stream, and ShareVoucherPresenter
 * resolves to ShareVoucherPresenterImpl.
 */
package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.presentation.ShareVoucherPresenter;
import com.norrarex.friendsyoyo.presentation.ShareVoucherPresenterImpl;
import com.norrarex.friendsyoyo.presentation.ShareVoucherView;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

@Module(includes = ShareVoucherModule.ShareVoucherBindings.class)
public final class ShareVoucherModule
{

  @Provides
  public final ShareVoucherView provideShareVoucherView(ShareVoucherActivity shareVoucherActivity)
  {
    Intrinsics.checkNotNullParameter(shareVoucherActivity, "activity");
    return shareVoucherActivity;
  }

  @Provides
  public final Observable<LifecycleEvent> provideLifecycle(ShareVoucherActivity shareVoucherActivity)
  {
    Intrinsics.checkNotNullParameter(shareVoucherActivity, "activity");

    // The stream comes from the activity itself; the fragment subcomponents bind no lifecycle
    // stream of their own, so their presenters also receive this activity's events.
    return shareVoucherActivity.getLifecycleEvents();
  }

  @Module
  public interface ShareVoucherBindings
  {

    @Binds
    ShareVoucherPresenter bindPresenter(ShareVoucherPresenterImpl impl);
  }
}

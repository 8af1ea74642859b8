/*
 * Wires the OrderStatusFragment screen: the fragment serves as its StatusView and as the source of
 * lifecycle events, its host activity backs an InAppReviewLauncher, and a Context backs the order
 * status text provider. The nested BindingModule answers requests for StatusPresenter with
 * OrderDetailPresenter, and the OrderingActivity is also exposed as OrderingActivityInterface.
 * Each provider rejects a null argument before returning.
 */
package com.norrarex.ordering.di;

import android.content.Context;

import com.norrarex.ordering.AndroidOrderStatusTextProvider;
import com.norrarex.ordering.OrderStatusTextProvider;
import com.norrarex.ordering.detail.OrderDetailPresenter;
import com.norrarex.ordering.detail.StatusPresenter;
import com.norrarex.ordering.detail.StatusView;
import com.norrarex.ordering.ui.OrderStatusFragment;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.location.InAppReviewLauncher;
import com.norrarex.norrarex.location.ReviewLauncher;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module(includes={AnalyticsFragmentModule.BindingModule.class})
public final class AnalyticsFragmentModule
{
  @Provides
  public final ReviewLauncher provideAnalyticsService(OrderStatusFragment paramOrderStatusFragment)
  {
    Intrinsics.checkNotNullParameter(paramOrderStatusFragment, "fragment");
    // getActivity() is read when the launcher is provided, so the fragment must already be
    // attached to its activity at that point.
    return new InAppReviewLauncher(paramOrderStatusFragment.getActivity());
  }

  @Provides
  public final io.reactivex.Observable<LifecycleEvent> provideLifecycleObservable(OrderStatusFragment paramOrderStatusFragment)
  {
    Intrinsics.checkNotNullParameter(paramOrderStatusFragment, "fragment");
    // Consumers of Observable<LifecycleEvent> in this graph observe this fragment's own lifecycle.
    return paramOrderStatusFragment.getLifecycleEvents();
  }

  @Provides
  public final OrderStatusTextProvider provideExperimentsService(Context paramContext)
  {
    Intrinsics.checkNotNullParameter(paramContext, "context");
    return new AndroidOrderStatusTextProvider(paramContext);
  }

  @Provides
  public final StatusView provideExperimentsFragmentView(OrderStatusFragment paramOrderStatusFragment)
  {
    Intrinsics.checkNotNullParameter(paramOrderStatusFragment, "fragment");
    return paramOrderStatusFragment;
  }

  @Provides
  public final OrderingActivityInterface provideActivityView(OrderingActivity paramOrderingActivity)
  {
    Intrinsics.checkNotNullParameter(paramOrderingActivity, "activity");
    return paramOrderingActivity;
  }

  @Module
  public static abstract interface BindingModule
  {
    /**
     * Lets OrderDetailPresenter stand in for StatusPresenter without a provider body;
     * OrderDetailPresenter must itself be obtainable in this graph.
     */
    @Binds
    public abstract StatusPresenter bindExperimentsView(OrderDetailPresenter paramOrderDetailPresenter);
  }
}

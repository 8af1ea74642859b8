/*
 * Dagger module that wires the live-orders screen. It exposes the fragment as both the view and
 * the lifecycle source, the activity as the navigation interface, Context-backed string providers
 * and the order mapper. The nested binds module maps OrdersRepository and LiveOrdersPresenter to
 * their implementations, so LiveOrdersPresenterImpl is built through its @Inject constructor from
 * these bindings.
 */
package com.norrarex.ordering.liveorders;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.ordering.AndroidOrderStatusTextProvider;
import com.norrarex.ordering.OrderStatusTextProvider;
import com.norrarex.ordering.list.item.LiveOrderItem;
import com.norrarex.ordering.list.item.OrderItemMapper;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.ListConverter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.orders.OrdersRepository;
import com.norrarex.norrarex.orders.OrdersRepositoryImpl;

import dagger.Binds;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@dagger.Module(
   includes = {OrderingModule.OrderingBindsModule.class}
)
public final class OrderingModule {
   @Provides
   public final OrderingActivityInterface provideNavigator(OrderingActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      return activity;
   }

   @Provides
   public final LiveOrdersView provideView(LiveOrdersFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      return fragment;
   }

   @Provides
   public final OrderStatusTextProvider provideStatusStrings(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new AndroidOrderStatusTextProvider(context);
   }

   @Provides
   public final OrderStringsProvider provideOrderStrings(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new ContextOrderStrings(context);
   }

   @Provides
   public final io.reactivex.Observable<LifecycleEvent> provideLifecycle(LiveOrdersFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      // The fragment's lifecycle events are what RxUtils uses to bind the presenter's loads.
      return fragment.getLifecycleEvents();
   }

   @Provides
   public final ListConverter<OrderListOrder, LiveOrderItem> provideOrderItemMapper(AppConfigService appConfigService, OrderStatusTextProvider statusStringsProvider) {
      Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
      Intrinsics.checkNotNullParameter(statusStringsProvider, "statusStringsProvider");
      return new OrderItemMapper(appConfigService, statusStringsProvider);
   }

   @dagger.Module
   public interface OrderingBindsModule {
      @Binds
      OrdersRepository bindRepository(OrdersRepositoryImpl repository);

      @Binds
      LiveOrdersPresenter bindPresenter(LiveOrdersPresenterImpl presenter);
   }
}

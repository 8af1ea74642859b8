/*
 * Static helper that builds the converter from OrderListOrder values to LiveOrderItem rows by
 * calling OrderingModule.provideOrderItemMapper with the app config service and the status text
 * provider. If the module returns null, it throws NullPointerException before the mapper reaches
 * the presenter.
 */
package com.norrarex.ordering.liveorders;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.ordering.OrderStatusTextProvider;
import com.norrarex.ordering.list.item.LiveOrderItem;
import com.norrarex.norrarex.ListConverter;
import com.norrarex.norrarex.location.AppConfigService;

import com.norrarex.ordering.di.Factory;
import dagger.internal.Preconditions;

public final class OrderItemMapperFactory implements Factory<ListConverter<OrderListOrder, LiveOrderItem>> {
   public static ListConverter<OrderListOrder, LiveOrderItem> provideOrderItemMapper(OrderingModule module, AppConfigService appConfigService, OrderStatusTextProvider statusStringsProvider) {
      ListConverter<OrderListOrder, LiveOrderItem> mapper = module.provideOrderItemMapper(appConfigService, statusStringsProvider);
      Preconditions.checkNotNull(mapper);
      return mapper;
   }
}

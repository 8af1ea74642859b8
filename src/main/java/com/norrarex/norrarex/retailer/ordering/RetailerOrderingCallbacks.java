/*
 * Binder that reacts only to ordering errors. onError passes the ErrorOrderingDataHolder to the
 * function given to the constructor. Every other handler, and clear, delegates to
 * RetailerOrderingBinder's default implementations with this instance. Ordering items reach it
 * through their accept methods, so an error holder reaches the callback while menu and shop-online
 * holders reach the defaults.
 */
package com.norrarex.norrarex.retailer.ordering;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetailerOrderingCallbacks implements RetailerOrderingBinder {
   private final Function1<ErrorOrderingDataHolder, Unit> callback;

   public RetailerOrderingCallbacks(Function1<? super ErrorOrderingDataHolder, Unit> func) {
      // The cast drops the wildcard so invoke accepts an ErrorOrderingDataHolder directly.
      this.callback = (Function1)func;
   }

   @Override
   public void clear() {
      RetailerOrderingBinder.RetailerOrderingBinderDefaults.clear(this);
   }

   @Override
   public void onError(ErrorOrderingDataHolder errorDataHolder) {
      // The call runs synchronously, and the callback's Unit result is discarded.
      this.callback.invoke(errorDataHolder);
   }

   @Override
   public void onMenuOrdering(PartnerOrderingHolder orderingHolder) {
      RetailerOrderingBinder.RetailerOrderingBinderDefaults.onMenuOrdering(this, orderingHolder);
   }

   @Override
   public void onMenuOrderingHolder(MenuOrderingDataHolder orderingHolder) {
      RetailerOrderingBinder.RetailerOrderingBinderDefaults.onMenuOrderingHolder(this, orderingHolder);
   }

   @Override
   public void onOrderAhead(PreODayHolder orderingHolder) {
      RetailerOrderingBinder.RetailerOrderingBinderDefaults.onOrderAhead(this, orderingHolder);
   }

   @Override
   public void onOrderSelection(QikServeDataHolder orderingHolder) {
      RetailerOrderingBinder.RetailerOrderingBinderDefaults.onOrderSelection(this, orderingHolder);
   }

   @Override
   public void onShopOnlineOrdering(ShopOnlineDataHolder orderingHolder) {
      RetailerOrderingBinder.RetailerOrderingBinderDefaults.onShopOnlineOrdering(this, orderingHolder);
   }

   @Override
   public void onTableOrdering(RetailerOrderingFullWidthDataHolder orderingHolder) {
      RetailerOrderingBinder.RetailerOrderingBinderDefaults.onTableOrdering(this, orderingHolder);
   }
}

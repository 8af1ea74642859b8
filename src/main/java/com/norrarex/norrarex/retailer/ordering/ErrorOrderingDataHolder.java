/*
 * Singleton ordering item that stands for an ordering error: it always reports type ERROR, and
 * accept hands it to the binder's onError.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.norrarex.account.model.OrderType2;

public final class ErrorOrderingDataHolder implements OrderingHolder {
   public static final ErrorOrderingDataHolder INSTANCE;
   private static final OrderType2 type;

   static {
      INSTANCE = new ErrorOrderingDataHolder();
      type = OrderType2.ERROR;
   }

   /**
    * Because the constructor is private, INSTANCE is the only instance.
    */
   private ErrorOrderingDataHolder() {
   }

   @Override
   public void accept(RetailerOrderingBinder retailerOrderingDataBinder) {
      retailerOrderingDataBinder.onError(this);
   }

   @Override
   public OrderType2 getType() {
      return type;
   }
}

/*
 * Ordering item for a retailer's online shop that holds the shop URL and the retailer, with its
 * type fixed to SHOP_ONLINE. accept routes it to the binder's onShopOnlineOrdering. equals and
 * hashCode use only the URL and the retailer, so two holders for the same retailer with different
 * URLs are not equal.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.account.model.OrderType2;

import kotlin.jvm.internal.Intrinsics;

public final class ShopOnlineDataHolder implements OrderingHolder {
   private final String shopOnlineUrl;
   private final RetailerSpace retailer;
   private final OrderType2 type;

   public ShopOnlineDataHolder(String shopOnlineUrl, RetailerSpace retailer) {
      this.shopOnlineUrl = shopOnlineUrl;
      this.retailer = retailer;
      this.type = OrderType2.SHOP_ONLINE;
   }

   @Override
   public void accept(RetailerOrderingBinder retailerOrderingDataBinder) {
      retailerOrderingDataBinder.onShopOnlineOrdering(this);
   }

   @Override
   public boolean equals(Object other) {
      // An identical reference returns true at once. Otherwise Intrinsics.areEqual compares each
      // field and counts two nulls as equal, so holders whose URLs are both null can still match.
      if(this != other) {
         if(other instanceof ShopOnlineDataHolder) {
            ShopOnlineDataHolder holder = (ShopOnlineDataHolder)other;
            if(Intrinsics.areEqual(this.shopOnlineUrl, holder.shopOnlineUrl) && Intrinsics.areEqual(this.retailer, holder.retailer)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final RetailerSpace getRetailer() {
      return this.retailer;
   }

   public final String getShopOnlineUrl() {
      return this.shopOnlineUrl;
   }

   @Override
   public OrderType2 getType() {
      return this.type;
   }

   @Override
   public int hashCode() {
      // A null field contributes 0. For example, a URL hash of 5 and a retailer hash of 7 give
      // 5*31+7 = 162.
      String shopOnlineUrl = this.shopOnlineUrl;
      int retailerHash = 0;
      int urlHash;
      if(shopOnlineUrl != null) {
         urlHash = shopOnlineUrl.hashCode();
      } else {
         urlHash = 0;
      }

      RetailerSpace retailer = this.retailer;
      if(retailer != null) {
         retailerHash = retailer.hashCode();
      }

      return urlHash * 31 + retailerHash;
   }

   @Override
   public String toString() {
      // The label shown in logs is RetailerShopOnlineDataHolder, followed by both fields.
      return "RetailerShopOnlineDataHolder(shopOnlineUrl=" + this.shopOnlineUrl + ", retailer=" + this.retailer + ")";
   }
}

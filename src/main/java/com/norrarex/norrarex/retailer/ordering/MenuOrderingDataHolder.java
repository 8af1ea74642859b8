/*
 * Ordering item for a retailer's menu that holds the menu type, the retailer and the app config
 * service, and derives its OrderType2 once in the constructor. accept routes it to the binder's
 * onMenuOrderingHolder. equals, hashCode and toString use the three stored fields in data-class
 * style. The derived type is left out of them because it follows from menuType.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.account.model.OrderType2;

import kotlin.jvm.internal.Intrinsics;

public final class MenuOrderingDataHolder implements OrderingHolder {
   private final MenuType menuType;
   private final RetailerSpace retailer;
   private final AppConfigService appConfigService;
   private final OrderType2 type;

   public MenuOrderingDataHolder(MenuType menuType, RetailerSpace retailer, AppConfigService appConfigService) {
      this.menuType = menuType;
      this.retailer = retailer;
      this.appConfigService = appConfigService;
      // Menu types without an ordering flow fall back to the error type.
      OrderType2 orderType;
      // menuType must not be null at this point, because switching on a null enum throws
      // NullPointerException, even though equals and hashCode accept null fields.
      switch(menuType) {
      case ORDER_AHEAD:
         orderType = OrderType2.ORDER_AHEAD;
         break;
      case ORDER_AT_TABLE:
         orderType = OrderType2.ORDER_AT_TABLE;
         break;
      default:
         orderType = OrderType2.ERROR;
      }

      this.type = orderType;
   }

   @Override
   public void accept(RetailerOrderingBinder retailerOrderingDataBinder) {
      retailerOrderingDataBinder.onMenuOrderingHolder(this);
   }

   @Override
   public boolean equals(Object other) {
      // An identical reference returns true at once. Otherwise the other object must be a
      // MenuOrderingDataHolder whose three fields are all equal under Intrinsics.areEqual, which
      // counts two nulls as equal.
      if(this != other) {
         if(other instanceof MenuOrderingDataHolder) {
            MenuOrderingDataHolder holder = (MenuOrderingDataHolder)other;
            if(Intrinsics.areEqual(this.menuType, holder.menuType) && Intrinsics.areEqual(this.retailer, holder.retailer) && Intrinsics.areEqual(this.appConfigService, holder.appConfigService)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final AppConfigService getAppConfigService() {
      return this.appConfigService;
   }

   public final MenuType getMenuType() {
      return this.menuType;
   }

   public final RetailerSpace getRetailer() {
      return this.retailer;
   }

   @Override
   public OrderType2 getType() {
      return this.type;
   }

   @Override
   public int hashCode() {
      // A null field contributes 0. For example, field hashes 1, 2 and 3 give (1*31+2)*31+3 =
      // 1026. int arithmetic wraps on overflow.
      MenuType menuType = this.menuType;
      int appConfigServiceHash = 0;
      int menuTypeHash;
      if(menuType != null) {
         menuTypeHash = menuType.hashCode();
      } else {
         menuTypeHash = 0;
      }

      RetailerSpace retailer = this.retailer;
      int retailerHash;
      if(retailer != null) {
         retailerHash = retailer.hashCode();
      } else {
         retailerHash = 0;
      }

      AppConfigService appConfigService = this.appConfigService;
      if(appConfigService != null) {
         appConfigServiceHash = appConfigService.hashCode();
      }

      return (menuTypeHash * 31 + retailerHash) * 31 + appConfigServiceHash;
   }

   @Override
   public String toString() {
      // The label shown in logs is RetailerOrderingAlligatorDataHolder, followed by the three
      // fields.
      return "RetailerOrderingAlligatorDataHolder(menuType=" + this.menuType + ", retailer=" + this.retailer + ", appConfigService=" + this.appConfigService + ")";
   }
}

/*
 * Immutable pair of an Outlet and an optional RetailerSpace, with value-based equals, hashCode and
 * toString so that pairs compare by content.
 */
package com.norrarex.norrarex.discover.map;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import kotlin.jvm.internal.Intrinsics;

public final class OutletWithRetailer {
   private final Outlet outlet;
   private final RetailerSpace retailer;

   public OutletWithRetailer(Outlet outlet, RetailerSpace retailer) {
      // Only outlet is checked; retailer may be null.
      Intrinsics.checkNotNullParameter(outlet, "outlet");
      this.outlet = outlet;
      this.retailer = retailer;
   }

   public final Outlet getOutlet() {
      return this.outlet;
   }

   public final RetailerSpace getRetailer() {
      return this.retailer;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OutletWithRetailer) {
            OutletWithRetailer that = (OutletWithRetailer)other;
            // Intrinsics.areEqual is null-safe, so two pairs with equal outlets and null retailers
            // are equal.
            if (Intrinsics.areEqual(this.outlet, that.outlet) && Intrinsics.areEqual(this.retailer, that.retailer)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      Outlet outlet = this.outlet;
      int retailerHash = 0;
      int outletHash;
      if (outlet != null) {
         outletHash = outlet.hashCode();
      } else {
         outletHash = 0;
      }

      // The hash is outletHash * 31 + retailerHash; for example, an outlet hash of 2 with a null
      // retailer gives 62.
      int result = outletHash * 31;
      RetailerSpace retailer = this.retailer;
      if (retailer != null) {
         retailerHash = retailer.hashCode();
      }

      return result + retailerHash;
   }

   @Override
   public String toString() {
      // Prints both fields through their own toString; a null retailer appears as "null".
      return "OutletWithRetailer(outlet=" + this.outlet + ", retailer=" + this.retailer + ")";
   }
}

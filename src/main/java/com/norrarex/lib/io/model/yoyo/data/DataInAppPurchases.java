/*
 * Wraps a non-null list of InAppPurchase records as a Data payload. The constructor throws when
 * the list is null; otherwise the list is stored and returned unchanged by its getter.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataInAppPurchases implements Data {
   @Expose
   @NotNull
   private final List<InAppPurchase> inAppPurchases;
   
   public DataInAppPurchases(@NotNull List<InAppPurchase> inAppPurchases) {
      super();
      Intrinsics.checkNotNullParameter(inAppPurchases, "inAppPurchases");
      this.inAppPurchases = inAppPurchases;
   }
   
   @NotNull
   public final List<InAppPurchase> getInAppPurchases() {
      return this.inAppPurchases;
   }
}

/*
 * Names a payment provider and builds its PaymentDetails from the four payment values passed
 * alongside the name. The name must be non-null, while each payment value may be null. A
 * PaymentDetails object is created even when all four are null, so getPaymentDetails never returns
 * null.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Provider {
   @NotNull
   private final String name;
   @Expose
   @NotNull
   private final PaymentDetails paymentDetails;
   
   public Provider(@NotNull String name, @Nullable String cardToken, @Nullable String cvvToken, @Nullable String consumerReference, @Nullable List<BodySwitchToken> switchTokens) {
      super();
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      // The arguments are reordered here: this constructor takes cvvToken before
      // consumerReference, while PaymentDetails takes consumerReference first.
      this.paymentDetails = new PaymentDetails(cardToken, consumerReference, cvvToken, switchTokens);
   }
   
   @NotNull
   public final String getName() {
      return this.name;
   }
   
   @NotNull
   public final PaymentDetails getPaymentDetails() {
      return this.paymentDetails;
   }
   
   // Each set bit of defaultsMask replaces the matching argument with null.
   public Provider(String name, String cardToken, String cvvToken, String consumerReference, List<BodySwitchToken> switchTokens, int defaultsMask, DefaultConstructorMarker marker) {
      // Bit 0x1 is never tested because name has no default, so the payment arguments map to bits
      // 0x2 through 0x10.
      this(name, (defaultsMask & 2) != 0 ? null : cardToken, (defaultsMask & 4) != 0 ? null : cvvToken, (defaultsMask & 8) != 0 ? null : consumerReference,
              (defaultsMask & 0x10) != 0 ? null : switchTokens);
   }
}

/*
 * Holds two required string lists, providers and cardProxyProviders, as a Data payload. The
 * constructor takes and null-checks providers first, then cardProxyProviders, while the fields are
 * declared in the opposite order.
 */
package com.norrarex.lib.io.model.yoyo.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataPaymentProviders implements Data {
   @NotNull
   private final List<String> cardProxyProviders;
   @NotNull
   private final List<String> providers;
   
   public DataPaymentProviders(@NotNull List<String> providers, @NotNull List<String> cardProxyProviders) {
      super();
      Intrinsics.checkNotNullParameter(providers, "providers");
      Intrinsics.checkNotNullParameter(cardProxyProviders, "cardProxyProviders");
      this.providers = providers;
      this.cardProxyProviders = cardProxyProviders;
   }
   
   @NotNull
   public final List<String> getCardProxyProviders() {
      return this.cardProxyProviders;
   }
   
   @NotNull
   public final List<String> getProviders() {
      return this.providers;
   }
}

/*
 * Pairs a required array of token strings with an optional list of SwitchToken entries; the
 * constructor rejects a null tokens array but accepts a null switchTokens list.
 */
package com.norrarex.lib.io.model.yoyo.body;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardTokenData {
   @NotNull
   private final String[] tokens;
   @Nullable
   private final List<SwitchToken> switchTokens;
   
   public CardTokenData(@NotNull String[] tokens, @Nullable List<SwitchToken> switchTokens) {
      super();
      Intrinsics.checkNotNullParameter(tokens, "tokens");
      this.tokens = tokens;
      this.switchTokens = switchTokens;
   }
   
   @Nullable
   public final List<SwitchToken> getSwitchTokens() {
      return this.switchTokens;
   }
   
   @NotNull
   public final String[] getTokens() {
      return this.tokens;
   }
   
   // Bit 2 of defaultsMask replaces switchTokens with null.
   public CardTokenData(String[] tokens, List<SwitchToken> switchTokens, int defaultsMask, DefaultConstructorMarker marker) {
      // tokens is passed through whatever the mask holds, so a null tokens array still fails the
      // check in the main constructor, and bits other than 0x2 have no effect.
      this(tokens, (defaultsMask & 2) != 0 ? null : switchTokens);
   }
}

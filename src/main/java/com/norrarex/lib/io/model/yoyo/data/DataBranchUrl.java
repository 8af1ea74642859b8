/*
 * Wraps one required string, branchUrl, as a Data payload; the constructor throws on null, but an
 * empty string is accepted.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataBranchUrl implements Data {
   @Expose
   @NotNull
   private final String branchUrl;
   
   public DataBranchUrl(@NotNull String branchUrl) {
      super();
      Intrinsics.checkNotNullParameter(branchUrl, "branchUrl");
      this.branchUrl = branchUrl;
   }
   
   @NotNull
   public final String getBranchUrl() {
      return this.branchUrl;
   }
}

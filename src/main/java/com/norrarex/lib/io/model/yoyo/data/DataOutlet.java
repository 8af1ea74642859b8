/*
 * Wraps a non-null list of Outlet entries as a Data payload. The constructor throws on a null
 * list; an empty list passes and is returned unchanged.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Outlet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataOutlet implements Data {
   @Expose
   @NotNull
   private final List<Outlet> outlets;
   
   public DataOutlet(@NotNull List<Outlet> outlets) {
      super();
      Intrinsics.checkNotNullParameter(outlets, "outlets");
      this.outlets = outlets;
   }
   
   @NotNull
   public final List<Outlet> getOutlets() {
      return this.outlets;
   }
}

/*
 * Wraps a non-null list of ContentFlag entries as a Data payload; the constructor throws on a null
 * list, and the getter hands back the stored list itself.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataContentFlags implements Data {
   @Expose
   @NotNull
   private final List<ContentFlag> contentFlags;
   
   public DataContentFlags(@NotNull List<ContentFlag> contentFlags) {
      super();
      Intrinsics.checkNotNullParameter(contentFlags, "contentFlags");
      this.contentFlags = contentFlags;
   }
   
   @NotNull
   public final List<ContentFlag> getContentFlags() {
      return this.contentFlags;
   }
}

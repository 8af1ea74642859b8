/*
 * Carries an optional minimum user age and a required list of module names as a Data payload.
 * minimumUserAge is a boxed Integer, so it can be null rather than defaulting to 0; moduleOrdering
 * is null-checked in the constructor.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataAppDetails implements Data {
   @Expose
   @Nullable
   private final Integer minimumUserAge;
   @Expose
   @NotNull
   private final List<String> moduleOrdering;
   
   public DataAppDetails(@Nullable Integer minimumUserAge, @NotNull List<String> moduleOrdering) {
      super();
      Intrinsics.checkNotNullParameter(moduleOrdering, "moduleOrdering");
      this.minimumUserAge = minimumUserAge;
      this.moduleOrdering = moduleOrdering;
   }
   
   @Nullable
   public final Integer getMinimumUserAge() {
      return this.minimumUserAge;
   }
   
   @NotNull
   public final List<String> getModuleOrdering() {
      return this.moduleOrdering;
   }
}

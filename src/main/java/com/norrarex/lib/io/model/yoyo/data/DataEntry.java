/*
 * Wraps a non-null list of CompetitionEntry items as a Data payload; the constructor rejects a
 * null list and stores any other list, empty ones included.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataEntry implements Data {
   @Expose
   @NotNull
   private final List<CompetitionEntry> entries;
   
   public DataEntry(@NotNull List<CompetitionEntry> entries) {
      super();
      Intrinsics.checkNotNullParameter(entries, "entries");
      this.entries = entries;
   }
   
   @NotNull
   public final List<CompetitionEntry> getEntries() {
      return this.entries;
   }
}

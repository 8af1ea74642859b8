/*
 * Wraps a non-null list of Activity items as a Data payload; the constructor throws on a null
 * list, while an empty list is accepted and stored as is.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataActivity implements Data {
   @Expose
   @NotNull
   private final List<Activity> activityFeed;
   
   public DataActivity(@NotNull List<Activity> activityFeed) {
      super();
      Intrinsics.checkNotNullParameter(activityFeed, "activityFeed");
      this.activityFeed = activityFeed;
   }
   
   @NotNull
   public final List<Activity> getActivityFeed() {
      return this.activityFeed;
   }
}

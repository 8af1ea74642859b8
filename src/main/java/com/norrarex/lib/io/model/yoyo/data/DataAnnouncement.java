/*
 * Carries a non-null list of Announcement items as a Data payload; its field has no @Expose, so a
 * Gson instance set to handle only exposed fields skips it.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataAnnouncement implements Data {
   @NotNull
   private final List<Announcement> announcements;
   
   public DataAnnouncement(@NotNull List<Announcement> announcements) {
      super();
      Intrinsics.checkNotNullParameter(announcements, "announcements");
      this.announcements = announcements;
   }
   
   @NotNull
   public final List<Announcement> getAnnouncements() {
      return this.announcements;
   }
}

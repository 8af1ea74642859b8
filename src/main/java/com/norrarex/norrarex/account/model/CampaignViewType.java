/*
 * Lists the two row kinds a campaign list can show: menu and error.
 */
package com.norrarex.norrarex.account.model;

public enum CampaignViewType {
   MENU, ERROR;

   public static final Companion Companion = new Companion();

   public static final class Companion {

      private Companion() {
      }

      public final CampaignViewType fromOrdinal(int ordinal) {
         // Maps a view-type number back to its constant by position, so 0 gives MENU and 1 gives
         // ERROR; any other value throws ArrayIndexOutOfBoundsException.
         return values()[ordinal];
      }
   }
}

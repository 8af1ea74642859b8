/*
 * Lists ordering modes. Each constant passes a number to the constructor, but the constructor does
 * not keep it, so lookup goes by declaration position.
 */
package com.norrarex.norrarex.account.model;

public enum OrderType2 {
   ORDERING_FULL_WIDTH(0), ORDER_AHEAD(1), PRE_O_DAY(2), QIK_SERVE_ORDER_AHEAD(3), ORDER_AT_TABLE(4), ORDERING_PARTNER(5), SHOP_ONLINE(6), ERROR(-1);

   public static final Companion Companion = new Companion();

   OrderType2(int id) {
   }

   public static final class Companion {

      private Companion() {
      }

      /**
       * Uses position, not the number passed in: fromOrdinal(7) returns ERROR, and fromOrdinal(-1)
       * throws.
       */
      public final OrderType2 fromOrdinal(int ordinal) {
         return values()[ordinal];
      }
   }
}

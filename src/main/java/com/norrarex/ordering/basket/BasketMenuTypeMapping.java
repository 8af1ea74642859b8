/*
 * Builds a table indexed by MenuType ordinal that gives ORDER_AHEAD 1, ORDER_AT_TABLE 2 and
 * UNKNOWN 3.
 */
package com.norrarex.ordering.basket;

import com.norrarex.lib.io.model.yoyo.MenuType;

// Maps MenuType ordinals to switch case indices.
public final class BasketMenuTypeMapping {

  /**
   * Sized from MenuType.values(), so every ordinal is a valid index; any constant not set below
   * stays 0 and matches no numbered case.
   */
  public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType = new int[MenuType.values().length];

  static {
    $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType[MenuType.ORDER_AHEAD.ordinal()] = 1;
    $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType[MenuType.ORDER_AT_TABLE.ordinal()] = 2;
    $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType[MenuType.UNKNOWN.ordinal()] = 3;
  }

}

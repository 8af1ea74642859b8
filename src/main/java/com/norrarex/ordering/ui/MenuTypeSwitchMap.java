/*
 * Three lookup tables indexed by MenuType ordinal, each sized to the count of MenuType constants
 * and filled once in the static block. The first maps ORDER_AHEAD to 1 and ORDER_AT_TABLE to 2,
 * and the other two map ORDER_AHEAD to 1. Every other ordinal stays 0, the Java default for int
 * arrays.
 */
package com.norrarex.ordering.ui;

import com.norrarex.lib.io.model.yoyo.MenuType;

public final class MenuTypeSwitchMap {
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType = new int[MenuType.values().length];
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$;
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$;

    static {
        MenuType type = MenuType.ORDER_AHEAD;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType[type.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType[MenuType.ORDER_AT_TABLE.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$ = new int[MenuType.values().length];
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$[type.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$ = new int[MenuType.values().length];
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$[type.ordinal()] = 1;
    }
}

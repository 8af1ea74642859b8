/*
 * Fixed int tables, indexed by CardType ordinal, that turn a card brand into a small case number
 * for a switch. Brands not set here keep the array default 0, so they fall to a switch's default
 * branch.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.lib.cardvalidation.CardType;

// Ordinal lookup tables used by switches over CardType.
public final class CardBrandSwitchMap {
    public static final int[] $SwitchMap$com$norrarex$lib$cards$model$CardType = new int[CardType.values().length];
    /**
     * The second table maps AMEX to 1, MASTERCARD to 2 and VISA to 3. The first table maps only
     * AMEX, to 1.
     */
    public static final int[] $SwitchMap$com$norrarex$lib$cards$model$CardType$;

    static {
        CardType amex = CardType.AMEX;
        $SwitchMap$com$norrarex$lib$cards$model$CardType[amex.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$cards$model$CardType$ = new int[CardType.values().length];
        $SwitchMap$com$norrarex$lib$cards$model$CardType$[amex.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$cards$model$CardType$[CardType.MASTERCARD.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$cards$model$CardType$[CardType.VISA.ordinal()] = 3;
    }
}

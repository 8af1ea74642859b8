/*
 * Int table, indexed by CardType ordinal, mapping VISA to 1, MASTERCARD to 2 and AMEX to 3. Any
 * other brand stays 0 and so reaches the switch's default branch.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.lib.cardvalidation.CardType;

// Ordinal lookup table used by switches over CardType.
public final class CardBrandSwitchMapAlt {
    public static final int[] $SwitchMap$com$norrarex$lib$cards$model$CardType = new int[CardType.values().length];

    static {
        $SwitchMap$com$norrarex$lib$cards$model$CardType[CardType.VISA.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$cards$model$CardType[CardType.MASTERCARD.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$cards$model$CardType[CardType.AMEX.ordinal()] = 3;
    }
}

/*
 * Callback a wallet card row uses to report the id of the tapped card.
 */
package com.norrarex.norrarex.adapters;

import org.jetbrains.annotations.NotNull;

public interface CardSelectionListener {

    void onCardSelected(@NotNull String cardId);
}

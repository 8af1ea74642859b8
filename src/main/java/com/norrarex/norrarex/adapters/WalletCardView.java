/*
 * Row operations WalletCardPresenterImpl drives: icon, title, masked digits, selection by card id,
 * and expired or normal styling.
 */
package com.norrarex.norrarex.adapters;

import org.jetbrains.annotations.NotNull;

public interface WalletCardView {

    void setCardIcon(int id);

    void setCardDigits(@NotNull String lastFour);

    void setTitle(@NotNull String title);

    void showUnselected(@NotNull String id);

    void showSelected(@NotNull String id);

    void setDisabledStyle();

    void setDefaultStyle();
}

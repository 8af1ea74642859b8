/*
 * Contract for a wallet card row's presenter: bind one card's data to its view, and be Clearable.
 */
package com.norrarex.norrarex.adapters;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.viewholders.Clearable;

import org.jetbrains.annotations.NotNull;

public interface PaymentCardPresenter extends Clearable {

    void bindCard(@NotNull PaymentCard card, boolean noFavourites, boolean system24Variant);
}

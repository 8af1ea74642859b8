package com.norrarex.norrarex.bottomsheetoffers;

import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;

/**
 * Receives the ValidatedBasket once basket validation produces one.
 */
public interface BasketValidationCallback {
    void onBasketValidated(ValidatedBasket basket);
}

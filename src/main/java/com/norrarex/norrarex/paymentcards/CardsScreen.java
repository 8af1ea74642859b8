/*
 * Three display states a cards screen can switch between.
 */
package com.norrarex.norrarex.paymentcards;

public interface CardsScreen {

    void showRetry();

    void showEmpty();

    void showContent();
}

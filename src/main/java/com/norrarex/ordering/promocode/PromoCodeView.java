/*
 * Callbacks the promo code presenter uses to reject a code or advance.
 */
package com.norrarex.ordering.promocode;

public interface PromoCodeView {

  void showEmptyCodeError();

  void navigateToNextStep();

}

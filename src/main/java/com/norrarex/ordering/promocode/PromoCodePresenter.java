/*
 * Declares the promo code presenter, bound to a PromoCodeView.
 */
package com.norrarex.ordering.promocode;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface PromoCodePresenter extends BasePresenter2<PromoCodeView> {

  void applyPromoCode(String promoCode);

}

/*
 * Checks a promo code and tells its view either to show an empty-code error or to move to the next
 * step. The lifecycle argument is accepted by the constructor, but the constructor does not store
 * it.
 */
package com.norrarex.ordering.promocode;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

import kotlin.text.StringsKt;

public final class PromoCodePresenterImpl extends BasePresenter implements PromoCodePresenter {

  private final PromoCodeView view;

  public PromoCodePresenterImpl(PromoCodeView view, Observable<LifecycleEvent> lifecycle) {
    super();

    this.view = view;
  }

  public PromoCodeView getView() { return this.view; }

  @Override
  public void applyPromoCode(String promoCode) {
    // Starts true so that a null code falls through to the error branch; only a non-null,
    // non-blank code sets it to false. Example: "  " shows the error and returns early, while
    // "SAVE10" navigates.
    boolean isBlank = true;

    if (promoCode != null) {
      if (StringsKt.isBlank(promoCode)) {
        getView().showEmptyCodeError();

        return;
      }

      isBlank = false;
    }

    if (isBlank) {
      getView().showEmptyCodeError();
    } else {
      // Reached only for a non-null code that StringsKt.i rejected.
      getView().navigateToNextStep();
    }
  }
}

package com.norrarex.ordering.promocode;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import h.b.l_2;

import kotlin.f0.g_2;

/**
 * Only checks the code locally; nothing is sent from here, and the lifecycle argument is not
 * stored.
 */
public final class PromoCodePresenterImpl extends BasePresenter implements PromoCodePresenter {

  private final PromoCodeView view;

  public PromoCodePresenterImpl(PromoCodeView view, l_2<LifecycleEvent> lifecycle) {
    super();

    this.view = view;
  }

  public PromoCodeView getView() { return this.view; }

  @Override
  public void applyPromoCode(String promoCode) {
    boolean isBlank = true;

    // A null code skips this block, leaves isBlank true and gets the empty-code error below.
    if (promoCode != null) {
      if (g_2.i(promoCode)) {
        getView().showEmptyCodeError();

        // Return here so navigateToNextStep is never reached for this code.
        return;
      }

      isBlank = false;
    }

    if (isBlank) {
      getView().showEmptyCodeError();
    } else {
      // Reached only for a non-null code that g_2.i rejected.
      getView().navigateToNextStep();
    }
  }
}

/*
 * Presenter contract for stamp cards: tracking, loading by retailer, and the marketing opt-in
 * check.
 */
package com.norrarex.norrarex.stampcards2;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface StampCardsPresenter extends BasePresenter2<StampCardsView> {
   void trackStampCards();

   void loadStampCards(Long retailerId);

   void checkMarketingOptIn();
}

/*
 * View contract for the stamp cards screen: error and loading display, plus showing cards and the
 * retailer privacy term.
 */
package com.norrarex.norrarex.stampcards2;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

public interface StampCardsView extends ErrorView, LoadingView, LoadingView2 {
   void showStampCards(List<StampCard> stampCards);

   /**
    * Receives null when no retailer privacy term is found or when the terms request fails.
    */
   void showRetailerTerms(Term term);

   public static final class DefaultImpls {
      public static void displayErrorMessage(StampCardsView view, Throwable error) {
         ErrorView.DefaultImpls.displayErrorMessage(view, error);
      }
   }
}

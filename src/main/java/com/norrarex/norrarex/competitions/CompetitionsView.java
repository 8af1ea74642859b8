/*
 * View contract for the competitions screen. It combines error display and loading state with
 * showing an open entry and opening a submitted one.
 */
package com.norrarex.norrarex.competitions;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface CompetitionsView extends ErrorView, LoadingView2 {
   void showEntry(OpenEntry entry);

   void openCompetitionEntry(CompetitionEntry entry);

   /**
    * Lets Java implementers delegate displayErrorMessage to ErrorView's shared behaviour.
    */
   public static final class DefaultImpls {
      public static void displayErrorMessage(CompetitionsView view, Throwable error) {
         ErrorView.DefaultImpls.displayErrorMessage(view, error);
      }
   }
}

/*
 * Adapts a Kotlin function to MenuRetailerView. showError hands the error item to that function,
 * and showMenu falls back to the interface's default.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.norrarex.retailer.ErrorMenuItem;
import com.norrarex.norrarex.retailer.RetailerMenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MenuErrorListener implements MenuRetailerView {
   private final Function1<ErrorMenuItem, Unit> callback;

   public MenuErrorListener(Function1<? super ErrorMenuItem, Unit> func) {
      // The cast drops the wildcard so invoke can be called directly with an ErrorMenuItem.
      this.callback = (Function1)func;
   }

   @Override
   public void showError(ErrorMenuItem errorDataHolder) {
      this.callback.invoke(errorDataHolder);
   }

   @Override
   public void showMenu(RetailerMenuItem menuHolder, boolean animate, boolean force) {
      MenuRetailerView.MenuRetailerViewDefaults.showMenuDefault(this, menuHolder, animate, force);
   }
}

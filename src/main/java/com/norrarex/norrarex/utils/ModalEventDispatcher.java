/*
 * Routes retailer adapter events to a modal activity view. Four event kinds each trigger one
 * presenter call, a fixed set of other known kinds is ignored, and any other event throws. The
 * checks run in order, so the first matching branch decides what happens.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.norrarex.retailer.events.Empty;
import com.norrarex.norrarex.retailer.events.ExpiredVoucherEvent;
import com.norrarex.norrarex.retailer.events.Filter;
import com.norrarex.norrarex.retailer.events.Footer;
import com.norrarex.norrarex.retailer.events.Header2;
import com.norrarex.norrarex.retailer.events.ItemSelected;
import com.norrarex.norrarex.retailer.events.Loading;
import com.norrarex.norrarex.retailer.events.Move;
import com.norrarex.norrarex.retailer.events.OutletLinkEvent;
import com.norrarex.norrarex.retailer.events.Page;
import com.norrarex.norrarex.retailer.events.PreOreoDayChange;
import com.norrarex.norrarex.retailer.events.QikServeDayChange;
import com.norrarex.norrarex.retailer.events.ReferralCampaignClickEvent;
import com.norrarex.norrarex.retailer.events.Refresh;
import com.norrarex.norrarex.retailer.events.RemoveFavouriteEvent;
import com.norrarex.norrarex.retailer.events.Reset;
import com.norrarex.norrarex.retailer.events.RetailerEvent;
import com.norrarex.norrarex.retailer.events.Sort;
import com.norrarex.norrarex.retailer.events.Swipe;
import com.norrarex.norrarex.ui.activities.ModalActivityView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ModalEventDispatcher implements ModalMapper {
   @Override
   public void dispatchAdapterEvent(RetailerEvent event, ModalActivityView presenter) {
      // Both arguments must be non-null, and either check throws before any routing happens.
      Intrinsics.checkParameterIsNotNull(event, "adapterEvents");
      Intrinsics.checkParameterIsNotNull(presenter, "modalActivityPresenter");
      // ItemSelected opens its voucher, ActionEvent passes on its checkout state, Refresh opens a
      // voucher dialog and Swipe opens the in-app purchase it carries. Each event reaches at most
      // one presenter call.
      if (event instanceof ItemSelected) {
         presenter.showVoucher(((ItemSelected)event).getVoucher());
      } else if (event instanceof com.norrarex.norrarex.retailer.events.ActionEvent) {
         presenter.onCheckoutState(((com.norrarex.norrarex.retailer.events.ActionEvent)event).getCheckoutState());
      } else if (event instanceof Refresh) {
         presenter.showVoucherDialog(((Refresh)event).getVoucher());
      } else if (event instanceof Swipe) {
         presenter.showInAppPurchase(((Swipe)event).getPurchase());
      } else if (!Intrinsics.areEqual(event, Header2.INSTANCE) && !Intrinsics.areEqual(event, Footer.INSTANCE) && !(event instanceof com.norrarex.norrarex.retailer.events.Scroll) && !(event instanceof ReferralCampaignClickEvent) && !(event instanceof com.norrarex.norrarex.retailer.events.Expand) && !(event instanceof com.norrarex.norrarex.retailer.events.Collapse) && !(event instanceof com.norrarex.norrarex.retailer.events.AnalyticsEvent) && !(event instanceof com.norrarex.norrarex.retailer.events.Drag) && !(event instanceof com.norrarex.norrarex.retailer.events.Drop) && !(event instanceof Filter) && !(event instanceof ExpiredVoucherEvent) && !(event instanceof PreOreoDayChange) && !(event instanceof QikServeDayChange) && !(event instanceof Sort) && !(event instanceof Reset) && !(event instanceof Move) && !(event instanceof OutletLinkEvent) && !(event instanceof RemoveFavouriteEvent) && !(event instanceof com.norrarex.norrarex.retailer.events.Action2) && !(event instanceof Page) && !(event instanceof Empty) && !Intrinsics.areEqual(event, Loading.INSTANCE)) {
         // Signals an event kind that has no branch here; a new RetailerEvent type must join one
         // of the lists above to avoid it.
         throw new NoWhenBranchMatchedException();
      }

   }
}

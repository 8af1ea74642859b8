/*
 * Carries the in-app purchases and the retailer shown in the dashboard's Offer cell. bind routes
 * it to showOffer on the view holder's binder, and the adapter's diff callback uses its
 * value-based equals to decide whether the cell must be rebound.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OfferDataHolder
  extends DashboardItem
{
  /**
   * Always ItemType.Offer and left out of equals and hashCode, since every instance holds the same
   * value.
   */
  private final ItemType cellType;
  private final List<InAppPurchase> inAppPurchases;
  private final RetailerSpace retailer;
  
  public OfferDataHolder(List<InAppPurchase> inAppPurchases, RetailerSpace retailer)
  {
    super(null);this.inAppPurchases = inAppPurchases;this.retailer = retailer;
    this.cellType = ItemType.Offer;
  }
  
  /**
   * Throws ClassCastException if the holder's binder does not implement DashboardCellListener.
   */
  @Override
  public void bind(ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder)
  {
    ((DashboardCellListener)viewHolder.getBinder()).showOffer(this);
  }
  
  public final List<InAppPurchase> getInAppPurchases()
  {
    return this.inAppPurchases;
  }
  
  public final RetailerSpace getRetailer()
  {
    return this.retailer;
  }
  
  @Override
  public ItemType getType()
  {
    return this.cellType;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this != other)
    {
      if (other instanceof OfferDataHolder)
      {
        OfferDataHolder holder = (OfferDataHolder)other;
        if (Intrinsics.areEqual(this.inAppPurchases, holder.inAppPurchases) && Intrinsics.areEqual(this.retailer, holder.retailer)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    List<InAppPurchase> inAppPurchases = this.inAppPurchases;
    // A null field hashes to 0, so two nulls give 0*31+0 = 0, which agrees with equals treating
    // two nulls as equal.
    int result = (inAppPurchases != null ? inAppPurchases.hashCode() : 0) * 31;
    RetailerSpace retailer = this.retailer;
    return result + (retailer != null ? retailer.hashCode() : 0);
  }
  
  @Override
  public String toString()
  {
    return "OfferDataHolder(inAppPurchases=" + this.inAppPurchases + ", retailer=" + this.retailer + ")";
  }
}

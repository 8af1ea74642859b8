/*
 * Wraps a retailer's stamp cards for the dashboard's StampCard cell. bind routes it to
 * showStampCard on the view holder's binder. equals and hashCode cover only the card list and the
 * retailer, so the diff callback rebinds the cell when either of them changes.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StampCardDataHolder
  extends DashboardItem
{
  /**
   * Always ItemType.StampCard; getType returns it, and the adapter uses that value as both the
   * view type and the row identity.
   */
  private final ItemType cellType;
  private final List<StampCard> stampCards;
  private final RetailerSpace retailer;
  
  public StampCardDataHolder(List<StampCard> stampCards, RetailerSpace retailer)
  {
    super(null);this.stampCards = stampCards;this.retailer = retailer;
    this.cellType = ItemType.StampCard;
  }
  
  @Override
  public void bind(ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder)
  {
    ((DashboardCellListener)viewHolder.getBinder()).showStampCard(this);
  }
  
  public final RetailerSpace getRetailer()
  {
    return this.retailer;
  }
  
  public final List<StampCard> getStampCards()
  {
    return this.stampCards;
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
      if (other instanceof StampCardDataHolder)
      {
        StampCardDataHolder holder = (StampCardDataHolder)other;
        // The lists are compared with List.equals, which checks order, so the same cards in a
        // different order count as a change.
        if (Intrinsics.areEqual(this.stampCards, holder.stampCards) && Intrinsics.areEqual(this.retailer, holder.retailer)) {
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
    List<StampCard> stampCards = this.stampCards;
    // Mirrors equals: the list hash is scaled by 31 and the retailer hash is added, with each null
    // contributing 0.
    int result = (stampCards != null ? stampCards.hashCode() : 0) * 31;
    RetailerSpace retailer = this.retailer;
    return result + (retailer != null ? retailer.hashCode() : 0);
  }
  
  @Override
  public String toString()
  {
    return "StampCardDataHolder(stampCards=" + this.stampCards + ", retailer=" + this.retailer + ")";
  }
}

/*
 * Holds the state of the dashboard's student verification cell: the retailer, a content flag
 * string and whether the cell should show. bind passes it to showStudentVerification on the view
 * holder's binder. equals covers all three fields, so flipping showStudentVerificationCell alone
 * makes the diff callback rebind the cell while it keeps the same row.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class StudentVerificationDataHolder
  extends DashboardItem
{
  private final ItemType cellType;
  private final String contentFlag;
  /**
   * Within this class the retailer is read only by equals, hashCode and toString.
   */
  private final RetailerSpace retailer;
  private final boolean showStudentVerificationCell;
  
  /**
   * contentFlag may be null; two holders whose flags are both null still compare equal.
   */
  public StudentVerificationDataHolder(RetailerSpace retailer, String contentFlag, boolean showStudentVerificationCell)
  {
    super(null);this.retailer = retailer;this.contentFlag = contentFlag;this.showStudentVerificationCell = showStudentVerificationCell;
    
    this.cellType = ItemType.StudentVerification;
  }
  
  @Override
  public void bind(ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder)
  {
    ((DashboardCellListener)viewHolder.getBinder()).showStudentVerification(this);
  }
  
  public final String getContentFlag()
  {
    return this.contentFlag;
  }
  
  @Override
  public ItemType getType()
  {
    return this.cellType;
  }
  
  public final boolean isShowStudentVerificationCell()
  {
    return this.showStudentVerificationCell;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this != other)
    {
      if (other instanceof StudentVerificationDataHolder)
      {
        StudentVerificationDataHolder holder = (StudentVerificationDataHolder)other;
        if (Intrinsics.areEqual(this.retailer, holder.retailer) && Intrinsics.areEqual(this.contentFlag, holder.contentFlag) && this.showStudentVerificationCell == holder.showStudentVerificationCell) {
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
    RetailerSpace retailer = this.retailer;
    int result = (retailer != null ? retailer.hashCode() : 0) * 31;
    String contentFlag = this.contentFlag;
    result = (result + (contentFlag != null ? contentFlag.hashCode() : 0)) * 31;
    // A boolean hashes as 1 or 0, so with both fields null and the flag true the result is
    // (0*31+0)*31+1 = 1, and with the flag false it is 0.
    int flag = this.showStudentVerificationCell ? 1 : 0;
    return result + flag;
  }
  
  @Override
  public String toString()
  {
    return "StudentVerificationDataHolder(retailer=" + this.retailer + ", contentFlag=" + this.contentFlag + ", showStudentVerificationCell=" + this.showStudentVerificationCell + ")";
  }
}

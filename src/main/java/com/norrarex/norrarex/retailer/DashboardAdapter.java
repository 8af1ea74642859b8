/*
 * Feeds the retailer dashboard list by turning each item's ItemType ordinal into a view type,
 * creating the matching view holder for that number, and letting the item bind itself. Every view
 * holder receives this adapter as its EventsInterface, so all cells share the one click subject.
 * Some holders also get configuration from AppConfigService when they are created. List updates
 * are diffed by a static callback that matches rows by type and compares their contents by value
 * equality.
 */
package com.norrarex.norrarex.retailer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.norrarex.norrarex.retailer.ui.OrderingViewHolder;
import com.norrarex.norrarex.retailer.ui.StudentVerificationViewHolder;
import com.norrarex.norrarex.retailer.ui.RetailerMenuViewHolder;
import com.norrarex.norrarex.retailer.ui.TutorialViewHolder;
import com.norrarex.norrarex.retailer.ui.RetailerSeasonViewHolder;
import com.norrarex.norrarex.retailer.ui.OutletViewHolder;
import com.norrarex.norrarex.retailer.ui.ReferralsViewHolder;
import com.norrarex.norrarex.retailer.ui.OffersViewHolder;
import com.norrarex.norrarex.retailer.ui.TicketViewHolder;
import com.norrarex.norrarex.retailer.ui.RewardsViewHolder;
import com.norrarex.norrarex.retailer.ui.StampCardViewHolder;
import com.norrarex.norrarex.retailerBanner.ui.RetailerBannerViewHolder;
import com.norrarex.norrarex.retailerVouchers.viewholders.VoucherCarouselViewHolder;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.retailer.events.RetailerEvent;

import io.reactivex.subjects.PublishSubject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardAdapter
  extends ListAdapter<MenuItem2, ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface>>
  implements EventsInterface
{
  /**
   * Shared by every adapter instance; ListAdapter uses it to decide which rows to keep, move,
   * rebind or replace when a new list is submitted.
   */
  private static final DiffUtil.ItemCallback<MenuItem2> DIFF_CALLBACK;
  
  static
  {
    new Sentinel();
    DIFF_CALLBACK = new DiffUtil.ItemCallback<MenuItem2>()
    {
      // Only called for items of the same type, so newItem is cast to oldItem's type
      @Override
      public boolean areContentsTheSame(MenuItem2 oldItem, MenuItem2 newItem)
      {
        // Each branch ends in the holder's own equals, because Intrinsics.areEqual is true for two
        // nulls and otherwise calls equals on its first argument; holders such as OfferDataHolder
        // compare all their data fields, so any changed field causes a rebind.
        if ((oldItem instanceof StudentVerificationDataHolder)) {
          return Intrinsics.areEqual((StudentVerificationDataHolder)newItem, oldItem);
        }
        if ((oldItem instanceof DiscountDataHolder)) {
          return Intrinsics.areEqual((DiscountDataHolder)newItem, oldItem);
        }
        if ((oldItem instanceof OfferDataHolder)) {
          return Intrinsics.areEqual((OfferDataHolder)newItem, oldItem);
        }
        if ((oldItem instanceof TicketDataHolder)) {
          return Intrinsics.areEqual((TicketDataHolder)newItem, oldItem);
        }
        if ((oldItem instanceof RewardDataHolder)) {
          return Intrinsics.areEqual((RewardDataHolder)newItem, oldItem);
        }
        if ((oldItem instanceof VoucherDataHolder)) {
          return Intrinsics.areEqual((VoucherDataHolder)newItem, oldItem);
        }
        if ((oldItem instanceof StampCardDataHolder)) {
          return Intrinsics.areEqual((StampCardDataHolder)newItem, oldItem);
        }
        if ((oldItem instanceof ReferralDataHolder)) {
          return Intrinsics.areEqual((ReferralDataHolder)newItem, oldItem);
        }
        if ((oldItem instanceof MenuDataHolder)) {
          return Intrinsics.areEqual((MenuDataHolder)newItem, oldItem);
        }
        if ((oldItem instanceof OrderingDataHolder)) {
          return Intrinsics.areEqual((OrderingDataHolder)newItem, oldItem);
        }
        if ((oldItem instanceof SeasonDataHolder)) {
          return Intrinsics.areEqual((SeasonDataHolder)newItem, oldItem);
        }
        if ((oldItem instanceof OutletDataHolder)) {
          return Intrinsics.areEqual((OutletDataHolder)newItem, oldItem);
        }
        // Tutorial is matched against the TutorialDataHolder singleton rather than by class; any
        // other item type reaching the end throws, so each new MenuItem2 subtype needs a branch
        // here.
        if (Intrinsics.areEqual(oldItem, TutorialDataHolder.INSTANCE)) {
          return newItem instanceof TutorialDataHolder;
        }
        throw new NoWhenBranchMatchedException();
      }
      
      @Override
      public boolean areItemsTheSame(MenuItem2 oldItem, MenuItem2 newItem)
      {
        // Rows are matched by ItemType alone, so an old and a new OfferDataHolder with different
        // purchases keep the same row and only face the contents check; two items of one type in a
        // list cannot be told apart by this test.
        return oldItem.getType() == newItem.getType();
      }
    };
  }
  
  private final AppConfigService appConfigService;
  /**
   * Every view holder is given this adapter and so reaches this same subject; as a PublishSubject
   * it delivers a RetailerEvent only to observers already subscribed when the event is emitted.
   */
  private final PublishSubject<RetailerEvent> clickSubject;
  
  public DashboardAdapter(AppConfigService appConfigService)
  {
    super(DIFF_CALLBACK);this.appConfigService = appConfigService;
    
    PublishSubject<RetailerEvent> subject = PublishSubject.create();
    this.clickSubject = subject;
  }
  
  @Override
  public PublishSubject<RetailerEvent> getViewEventSubject()
  {
    return this.clickSubject;
  }
  
  @Override
  public int getItemViewType(int position)
  {
    // An OfferDataHolder yields ItemType.Offer.ordinal(), and onCreateViewHolder maps that number
    // back through ItemType.values() to build an OffersViewHolder.
    return getItem(position).getType().ordinal();
  }
  
  @Override
  public void onBindViewHolder(ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder, int position)
  {
    // The item calls the matching show method on the holder's binder, so the adapter never has to
    // inspect the item's class.
    getItem(position).bind(viewHolder);
  }
  
  @Override
  public ListenerViewHolder<DashboardCellListener, EventsInterface> onCreateViewHolder(ViewGroup parent, int type)
  {
    // A number outside the enum's range throws ArrayIndexOutOfBoundsException.
    ItemType itemType = ItemType.values()[type];
    ListenerViewHolder viewHolder;
    switch (itemType)
    {
    case Ordering: 
      viewHolder = new OrderingViewHolder(parent, this);
      break;
    case StudentVerification: 
      viewHolder = new StudentVerificationViewHolder(parent, this);
      break;
    case Discount: 
      // Configuration is read on each holder creation, so later config changes reach only newly
      // created holders.
      viewHolder = new RetailerBannerViewHolder(parent, this, this.appConfigService.getBannerSeasonConfig(), this.appConfigService.getBannerVoucherConfig());
      break;
    case Referral: 
      viewHolder = new ReferralsViewHolder(parent, this);
      break;
    case Offer: 
      viewHolder = new OffersViewHolder(parent, this);
      break;
    case Ticket: 
      viewHolder = new TicketViewHolder(parent, this);
      break;
    case Reward: 
      viewHolder = new RewardsViewHolder(parent, this, this.appConfigService.getRewardVoucherConfig());
      break;
    case Voucher: 
      viewHolder = new VoucherCarouselViewHolder(parent, this, this.appConfigService.getRewardVoucherConfig(), this.appConfigService.getBannerVoucherConfig());
      break;
    case StampCard: 
      viewHolder = new StampCardViewHolder(parent, this);
      break;
    case Menu: 
      viewHolder = new RetailerMenuViewHolder(parent, this);
      break;
    case Tutorial: 
      viewHolder = new TutorialViewHolder(parent, this);
      break;
    case Season: 
      viewHolder = new RetailerSeasonViewHolder(parent, this, this.appConfigService.getBannerSeasonConfig());
      break;
    case Outlet: 
      viewHolder = new OutletViewHolder(parent, this);
      break;
    default: 
      throw new NoWhenBranchMatchedException();
    }
    return viewHolder;
  }
  
  public static final class Sentinel
  {
    private Sentinel() {}
  }
}

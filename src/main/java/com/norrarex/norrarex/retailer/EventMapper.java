/*
 * Converts each RetailerEvent into a matching ViewEvent by testing its runtime type in a fixed
 * order and copying the relevant fields into a view-side object. toViewEvent is the only entry
 * point and keeps no state, so one instance can be shared between callers. Events with no data map
 * to singleton views, and events that carry data map to new view instances. Any event outside the
 * handled set throws an exception rather than returning null.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.Action2;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.retailer.events.ActionView;
import com.norrarex.norrarex.retailer.events.AnalyticsEvent;
import com.norrarex.norrarex.retailer.events.Collapse;
import com.norrarex.norrarex.retailer.events.CollapseView;
import com.norrarex.norrarex.retailer.events.DayChangeView;
import com.norrarex.norrarex.retailer.events.DismissView;
import com.norrarex.norrarex.retailer.events.Drag;
import com.norrarex.norrarex.retailer.events.DragView;
import com.norrarex.norrarex.retailer.events.Drop;
import com.norrarex.norrarex.retailer.events.DropView;
import com.norrarex.norrarex.retailer.events.Empty;
import com.norrarex.norrarex.retailer.events.EmptyView;
import com.norrarex.norrarex.retailer.events.Expand;
import com.norrarex.norrarex.retailer.events.ExpandView;
import com.norrarex.norrarex.retailer.events.ExpiredVoucherEvent;
import com.norrarex.norrarex.retailer.events.Filter;
import com.norrarex.norrarex.retailer.events.FilterView;
import com.norrarex.norrarex.retailer.events.Footer;
import com.norrarex.norrarex.retailer.events.FooterView;
import com.norrarex.norrarex.retailer.events.Header2;
import com.norrarex.norrarex.retailer.events.HeaderView;
import com.norrarex.norrarex.retailer.events.ItemSelected;
import com.norrarex.norrarex.retailer.events.ItemSelectedView;
import com.norrarex.norrarex.retailer.events.Loading;
import com.norrarex.norrarex.retailer.events.LoadingView;
import com.norrarex.norrarex.retailer.events.Move;
import com.norrarex.norrarex.retailer.events.MoveView;
import com.norrarex.norrarex.retailer.events.OutletLinkEvent;
import com.norrarex.norrarex.retailer.events.Page;
import com.norrarex.norrarex.retailer.events.PageView;
import com.norrarex.norrarex.retailer.events.PickView;
import com.norrarex.norrarex.retailer.events.PreOreoDayChange;
import com.norrarex.norrarex.retailer.events.QikServeDayChange;
import com.norrarex.norrarex.retailer.events.Refresh;
import com.norrarex.norrarex.retailer.events.RefreshView;
import com.norrarex.norrarex.retailer.events.RemoveFavouriteEvent;
import com.norrarex.norrarex.retailer.events.ReferralCampaignClickEvent;
import com.norrarex.norrarex.retailer.events.Reset;
import com.norrarex.norrarex.retailer.events.ResetView;
import com.norrarex.norrarex.retailer.events.RetailerEvent;
import com.norrarex.norrarex.retailer.events.RetryView;
import com.norrarex.norrarex.retailer.events.Scroll;
import com.norrarex.norrarex.retailer.events.ScrollView2;
import com.norrarex.norrarex.retailer.events.SearchView2;
import com.norrarex.norrarex.retailer.events.Sort;
import com.norrarex.norrarex.retailer.events.SortView;
import com.norrarex.norrarex.retailer.events.Swipe;
import com.norrarex.norrarex.retailer.events.SwipeView;
import com.norrarex.norrarex.retailer.events.TapView;
import com.norrarex.norrarex.retailer.events.ToggleView;
import com.norrarex.norrarex.retailer.events.ViewEvent;
import com.norrarex.norrarex.ordering.DayPeriod;

import kotlin.NoWhenBranchMatchedException;

public final class EventMapper {

    /**
     * Checks run top to bottom and the first match wins, so if one event class extends another
     * listed here, reordering the checks changes which view is produced.
     */
    public ViewEvent toViewEvent(RetailerEvent adapterEvents) {
        // A null argument throws here, before any type test, and the exception names the parameter
        // instead of failing later on a cast.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterEvents, "adapterEvents");
        if (adapterEvents instanceof ItemSelected) {
            return new ItemSelectedView(((ItemSelected) adapterEvents).getItem());
        }
        if (adapterEvents instanceof ActionEvent) {
            return new TapView(((ActionEvent) adapterEvents).getAction());
        }
        if (adapterEvents instanceof Swipe) {
            return new SwipeView(((Swipe) adapterEvents).getItem());
        }
        if (adapterEvents instanceof Scroll) {
            Scroll scroll = (Scroll) adapterEvents;
            return new ScrollView2(scroll.getPosition(), scroll.getOffset());
        }
        if (adapterEvents instanceof Refresh) {
            return new RefreshView(((Refresh) adapterEvents).getItem());
        }
        if (adapterEvents instanceof Empty) {
            // Nothing is read from the Empty event, so the shared EmptyView singleton is returned.
            return EmptyView.INSTANCE;
        }
        if (adapterEvents instanceof ReferralCampaignClickEvent) {
            // A ReferralCampaignClickEvent becomes a RetryView holding its campaign; the view name
            // does not follow the event name, so trace campaign clicks through this mapping.
            return new RetryView(((ReferralCampaignClickEvent) adapterEvents).getCampaign());
        }
        if (adapterEvents instanceof Expand) {
            return new ExpandView(((Expand) adapterEvents).getItem());
        }
        if (adapterEvents instanceof Collapse) {
            return new CollapseView(((Collapse) adapterEvents).getItem());
        }
        if (adapterEvents instanceof AnalyticsEvent) {
            // AnalyticsEvent is forwarded as a DismissView that wraps its inner event.
            return new DismissView(((AnalyticsEvent) adapterEvents).getEvent());
        }
        // These three are compared by equality against their INSTANCE objects rather than by type,
        // so only an event equal to that instance matches, and areEqual does not throw on null.
        if (kotlin.jvm.internal.Intrinsics.areEqual(adapterEvents, Header2.INSTANCE)) {
            return HeaderView.INSTANCE;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(adapterEvents, Footer.INSTANCE)) {
            return FooterView.INSTANCE;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(adapterEvents, Loading.INSTANCE)) {
            return LoadingView.INSTANCE;
        }
        if (adapterEvents instanceof Drag) {
            Drag drag = (Drag) adapterEvents;
            // Positions pass through unchanged with no bounds check; for example, a drag from 3 to
            // 5 yields a DragView with fromPosition 3 and toPosition 5.
            return new DragView(drag.getItem(), drag.getFromPosition(), drag.getToPosition());
        }
        if (adapterEvents instanceof Drop) {
            Drop drop = (Drop) adapterEvents;
            // Drop keeps only the two positions, and its item is not carried over.
            return new DropView(drop.getFromPosition(), drop.getToPosition());
        }
        if (adapterEvents instanceof Filter) {
            return new FilterView(((Filter) adapterEvents).getFilter());
        }
        if (adapterEvents instanceof ExpiredVoucherEvent) {
            // ExpiredVoucherEvent maps to SearchView2 carrying the voucher.
            return new SearchView2(((ExpiredVoucherEvent) adapterEvents).getVoucher());
        }
        if (adapterEvents instanceof PreOreoDayChange) {
            // Both day-change events produce the same DayChangeView type, and only the DayPeriod
            // tag passed first tells them apart, so consumers must branch on that tag.
            return new DayChangeView(DayPeriod.PRE_O_DAY, ((PreOreoDayChange) adapterEvents).getDay());
        }
        if (adapterEvents instanceof QikServeDayChange) {
            return new DayChangeView(DayPeriod.QIK_SERVE, ((QikServeDayChange) adapterEvents).getDay());
        }
        if (adapterEvents instanceof Sort) {
            return new SortView(((Sort) adapterEvents).getOrder());
        }
        if (adapterEvents instanceof Reset) {
            // Reset, like Empty, maps to a singleton regardless of which Reset instance arrives.
            return ResetView.INSTANCE;
        }
        if (adapterEvents instanceof Move) {
            Move move = (Move) adapterEvents;
            return new MoveView(move.getItem(), move.getFromPosition(), move.getToPosition());
        }
        if (adapterEvents instanceof OutletLinkEvent) {
            OutletLinkEvent outletLinkEvent = (OutletLinkEvent) adapterEvents;
            // Outlet and link are copied into PickView in that order.
            return new PickView(outletLinkEvent.getOutlet(), outletLinkEvent.getLink());
        }
        if (adapterEvents instanceof Action2) {
            return new ActionView(((Action2) adapterEvents).getAction());
        }
        if (adapterEvents instanceof RemoveFavouriteEvent) {
            // RemoveFavouriteEvent is surfaced as a ToggleView on the same item.
            return new ToggleView(((RemoveFavouriteEvent) adapterEvents).getItem());
        }
        if (adapterEvents instanceof Page) {
            Page page = (Page) adapterEvents;
            // Page number and page size are passed as given; for example, page 2 with size 20
            // yields a PageView holding 2 and 20.
            return new PageView(page.getPage(), page.getPageSize());
        }
        // This line is reached when a RetailerEvent subtype has no branch above. If a new event
        // type is added without a branch here, every event of that type throws at runtime.
        throw new NoWhenBranchMatchedException();
    }

}

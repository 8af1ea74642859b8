/*
 * Presents an outlet cell on the dashboard by sending the outlet's name, retailer type, address,
 * selection, favourite state and location to the OutletCallbacks view. Between those calls it
 * works out the opening status. It finds today's period among the opening hours, then runs one of
 * three actions: open now, closed, or no hours. Which callbacks those actions use depends on
 * whether the outlet's distance is known. Today's day number comes from CurrentDayProvider through
 * a lazy, and the action classes in this package reach the view through getView. Every other
 * dashboard cell type is handed to the listener interface's default handlers.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.OpeningHours;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.retailer.DashboardCellListener;
import com.norrarex.norrarex.retailer.DiscountDataHolder;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.OfferDataHolder;
import com.norrarex.norrarex.retailer.OrderingDataHolder;
import com.norrarex.norrarex.retailer.OutletDataHolder;
import com.norrarex.norrarex.retailer.ReferralDataHolder;
import com.norrarex.norrarex.retailer.RewardDataHolder;
import com.norrarex.norrarex.retailer.SeasonDataHolder;
import com.norrarex.norrarex.retailer.MenuDataHolder;
import com.norrarex.norrarex.retailer.StampCardDataHolder;
import com.norrarex.norrarex.retailer.StudentVerificationDataHolder;
import com.norrarex.norrarex.retailer.TicketDataHolder;
import com.norrarex.norrarex.retailer.TutorialDataHolder;
import com.norrarex.norrarex.retailer.VoucherDataHolder;
import com.norrarex.norrarex.retailer.callbacks.OutletCallbacks;

import java.util.Iterator;

public final class OutletDataPresenter implements DashboardCellListener {
    private final OutletCallbacks view;
    private final EventsInterface mvpView;
    /**
     * Holds the boxed day number. The first read through currentDay triggers the date lookup, and
     * the value stays fixed for the rest of this presenter's life.
     */
    private final kotlin.Lazy dayOfWeek;

    public OutletDataPresenter(OutletCallbacks view, EventsInterface mvpView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mvpView, "mvpView");
        this.view = view;
        this.mvpView = mvpView;
        dayOfWeek = kotlin.LazyKt.lazy(CurrentDayProvider.INSTANCE);
    }

    // Open with a closing time for today -> open action; open without one or not open -> closed action.
    private final void showOpeningStatus(OpeningHours hours, Period period, kotlin.jvm.functions.Function0<kotlin.Unit> openNowAction, kotlin.jvm.functions.Function0<kotlin.Unit> closedAction, kotlin.jvm.functions.Function0<kotlin.Unit> unavailableAction) {
        // No periods at all means the hours are unknown, so the unavailable action runs whatever
        // openNow says.
        if (hours.getPeriods().isEmpty()) {
            unavailableAction.invoke();
        } else if (hours.getOpenNow() && (((period != null ? period.getClose() : null) == null || (period != null ? period.getClose() : null).length() == 0 ? 1 : 0) != 0)) {
            closedAction.invoke();
        } else if (hours.getOpenNow() && (((period != null ? period.getClose() : null) == null || (period != null ? period.getClose() : null).length() == 0 ? 1 : 0) == 0)) {
            openNowAction.invoke();
        } else {
            closedAction.invoke();
        }
    }

    private final void showOutletHours(Outlet outlet) {
        Iterator<Period> iterator = outlet.getOpeningHours().getPeriods().iterator();
        Object found;
        // A linear search for the first period whose day equals today's number. When the iterator
        // runs out, found is set to null, so period is null if today has no entry. If several
        // periods share a day, only the first one is used.
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while ((((Period) found).getDay() == currentDay() ? 1 : 0) == 0);
        Period period = (Period) found;
        // With a distance, open-now sends the closing time and distance, closed sends the distance
        // to onDistanceChanged, and unavailable sends the distance to onAmountChanged.
        if (outlet.getLocation().getDistance() != null) {
            showOpeningStatus(outlet.getOpeningHours(), period, new OpenNowDistanceAction(outlet, period, this), new CloseDistanceAction(outlet, this), new OutletDistanceAction(outlet, this));
        } else {
            // Without a distance, the closed action only calls onDismiss on the view.
            final class NoDistanceClosedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                public final void dispatchClosed() {
                    OutletDataPresenter.this.getView().onDismiss();
                }

                @Override
                public Object invoke() {
                    dispatchClosed();
                    return kotlin.Unit.INSTANCE;
                }

                NoDistanceClosedAction() {
                    super(0);
                }
            }
            // Without a distance and without any periods, the view is only asked to refresh.
            final class NoDistanceUnavailableAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                public final void dispatchUnavailable() {
                    OutletDataPresenter.this.getView().onRefresh();
                }

                @Override
                public Object invoke() {
                    dispatchUnavailable();
                    return kotlin.Unit.INSTANCE;
                }

                NoDistanceUnavailableAction() {
                    super(0);
                }
            }
            // Without a distance, open-now sends only the closing time, through CloseTimeAction.
            showOpeningStatus(outlet.getOpeningHours(), period, new CloseTimeAction(period, this), new NoDistanceClosedAction(), new NoDistanceUnavailableAction());
        }
    }

    /**
     * The opening status is worked out after the selection call and before the favourite and
     * location calls. Any status callback therefore reaches the view in the middle of this
     * sequence.
     */
    @Override
    public void showOutlet(OutletDataHolder outletDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outletDataHolder, "outletDataHolder");
        view.onMessage(outletDataHolder.getOutlet().getName());
        view.onCodeEntered(outletDataHolder.getRetailer().getType());
        view.onTitleChanged(outletDataHolder.getOutlet().getAddress());
        view.onOutletSelected(outletDataHolder.getOutlet(), outletDataHolder.getRetailer());
        showOutletHours(outletDataHolder.getOutlet());
        // A favourited outlet sends the retailer id and name to onItemSelected. Any other outlet
        // sends only the id to onIndexSelected.
        if (outletDataHolder.isFavorited()) {
            view.onItemSelected(outletDataHolder.getRetailer().getRetailerId(), outletDataHolder.getRetailer().getName());
        } else {
            view.onIndexSelected(outletDataHolder.getRetailer().getRetailerId());
        }
        view.onLocationChosen(outletDataHolder.getOutlet().getLocation(), outletDataHolder.getOutlet().getAddress());
    }

    /**
     * This method and the cell methods after it pass the holder and this presenter to the
     * listener's default implementation. None of them calls the view here.
     */
    @Override
    public void showTutorial(TutorialDataHolder tutorialDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tutorialDataHolder, "tutorialDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowTutorial(this, tutorialDataHolder);
    }

    @Override
    public void showReward(RewardDataHolder rewardDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rewardDataHolder, "rewardDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowReward(this, rewardDataHolder);
    }

    @Override
    public void showOrdering(OrderingDataHolder orderingDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderingDataHolder, "orderingDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowOrdering(this, orderingDataHolder);
    }

    @Override
    public void showVoucher(VoucherDataHolder voucherDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(voucherDataHolder, "voucherDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowVoucher(this, voucherDataHolder);
    }

    @Override
    public void showStudentVerification(StudentVerificationDataHolder studentVerificationHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studentVerificationHolder, "studentVerificationHolder");
        DashboardCellListener.ListenerDefaults.defaultShowStudentVerification(this, studentVerificationHolder);
    }

    @Override
    public void showOffer(OfferDataHolder offerDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerDataHolder, "offerDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowOffer(this, offerDataHolder);
    }

    @Override
    public void showSeason(SeasonDataHolder seasonDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seasonDataHolder, "seasonDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowSeason(this, seasonDataHolder);
    }

    @Override
    public void showReferral(ReferralDataHolder referralCampaignDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referralCampaignDataHolder, "referralCampaignDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowReferral(this, referralCampaignDataHolder);
    }

    @Override
    public void showMenu(MenuDataHolder menuDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuDataHolder, "menuDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowMenu(this, menuDataHolder);
    }

    /**
     * The action classes in this package use this accessor to reach the view, so every
     * opening-status outcome goes out through it.
     */
    public final OutletCallbacks getView() {
        return view;
    }

    @Override
    public void showStampCard(StampCardDataHolder stampCardDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampCardDataHolder, "stampCardDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowStampCard(this, stampCardDataHolder);
    }

    @Override
    public void showTicket(TicketDataHolder ticketDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketDataHolder, "ticketDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowTicket(this, ticketDataHolder);
    }

    @Override
    public void showRetailerSpace(DiscountDataHolder retailerSpaceDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retailerSpaceDataHolder, "retailerSpaceDataHolder");
        DashboardCellListener.ListenerDefaults.defaultShowRetailerSpace(this, retailerSpaceDataHolder);
    }

    /**
     * Unboxes the lazily computed day number. The first call runs CurrentDayProvider.
     */
    private final int currentDay() {
        return ((Number) dayOfWeek.getValue()).intValue();
    }
}

/*
 * Loads one order through OrderService2 and fills a StatusView for it, choosing the texts and view
 * calls from the order's status and then from its menu type. showOrderReference and
 * showStatusMessage both subscribe to getOrder with the same success path: sendOrderAnalytics,
 * then showRetry, then handleOrderStatus, which dispatches to one render method. Each render
 * method ends with shared helpers that add the phone number, basket id, collection notes or map.
 * The source set by navigateTo is shared state that gates analytics logging and the app-review
 * prompt. The prompt counts completed orders in KeyValueStore and asks ReviewLauncher for a
 * review.
 */
package com.norrarex.ordering.detail;

import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderOutletInfo;
import com.norrarex.lib.io.model.yoyo.OrderStatus;
import com.norrarex.lib.io.model.yoyo.OrderType;
import com.norrarex.lib.io.model.yoyo.data.DataOrder;
import com.norrarex.ordering.OrderStatusTextProvider;
import com.norrarex.ordering.util.OrderDatesKt;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.ReviewLauncher;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.nav.destination.OrderReturnSource;
import com.norrarex.norrarex.mvp.AsyncIoKt;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;

public final class OrderDetailPresenter extends BasePresenter implements StatusPresenter {
    private final StatusView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final OrderService2 orderingRequester;
    private final OrderStatusTextProvider orderStatusStringService;
    private final AnalyticsTracker analyticsService;
    private final AnalyticsStrings analyticsValuesProvider;
    private final KeyValueStore sharedPreferenceService;
    private final ReviewLauncher appReviewService;
    private final ExperimentService experimentService;
    /**
     * Set only by navigateTo and null until then; while null, sendOrderAnalytics logs nothing and
     * the review prompt in renderCompletedOrderWithReview never runs.
     */
    private OrderReturnSource source;
    /**
     * The id of the last order whose status was requested with clearCurrentOrder set;
     * showStatusMessage fetches only when asked for this same id.
     */
    private String currentOrderId;

    @Inject
    public OrderDetailPresenter(StatusView view, Observable<LifecycleEvent> lifecycle, OrderService2 orderingRequester, OrderStatusTextProvider orderStatusStringService, AnalyticsTracker analyticsService, AnalyticsStrings analyticsValuesProvider, KeyValueStore sharedPreferenceService, ReviewLauncher appReviewService, ExperimentService experimentService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.orderingRequester = orderingRequester;
        this.orderStatusStringService = orderStatusStringService;
        this.analyticsService = analyticsService;
        this.analyticsValuesProvider = analyticsValuesProvider;
        this.sharedPreferenceService = sharedPreferenceService;
        this.appReviewService = appReviewService;
        this.experimentService = experimentService;
    }

    /**
     * Call this before the order is fetched so that the order's analytics event and the review
     * check can see where the user came from.
     */
    @Override
    public void navigateTo(OrderReturnSource source) {
        this.source = source;
    }

    @Override
    public void showOrderReference(String orderId) {
        // Subscribes to getOrder through safeAsyncIo, which gets only the lifecycle and not the
        // view, unlike the call in showStatusMessage.
        io.reactivex.disposables.Disposable disposable = AsyncIoKt.safeAsyncIo(this.orderingRequester.getOrder(orderId), getLifecycle()).subscribe(new Consumer<DataOrder>() {

            @Override
            public final void accept(DataOrder order) throws ParseException {
                // Order matters: showRetry runs before the render methods, so a hideRetry call
                // from showOrderCollectionInfo can undo it for the same order.
                sendOrderAnalytics(order);
                getView().showRetry();
                handleOrderStatus(order);
            }
        }, new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable error) {
                // An error with a null message shows nothing in the view.
                String message = error.getMessage();
                if (message != null) {
                    getView().showError(message);
                }
            }
        });
        // Keeps the subscription in the list that BasePresenter's getDisposables returns, next to
        // the presenter's other subscriptions.
        List<io.reactivex.disposables.Disposable> disposables = getDisposables();
        disposables.add(disposable);
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public StatusView getView() {
        return this.view;
    }

    @Override
    public void showStatusMessage(String orderId, boolean clearCurrentOrder) {
        // With clearCurrentOrder true the id is stored and then fetched. With it false, the call
        // only goes ahead when the id matches the stored one. For example, ("A", true) fetches A,
        // a later ("B", false) does nothing, and ("A", false) fetches A again.
        if (clearCurrentOrder) {
            this.currentOrderId = orderId;
        }
        String lastId = this.currentOrderId;
        // Asking with clearCurrentOrder false before any id has been stored throws instead of
        // fetching.
        if (lastId == null) {
            throw new UninitializedPropertyAccessException("currentOrderId");
        }
        if (lastId.equals(orderId)) {
            // Unlike showOrderReference, this passes the view to safeAsyncIoLoading along with the
            // lifecycle; the success and error paths are the same.
            io.reactivex.disposables.Disposable disposable = AsyncIoKt.safeAsyncIoLoading(this.orderingRequester.getOrder(orderId), getLifecycle(), getView()).subscribe(new Consumer<DataOrder>() {

                @Override
                public final void accept(DataOrder order) throws ParseException {
                    sendOrderAnalytics(order);
                    getView().showRetry();
                    handleOrderStatus(order);
                }
            }, new Consumer<Throwable>() {

                @Override
                public final void accept(Throwable error) {
                    String message = error.getMessage();
                    if (message != null) {
                        getView().showError(message);
                    }
                }
            });
            List<io.reactivex.disposables.Disposable> disposables = getDisposables();
            disposables.add(disposable);
        }
    }

    /**
     * Logs one order-status event with the status and source mapped to analytics strings.
     * getOrderStatusLabel and getSourceLabel both throw for any value their map does not cover.
     */
    private final void sendOrderAnalytics(DataOrder order) {
        OrderReturnSource returnSource = this.source;
        if (returnSource != null) {
            this.analyticsService.logOrderStatus(
                    getOrderStatusLabel(order.getStatus()),
                    OrderDatesKt.hasCollectionNotes(order),
                    order.getOutlet().isContactOrderingAllowed(),
                    order.getOrderReference(),
                    getSourceLabel(returnSource),
                    order.getRetailerId(),
                    order.getOutlet().getName(),
                    order.getOutlet().getId()
            );
        }
    }

    private final void handleOrderStatus(DataOrder order) throws ParseException {
        // The case number comes from StatusSwitchMap.orderStatusMap indexed by the status enum's
        // ordinal, so the enum and that table must stay in step. Cases 6 and 7 share the completed
        // rendering.
        switch (StatusSwitchMap.orderStatusMap[order.getStatus().ordinal()]) {
            case 1:
                renderCompletedOrderWithReview(order);
                return;
            case 2:
                renderActiveOrder(order);
                return;
            case 3:
                renderCollectionOrder(order);
                return;
            case 4:
                renderReadyOrder(order);
                return;
            case 5:
                renderPreparingOrder(order);
                return;
            case 6:
            case 7:
                renderCompletedOrder(order);
                return;
            // Any other mapped value renders nothing, so the view keeps only what showRetry and
            // sendOrderAnalytics have done.
            default:
                return;
        }
    }

    /**
     * Uses the in-prep title. Menu case 1 shows the ready-by period, the order number, the outlet
     * address, the map and the collection notes. Menu case 2 shows the table number and order
     * number. Any other menu type skips both and only gets the phone number.
     */
    private final void renderActiveOrder(DataOrder order) {
        this.view.showItemName(this.orderStatusStringService.inPrepTitle());
        switch (StatusSwitchMap.activeMenuTypeMap[order.getMenuType().ordinal()]) {
            case 1:
                this.view.showTotal(this.orderStatusStringService.collectionTimeLabel());
                kotlin.Pair<String, String> dates = OrderDatesKt.getReadyByPeriodPrintable(order);
                // getReadyByPeriodPrintable can return null, and then no collection-time note is
                // shown.
                if (dates != null) {
                    this.view.showNote(this.orderStatusStringService.collectionTimeText(dates));
                }
                this.view.showPickupTime(null);
                this.view.showErrorMessage(this.orderStatusStringService.orderNumberLabel());
                this.view.showStoreName(this.orderStatusStringService.orderNumberText(order.getOrderReference()));
                this.view.hideCancelButton();
                this.view.showCollectionCode(this.orderStatusStringService.collectionLocationLabel());
                this.view.hideOrderDetails();
                this.view.showReceiptCode(order.getOutlet().getAddress());
                // Only this case and the matching case in renderPreparingOrder show the map and
                // collection notes.
                showLocationAndAddress(order);
                showOrderCollectionInfo(order);
                break;

            case 2:
                this.view.showReadyNotice();
                this.view.showErrorMessage(this.orderStatusStringService.collectionToTableLabel());
                String tableNumber = order.getOrderLocation().getTableNumber();
                if (tableNumber != null) {
                    this.view.showStoreName(this.orderStatusStringService.collectionTableNumber(tableNumber));
                }
                this.view.showStatus(order.getOutlet().getAddress());
                this.view.showCollectionCode(this.orderStatusStringService.orderNumberLabel());
                this.view.showEta(this.orderStatusStringService.orderNumberText(order.getOrderReference()));
                this.view.showLocation();
                break;

        }

        // Runs for every menu type, including those with no switch case.
        showPhoneNumber(order);
    }

    private final void renderReadyOrder(DataOrder order) {
        // Reached for cancelled orders: the cancelled title goes with the cancellation text.
        this.view.showItemName(this.orderStatusStringService.cancelledTitle());
        // The date is hidden here, unlike in the active, completed and preparing renderings, which
        // leave it to showOrderCollectionInfo.
        this.view.hideDate();
        this.view.showTotal(this.orderStatusStringService.orderStatusLabel());
        this.view.showNote(this.orderStatusStringService.cancelledTitle());
        this.view.showPickupTime(this.orderStatusStringService.cancellationDescription());
        // Both menu cases mirror the other render methods but show no ready-by period, map or
        // notes; showBasketUuid then clears the order.
        switch (StatusSwitchMap.readyMenuTypeMap[order.getMenuType().ordinal()]) {
            case 1:
                this.view.showErrorMessage(this.orderStatusStringService.orderNumberLabel());
                this.view.showStoreName(this.orderStatusStringService.orderNumberText(order.getOrderReference()));
                this.view.hideCancelButton();
                this.view.showCollectionCode(this.orderStatusStringService.collectionLocationLabel());
                this.view.hideOrderDetails();
                this.view.showReceiptCode(order.getOutlet().getAddress());
                break;
            case 2:
                this.view.showErrorMessage(this.orderStatusStringService.collectionToTableLabel());
                String tableNumber = order.getOrderLocation().getTableNumber();
                if (tableNumber != null) {
                    this.view.showStoreName(this.orderStatusStringService.collectionTableNumber(tableNumber));
                }
                this.view.showStatus(order.getOutlet().getAddress());
                this.view.showCollectionCode(this.orderStatusStringService.orderNumberLabel());
                this.view.showEta(this.orderStatusStringService.orderNumberText(order.getOrderReference()));
                this.view.showLocation();
                break;
        }

        // Runs after the menu switch for any menu type.
        showBasketUuid(order);
        showPhoneNumber(order);
    }

    /**
     * Same layout as renderActiveOrder, except menu case 1 fills the pickup time with the
     * printable collection date rather than null and shows no map or notes. The basket id is also
     * added afterwards.
     */
    private final void renderCompletedOrder(DataOrder order) {
        this.view.showItemName(this.orderStatusStringService.completedTitle());
        switch (StatusSwitchMap.completedMenuTypeMap[order.getMenuType().ordinal()]) {
            case 1:
                this.view.showTotal(this.orderStatusStringService.collectionTimeLabel());
                kotlin.Pair<String, String> dates = OrderDatesKt.getReadyByPeriodPrintable(order);
                if (dates != null) {
                    this.view.showNote(this.orderStatusStringService.collectionTimeText(dates));
                }
                this.view.showPickupTime(OrderDatesKt.getPrintableCollectionDate(order));
                this.view.showErrorMessage(this.orderStatusStringService.orderNumberLabel());
                this.view.showStoreName(this.orderStatusStringService.orderNumberText(order.getOrderReference()));
                this.view.hideCancelButton();
                this.view.showCollectionCode(this.orderStatusStringService.collectionLocationLabel());
                this.view.hideOrderDetails();
                this.view.showReceiptCode(order.getOutlet().getAddress());
                break;
            case 2:
                this.view.showReadyNotice();
                this.view.showErrorMessage(this.orderStatusStringService.collectionToTableLabel());
                String tableNumber = order.getOrderLocation().getTableNumber();
                if (tableNumber != null) {
                    this.view.showStoreName(this.orderStatusStringService.collectionTableNumber(tableNumber));
                }
                this.view.showStatus(order.getOutlet().getAddress());
                this.view.showCollectionCode(this.orderStatusStringService.orderNumberLabel());
                this.view.showEta(this.orderStatusStringService.orderNumberText(order.getOrderReference()));
                this.view.showLocation();
                break;
        }

        showBasketUuid(order);
        showPhoneNumber(order);
    }

    /**
     * Shows the declined title and description with the date hidden. Like the cancelled rendering,
     * it gives no ready-by period, but unlike it there is no showBasketUuid call.
     */
    private final void renderCollectionOrder(DataOrder order) {
        this.view.showItemName(this.orderStatusStringService.declinedTitle());
        this.view.hideDate();
        this.view.showTotal(this.orderStatusStringService.orderStatusLabel());
        this.view.showNote(this.orderStatusStringService.declinedTitle());
        this.view.showPickupTime(this.orderStatusStringService.declinedDescription());
        switch (StatusSwitchMap.collectionOrderMenuTypeMap[order.getMenuType().ordinal()]) {
            case 1:
                this.view.showErrorMessage(this.orderStatusStringService.orderNumberLabel());
                this.view.showStoreName(this.orderStatusStringService.orderNumberText(order.getOrderReference()));
                this.view.hideCancelButton();
                this.view.showCollectionCode(this.orderStatusStringService.collectionLocationLabel());
                this.view.hideOrderDetails();
                this.view.showReceiptCode(order.getOutlet().getAddress());
                break;
            case 2:
                this.view.showErrorMessage(this.orderStatusStringService.collectionToTableLabel());
                String tableNumber = order.getOrderLocation().getTableNumber();
                if (tableNumber != null) {
                    this.view.showStoreName(this.orderStatusStringService.collectionTableNumber(tableNumber));
                }
                this.view.showStatus(order.getOutlet().getAddress());
                this.view.showCollectionCode(this.orderStatusStringService.orderNumberLabel());
                this.view.showEta(this.orderStatusStringService.orderNumberText(order.getOrderReference()));
                this.view.showLocation();
                break;
        }

        showPhoneNumber(order);
    }

    /**
     * Shows the pending title. The pickup text depends on the menu type: pendingDescription for
     * case 1 and atTablePendingDescription for case 2. This is the only rendering that can trigger
     * the review prompt.
     */
    private final void renderCompletedOrderWithReview(DataOrder order) throws ParseException {
        this.view.showItemName(this.orderStatusStringService.pendingTitle());
        this.view.showTotal(this.orderStatusStringService.orderStatusLabel());
        this.view.showNote(this.orderStatusStringService.pendingTitle());
        switch (StatusSwitchMap.completedWithReviewMenuTypeMap[order.getMenuType().ordinal()]) {
            case 1:
                this.view.showPickupTime(this.orderStatusStringService.pendingDescription());
                this.view.showErrorMessage(this.orderStatusStringService.orderNumberLabel());
                this.view.showStoreName(this.orderStatusStringService.orderNumberText(order.getOrderReference()));
                this.view.hideCancelButton();
                this.view.showCollectionCode(this.orderStatusStringService.collectionLocationLabel());
                this.view.hideOrderDetails();
                this.view.showReceiptCode(order.getOutlet().getAddress());
                break;
            case 2:
                this.view.showPickupTime(this.orderStatusStringService.atTablePendingDescription());
                this.view.showErrorMessage(this.orderStatusStringService.collectionToTableLabel());
                String tableNumber = order.getOrderLocation().getTableNumber();
                if (tableNumber != null) {
                    this.view.showStoreName(this.orderStatusStringService.collectionTableNumber(tableNumber));
                }
                this.view.showStatus(order.getOutlet().getAddress());
                this.view.showCollectionCode(this.orderStatusStringService.orderNumberLabel());
                this.view.showEta(this.orderStatusStringService.orderNumberText(order.getOrderReference()));
                this.view.showLocation();
                break;
        }

        showPhoneNumber(order);
        // Both conditions must hold. The count is incremented before maybeRequestAppReview reads
        // it, so the second qualifying order, with the count going from 1 to 2, is the first that
        // can prompt.
        if (this.experimentService.isReviewEnabled() && this.source == OrderReturnSource.COMPLETED_ORDER) {
            this.incrementAcceptedOrderCount();
            this.maybeRequestAppReview();
        }
    }

    /**
     * Uses the ready title with the same per-menu layout as renderActiveOrder, including map and
     * notes for case 1. It also adds the basket id before the phone number.
     */
    private final void renderPreparingOrder(DataOrder order) {
        this.view.showItemName(this.orderStatusStringService.readyTitle());
        switch (StatusSwitchMap.preparingMenuTypeMap[order.getMenuType().ordinal()]) {
            case 1:
                this.view.showTotal(this.orderStatusStringService.collectionTimeLabel());
                kotlin.Pair<String, String> dates = OrderDatesKt.getReadyByPeriodPrintable(order);
                if (dates != null) {
                    this.view.showNote(this.orderStatusStringService.collectionTimeText(dates));
                }
                this.view.showPickupTime(null);
                this.view.showErrorMessage(this.orderStatusStringService.orderNumberLabel());
                this.view.showStoreName(this.orderStatusStringService.orderNumberText(order.getOrderReference()));
                this.view.hideCancelButton();
                this.view.showCollectionCode(this.orderStatusStringService.collectionLocationLabel());
                this.view.hideOrderDetails();
                this.view.showReceiptCode(order.getOutlet().getAddress());
                this.showLocationAndAddress(order);
                this.showOrderCollectionInfo(order);
                break;
            case 2:
                this.view.showReadyNotice();
                this.view.showErrorMessage(this.orderStatusStringService.collectionToTableLabel());
                String tableNumber = order.getOrderLocation().getTableNumber();
                if (tableNumber != null) {
                    this.view.showStoreName(this.orderStatusStringService.collectionTableNumber(tableNumber));
                }
                this.view.showStatus(order.getOutlet().getAddress());
                this.view.showCollectionCode(this.orderStatusStringService.orderNumberLabel());
                this.view.showEta(this.orderStatusStringService.orderNumberText(order.getOrderReference()));
                this.view.showLocation();
                break;
        }

        showBasketUuid(order);
        showPhoneNumber(order);
    }

    /**
     * Puts the basket's uuid in the message slot and then calls clearOrder; used by the cancelled,
     * completed and preparing renderings.
     */
    private final void showBasketUuid(DataOrder order) {
        this.view.showMessage(order.getBasket().getUuid());
        this.view.clearOrder();
    }

    /**
     * Adds the outlet phone and the cancel button only when the outlet allows contact and has a
     * non-blank phone. Otherwise the view is left as the render method set it.
     */
    private final void showPhoneNumber(DataOrder order) {
        OrderOutletInfo outlet = order.getOutlet();
        if (!outlet.isContactOrderingAllowed()) {
            return;
        }

        String phone = outlet.getPhone();

        // A phone that is null, empty or only whitespace counts as missing.
        if (!(phone == null || kotlin.text.StringsKt.isBlank(phone))) {
            StatusView statusView = this.view;
            String outletPhone = order.getOutlet().getPhone();
            // The phone is read a second time from the order; the blank check above assumes the
            // same non-null value comes back.
            Objects.requireNonNull(outletPhone);
            statusView.showBannerText(outletPhone);
            this.view.showCancelButton();
        }
    }

    /**
     * Maps a status to the analytics value string through StatusSwitchMap.orderStatusLabelMap.
     * Cases 6 and 7 both map to the completed value.
     */
    private final String getOrderStatusLabel(OrderStatus status) {
        switch (StatusSwitchMap.orderStatusLabelMap[status.ordinal()]) {
            case 1:
                return this.analyticsValuesProvider.getAnalyticsOrderStatusValAccepted();
            case 2:
                return this.analyticsValuesProvider.getAnalyticsOrderStatusValPending();
            case 3:
                return this.analyticsValuesProvider.getAnalyticsOrderStatusValDeclined();
            case 4:
                return this.analyticsValuesProvider.getAnalyticsOrderStatusValCancelled();
            case 5:
                return this.analyticsValuesProvider.getAnalyticsOrderStatusValReady();
            case 6:
            case 7:
                return this.analyticsValuesProvider.getAnalyticsOrderStatusValCompleted();
            // These two mapped statuses log an empty string rather than throwing.
            case 8:
            case 9:
                return "";
            // A status with no mapped case throws here. That throw happens inside
            // sendOrderAnalytics, before showRetry or any rendering.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Reached only with a non-null source, because sendOrderAnalytics checks it first.
     */
    private final String getSourceLabel(OrderReturnSource source) {
        switch (StatusSwitchMap.returnSourceMap[source.ordinal()]) {
            case 1:
                return this.analyticsValuesProvider.getAnalyticsSourceValCompletedOrder();
            case 2:
                return this.analyticsValuesProvider.getAnalyticsSourceValBanner();
            case 3:
                return this.analyticsValuesProvider.getAnalyticsSourceValOrderList();
            case 4:
                return this.analyticsValuesProvider.getAnalyticsSourceValReceipt();
            case 5:
                return this.analyticsValuesProvider.getAnalyticsSourceValDeepLink();
            // A source the map does not cover throws instead of logging a default.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Requests a review only when at least two accepted orders are counted and the shown flag is
     * not set. For example, a count of 1 returns early, and a count of 3 with the flag set also
     * returns.
     */
    public void maybeRequestAppReview() {
        int orderCount = this.getAcceptedOrderCount();
        if (orderCount < 2) {
            return;
        }

        // The flag stays set until checkReviewEligibility clears it, so the prompt is asked for at
        // most once per eligibility window.
        if (this.isAppReviewShown()) return;

        this.requestAppReview();
    }

    /**
     * Without collection notes, hideRetry runs once. With notes, it loops over the outlet's order
     * types: a type whose menu type maps to case 1 shows the notes and skips hideRetry. Every
     * other type, including one with a null menu type, calls hideRetry. For example, types [case
     * 1, other] give showNotes and then hideRetry. A null order-type list does neither.
     */
    private final void showOrderCollectionInfo(DataOrder order) {
        if (OrderDatesKt.hasCollectionNotes(order)) {
            List<OrderType> orderTypes = order.getOutlet().getOrderTypes();
            if (orderTypes != null) {
                Iterator<OrderType> iterator = orderTypes.iterator();
                while (iterator.hasNext()) {

                    OrderType orderType = iterator.next();

                    MenuType menuType = orderType.getMenuType();
                    if (menuType != null) {
                        // Indexed by the menu type's ordinal, as with the other StatusSwitchMap
                        // tables.
                        switch (StatusSwitchMap.orderCollectionInfoMenuTypeMap[menuType.ordinal()]) {
                            case 1:
                                String note = order.getOutlet().getCollectionNotes();
                                if (note != null) {
                                    showNotes(note);
                                }
                                // continue skips the hideRetry call below for this order type
                                // only.
                                continue;
                            default:
                                break;
                        }
                    }
                    // Can run several times in one loop, once for each order type that did not
                    // show notes.
                    this.view.hideRetry();
                }
            }
        } else {
            // Undoes the showRetry call made just before rendering.
            this.view.hideRetry();
        }
    }

    /**
     * Shows the note in the date slot and hides the empty state, the reverse of
     * showLocationAndAddress, which shows it.
     */
    private final void showNotes(String note) {
        this.view.showDate(note);
        this.view.hideEmptyState();
    }

    /**
     * Gives the map the outlet's location and address together, then hides the order actions.
     */
    private final void showLocationAndAddress(DataOrder order) {
        this.view.showLocationMap(order.getOutlet().getLocation(), order.getOutlet().getAddress());
        this.view.hideOrderActions();
        this.view.showEmptyState();
    }


    /**
     * These accessors share the keys "app_review_shown", "accepted_order_count" and
     * "accepted_order_date" in KeyValueStore, so any other code using these keys reads the same
     * review state.
     */
    private final boolean isAppReviewShown() {
        return this.sharedPreferenceService.getBoolean("app_review_shown");
    }

    private final void setAppReviewShown(boolean isShown) {
        this.sharedPreferenceService.putBoolean("app_review_shown", isShown);
    }

    /**
     * Reads 0 when no count has been stored, so the first qualifying order stores 1.
     */
    private final int getAcceptedOrderCount() {
        return this.sharedPreferenceService.getInt("accepted_order_count", 0);
    }

    private final void setAcceptedOrderCount(int count) {
        this.sharedPreferenceService.putInt("accepted_order_count", count);
    }

    /**
     * Stores today's date with toCollectionDateString, and isReviewDue reads it back with
     * parseUtcDate. The two formats must match or the read throws ParseException.
     */
    private final void saveAcceptedOrderDate() {
        String todayAsUtcStr = DateUtilsKt.toCollectionDateString(new Date());
        this.sharedPreferenceService.putString("accepted_order_date", todayAsUtcStr);
    }

    private final String getAcceptedOrderDate() {
        return this.sharedPreferenceService.getString("accepted_order_date");
    }


    /**
     * The eligibility check runs before the count is read and written, so a flag reset and the new
     * count are both in place when maybeRequestAppReview runs.
     */
    private final void incrementAcceptedOrderCount() throws ParseException {
        checkReviewEligibility();
        int n = this.getAcceptedOrderCount();
        this.setAcceptedOrderCount(n + 1);
    }

    // Allows the review prompt again once two or more months have passed since it was last shown.
    private final void checkReviewEligibility() throws ParseException {
        // The date is only written by the review callback, so no date is stored until a review has
        // been requested and that callback has run.
        String tmpDate = getAcceptedOrderDate();
        // The month check runs only when the stored date is a string other than the empty string.
        if (!"".equals(tmpDate)) {
            // isReviewDue goes first, so the stored date is parsed, and may throw, even when the
            // flag is already false.
            if (this.isReviewDue() && this.isAppReviewShown()) {
                this.setAppReviewShown(false);
            }

        }
    }

    /**
     * Counts whole months between now and the stored date with getMonthDifference. Two or more
     * months makes the review due again.
     */
    private final boolean isReviewDue() throws ParseException {
        Date today = new Date();
        Date acceptedDate = DateUtilsKt.parseUtcDate(getAcceptedOrderDate());
        // A ParseException from the stored date passes up through the render method into the
        // subscriber's success consumer.
        int monthDifference = DateUtilsKt.getMonthDifference(today, acceptedDate);
        return monthDifference >= 2;
    }

    /**
     * Hands the launcher a callback rather than setting the state now. The date and the shown flag
     * are written only if requestReview invokes it.
     */
    private final void requestAppReview() {
        class ReviewRequestAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {

            ReviewRequestAction() {
                super(0);
            }

            /**
             * Saves today's date before setting the flag, so checkReviewEligibility can later
             * measure two months from this request.
             */
            public final void runReview() {
                saveAcceptedOrderDate();
                setAppReviewShown(true);
            }

            @Override
            public Unit invoke() {
                runReview();
                return Unit.INSTANCE;
            }
        }

        // A new callback object is created for each request; it has no state of its own and writes
        // through the presenter's KeyValueStore methods.
        ReviewRequestAction reviewRequestAction = new ReviewRequestAction();
        this.appReviewService.requestReview(reviewRequestAction);
    }
}

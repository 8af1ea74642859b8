/*
 * Loads orders from OrdersRepository and turns them into one of three outcomes on the view: an
 * error message, an empty-state message, or a list of rows. A successful load goes through
 * handleOrders, then splitByStatus, sortOrders and buildListItems, which give active rows followed
 * by a header and the remaining rows. Each subscription is tied to the lifecycle stream and kept
 * in the inherited subscription list.
 */
package com.norrarex.ordering.liveorders;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.ordering.list.item.LiveOrderItem;
import com.norrarex.ordering.list.item.OrderCategoryItem;
import com.norrarex.ordering.list.item.OrderListItem;
import com.norrarex.norrarex.ListConverter;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.orders.OrdersRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LiveOrdersPresenterImpl extends BasePresenter implements LiveOrdersPresenter {
    private final io.reactivex.Observable<LifecycleEvent> lifecycle;
    private final ListConverter<OrderListOrder, LiveOrderItem> orderItemMapper;
    private final OrdersRepository repository;
    private final OrderStringsProvider stringsProvider;
    private final LiveOrdersView view;

    @Inject
    public LiveOrdersPresenterImpl(LiveOrdersView view, io.reactivex.Observable<LifecycleEvent> lifecycle, OrdersRepository repository, ListConverter<OrderListOrder, LiveOrderItem> orderItemMapper, OrderStringsProvider stringsProvider) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(orderItemMapper, "orderItemMapper");
        Intrinsics.checkNotNullParameter(stringsProvider, "stringsProvider");
        this.view = view;
        this.lifecycle = lifecycle;
        this.repository = repository;
        this.orderItemMapper = orderItemMapper;
        this.stringsProvider = stringsProvider;
    }

    private final void handleOrders(List<OrderListOrder> list) {
        // An empty list shows the no-orders message instead of an empty container; any non-empty
        // list goes to showOrders, even one with no active orders.
        if (!list.isEmpty()) {
            showOrders(list);
        } else {
            showNoOrdersState();
        }
    }

    private final void showErrorState() {
        OrderStringsProvider strings = this.stringsProvider;
        showState(new OrderLoadingError(strings.getErrorTitle(), strings.getErrorMessage()));
    }

    private final void showNoOrdersState() {
        OrderStringsProvider strings = this.stringsProvider;
        showState(new NoOrdersMessage(strings.getNoOrdersTitle(), strings.getNoOrdersMessage()));
    }

    /**
     * Runs the three steps in this order: split by status, sort each half, then convert both
     * halves into view items.
     */
    private final Pair<List<OrderListItem>, List<OrderListItem>> partitionOrders(List<OrderListOrder> list) {
        return buildListItems(sortOrders(splitByStatus(list)));
    }

    // The other orders are listed under a "recent" header.
    private final Pair<List<OrderListItem>, List<OrderListItem>> buildListItems(Pair<? extends List<OrderListOrder>, ? extends List<OrderListOrder>> orders) {
        List<OrderListItem> activeItems = new ArrayList<>();
        List<OrderListItem> otherItems = new ArrayList<>();
        List<OrderListOrder> activeOrders = orders.component1();
        List<OrderListOrder> otherOrders = orders.component2();
        if (!activeOrders.isEmpty()) {
            activeItems.addAll(0, this.orderItemMapper.convert(activeOrders));
        }
        if (!otherOrders.isEmpty()) {
            // The header goes in first at index 0, which is why the converted rows are inserted
            // from index 1; three recent orders give four items.
            otherItems.add(new OrderCategoryItem(this.stringsProvider.getRecentTitle()));
            otherItems.addAll(1, this.orderItemMapper.convert(otherOrders));
        }
        return TuplesKt.to(activeItems, otherItems);
    }

    // Newest placement date first.
    private final Pair<List<OrderListOrder>, List<OrderListOrder>> sortOrders(Pair<? extends List<OrderListOrder>, ? extends List<OrderListOrder>> orders) {
        List<OrderListOrder> activeOrders = orders.component1();
        List<OrderListOrder> otherOrders = orders.component2();
        // compareValues gets the second order's date first, which reverses natural order, so an
        // order placed on the 3rd comes before one placed on the 1st; compareValues ranks null
        // below any date, so undated orders end up last. sortedWith returns new lists and leaves
        // its inputs as they were.
        return TuplesKt.to(CollectionsKt.sortedWith(activeOrders, (first, second) -> ComparisonsKt.compareValues(second.getPlacementDate(), first.getPlacementDate())), CollectionsKt.sortedWith(otherOrders, (first, second) -> ComparisonsKt.compareValues(second.getPlacementDate(), first.getPlacementDate())));
    }

    private final Pair<List<OrderListOrder>, List<OrderListOrder>> splitByStatus(List<OrderListOrder> list) {
        List<OrderListOrder> activeOrders = new ArrayList<>();
        List<OrderListOrder> otherOrders = new ArrayList<>();
        for (OrderListOrder order : list) {
            // PENDING, ACCEPTED and READY count as active, and any other status falls to the
            // default branch; a null status would throw NullPointerException from the switch.
            switch (order.getStatus()) {
                case PENDING:
                case ACCEPTED:
                case READY:
                    activeOrders.add(order);
                    break;
                default:
                    otherOrders.add(order);
                    break;
            }
        }
        return TuplesKt.to(activeOrders, otherOrders);
    }

    private final void showState(OrderMessage orderMessage) {
        // hideAllStates runs before showMessage, so the message appears on a view whose earlier
        // states were hidden first.
        getView().hideAllStates();
        getView().showMessage(orderMessage);
    }

    private final void showOrders(List<OrderListOrder> list) {
        Pair<List<OrderListItem>, List<OrderListItem>> partitionOrders = partitionOrders(list);
        List<OrderListItem> activeItems = partitionOrders.component1();
        List<OrderListItem> otherItems = partitionOrders.component2();
        getView().showOrdersContainer();
        // The choice depends only on active orders, while recent rows are passed on either way:
        // one finished order and no active ones calls showNoOrders but still sets a header plus
        // one row.
        if (!activeItems.isEmpty()) {
            getView().showOrders();
        } else {
            getView().showNoOrders();
        }
        getView().setOrderItems(CollectionsKt.plus(activeItems, otherItems));
    }

    public io.reactivex.Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public LiveOrdersView getView() {
        return this.view;
    }

    @Override
    public void loadOrders() {
        // RxUtils binds getOrders(true) to both the lifecycle stream and the view before
        // subscribing; a result goes to handleOrders and any error shows the error message.
        Disposable disposable = RxUtils.bindToLifecycleAndView(this.repository.getOrders(true), getLifecycle(), getView())
                .subscribe(data -> handleOrders(data.getOrders()), error -> showErrorState());
        List<Disposable> subscriptions = getSubscriptions();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        // Added to the inherited subscription list, where it is kept with the presenter's other
        // subscriptions.
        subscriptions.add(disposable);
    }

    @Override
    public void onRefresh() {
        OrdersRepository ordersRepository = this.repository;
        // Each value from observeRefresh starts a new getOrders(true) load that, unlike
        // loadOrders, is bound only to the lifecycle and not to the view.
        Disposable disposable = ordersRepository.observeRefresh().subscribe(refresh -> {
            Disposable refreshDisposable = RxUtils.bindToLifecycle(ordersRepository.getOrders(true), getLifecycle())
                    .subscribe(data -> handleOrders(data.getOrders()), error -> showErrorState());
            List<Disposable> refreshSubscriptions = getSubscriptions();
            Intrinsics.checkNotNullExpressionValue(refreshDisposable, "it");
            refreshSubscriptions.add(refreshDisposable);
        });
        List<Disposable> subscriptions = getSubscriptions();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        subscriptions.add(disposable);
    }
}

/*
 * Builds the user's request list by fetching requests for six status values through
 * ZendeskRequestService. Five of them (new, open, pending, hold, solved) are zipped into one
 * newest-first list for showRequests. The closed list is fetched afterwards and shown separately
 * through showClosedRequests. Every subscription is bound to the lifecycle stream and view with
 * RxUtils.bind and kept in the presenter's disposables list. After a non-empty list has been
 * shown, the time is saved in KeyValueStore.
 */
package com.norrarex.zendeskportal.requests2;

import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.helpcentre.ZendeskRequestService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import zendesk.support.Request;

public final class RequestListPresenterImpl extends BasePresenter implements RequestListPresenter {

    @NotNull
    private final RequestListView view;

    @NotNull
    private final Observable<LifecycleEvent> lifecycle;

    @NotNull
    private final ZendeskRequestService zendeskRequestService;

    @NotNull
    private final NetworkGate connectivity;

    @NotNull
    private final KeyValueStore sharedPreferenceService;

    public RequestListPresenterImpl(@NotNull RequestListView view, @NotNull Observable<LifecycleEvent> lifecycle, @NotNull ZendeskRequestService zendeskRequestService, @NotNull NetworkGate connectivity, @NotNull KeyValueStore sharedPreferenceService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.zendeskRequestService = zendeskRequestService;
        this.connectivity = connectivity;
        this.sharedPreferenceService = sharedPreferenceService;
    }

    @NotNull
    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    @NotNull
    public RequestListView getView() {
        return this.view;
    }

    private final void reportError(Throwable t) {
        // Errors with a null or empty message are dropped without telling the view.
        if (t.getMessage() != null && t.getMessage().length() != 0)
            getView().showError(((t.getMessage())));
    }

    private final void reportNoConnection() {
        getView().showNoConnection();
    }

    /**
     * Concatenates the five lists in status order without removing duplicates. The order is lost
     * anyway once the result is sorted by OpenRequestComparator.
     */
    private final List<Request> mergeRequests(List<? extends Request> newTicketList, List<? extends Request> openTicketList, List<? extends Request> pendingTicketList, List<? extends Request> holdTicketList, List<? extends Request> solvedTicketList) {
        List<Request> ticketList = new ArrayList();
        for (Object newTicket : newTicketList) {
            ticketList.add((Request) newTicket);
        }
        for (Object openTicket : openTicketList) {
            ticketList.add((Request) openTicket);
        }
        for (Object pendingTicket : pendingTicketList) {
            ticketList.add((Request) pendingTicket);
        }
        for (Object holdTicket : holdTicketList) {
            ticketList.add((Request) holdTicket);
        }
        for (Object solvedTicket : solvedTicketList) {
            ticketList.add((Request) solvedTicket);
        }
        return ticketList;
    }

    private final void loadClosedRequests(Observable<List<Request>> closedTicketObservable) {
        // take(1) limits this to the first emitted list. An empty closed list is filtered out, so
        // the view is left without a call.
        Disposable disposable = RxUtils.bind(closedTicketObservable.take(1L), getLifecycle(), getView()).filter(NonEmptyRequestsFilter.INSTANCE).subscribe(new Consumer<List<? extends Request>>() {
            @Override
            public final void accept(@NotNull List<? extends Request> it) {
                // Closed requests are shown newest first, independent of the order the service
                // returned them in.
                RequestListPresenterImpl.this.getView().showClosedRequests(CollectionsKt.sortedWith(it, new ClosedRequestComparator<Request>()));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(@NotNull Throwable it) {
                RequestListPresenterImpl presenterImpl = RequestListPresenterImpl.this;
                presenterImpl.reportError(it);
            }
        });
        List<Disposable> list = getDisposables();
        list.add(disposable);

    }

    @Override
    public void loadAllRequests() {
        if (!this.connectivity.isNetworkAvailable())
            reportNoConnection();
        else {
            ZendeskRequestService zendeskRequestService = this.zendeskRequestService;
            // Each status is lowercased before being passed to getRequestsForUser, so "New"
            // becomes "new".
            String status = "New";
            status = status.toLowerCase();
            final Observable<List<Request>> newRequests = zendeskRequestService.getRequestsForUser(status);
            zendeskRequestService = this.zendeskRequestService;
            status = "Open";
            status = status.toLowerCase();
            final Observable<List<Request>> openRequests = zendeskRequestService.getRequestsForUser(status);
            zendeskRequestService = this.zendeskRequestService;
            status = "Pending";
            status = status.toLowerCase();
            final Observable<List<Request>> pendingRequests = zendeskRequestService.getRequestsForUser(status);
            zendeskRequestService = this.zendeskRequestService;
            status = "Hold";
            status = status.toLowerCase();
            final Observable<List<Request>> holdRequests = zendeskRequestService.getRequestsForUser(status);
            zendeskRequestService = this.zendeskRequestService;
            status = "Solved";
            status = status.toLowerCase();
            final Observable<List<Request>> solvedRequests = zendeskRequestService.getRequestsForUser(status);
            zendeskRequestService = this.zendeskRequestService;
            status = "Closed";
            status = status.toLowerCase();
            // The closed-requests observable is built here, but it is only subscribed to inside
            // loadClosedRequests.
            final Observable<List<Request>> closedRequestsObservable = zendeskRequestService.getRequestsForUser(status);


            // zip waits until all five observables have emitted and then combines their lists into
            // one merged list. An error from any of them goes to reportError instead.
            Observable<List<? extends Request>> allRequests = Observable.zip(newRequests, openRequests, pendingRequests, holdRequests, solvedRequests, new Function5<List<? extends Request>, List<? extends Request>, List<? extends Request>, List<? extends Request>, List<? extends Request>, List<? extends Request>>() {
                @Override
                public final List<Request> apply(@NotNull List<? extends Request> newTickets, @NotNull List<? extends Request> openTickets, @NotNull List<? extends Request> pendingTickets, @NotNull List<? extends Request> holdTickets, @NotNull List<? extends Request> solvedTickets) {
                    return RequestListPresenterImpl.this.mergeRequests(newTickets, openTickets, pendingTickets, holdTickets, solvedTickets);
                }
            }).take(1L);

            Disposable disposable = RxUtils.bind(allRequests, getLifecycle(), getView()).subscribe(new Consumer<List<? extends Request>>() {
                @Override
                public final void accept(List<? extends Request> it) {
                    // Only the five zipped statuses count here, so a user whose requests are all
                    // closed is shown the no-requests state.
                    if (it == null || it.isEmpty())
                        RequestListPresenterImpl.this.getView().showNoRequests();
                    else {
                        // OpenRequestComparator puts the newest request first across all five
                        // statuses, regardless of status.
                        List<Request> sortedRequests = CollectionsKt.sortedWith(it, new OpenRequestComparator<Request>());
                        RequestListPresenterImpl.this.getView().showRequests(sortedRequests);
                        // Closed requests are fetched only after a non-empty active list has been
                        // shown. They are never fetched when that list is empty or the zip fails.
                        RequestListPresenterImpl.this.loadClosedRequests(closedRequestsObservable);
                        KeyValueStore sharedPreferenceService1 = sharedPreferenceService;
                        // Stores the current time in epoch milliseconds under this key, and only
                        // after a non-empty list has been shown.
                        sharedPreferenceService1.putLong("LAST_UPDATED_TICKET_LIST_SEEN", new Date().getTime());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(@NotNull Throwable it) {
                    RequestListPresenterImpl presenterImpl = RequestListPresenterImpl.this;
                    presenterImpl.reportError(it);
                }
            });
            List<Disposable> list = getDisposables();
            list.add(disposable);
        }
    }


}

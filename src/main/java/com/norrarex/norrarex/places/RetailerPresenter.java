/*
 * Drives choosing a university or corporate retailer group. loadGroups zips the groups offered for
 * the chosen type with the user's current groups, shows the user's groups, and auto-selects the
 * first of them when it also appears in the offered list. onRetailerSelected records the choice,
 * logs analytics, then refreshes retailer spaces and clears the navigator's back stack. Every
 * stream passes through the lifecycle and view helpers before subscribing, each subscription joins
 * the shared disposables, and load or select errors go to the view's displayErrorMessage.
 */
package com.norrarex.norrarex.places;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.retailerspaces.PlacesService;
import com.norrarex.norrarex.feed.retailers.RetailerGroupsInteractor;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableUtil;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import java.util.Iterator;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class RetailerPresenter extends BasePresenter implements RetailerPresenterContract {

    private final RetailerView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final AnalyticsTracker analyticsService;
    private final PlacesService placesService;
    private final RetailerGroupsInteractor retailerGroupsInteractor;
    private final Navigator mainNavigator;

    public RetailerPresenter(RetailerView view,
                             Observable<LifecycleEvent> lifecycle,
                             AnalyticsTracker analyticsServiceInterface,
                             PlacesService placesService,
                             RetailerGroupsInteractor retailerGroupsInteractor,
                             Navigator mainNavigator) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.analyticsService = analyticsServiceInterface;
        this.placesService = placesService;
        this.retailerGroupsInteractor = retailerGroupsInteractor;
        this.mainNavigator = mainNavigator;
    }

    /**
     * Only the two singleton types are handled; any other TitledItem throws
     * NoWhenBranchMatchedException before anything is subscribed.
     */
    private final Observable<List<RetailerGroup>> fetchGroupsForType(TitledItem retailerType) {
        if (retailerType instanceof UniversityType) {
            return retailerGroupsInteractor.getUniversities();
        } else if (retailerType instanceof CorporateType) {
            return retailerGroupsInteractor.getCorporates();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public final AnalyticsTracker getAnalyticsService() {
        return analyticsService;
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public final Navigator getMainNavigator() {
        return mainNavigator;
    }

    public void refreshRetailerSpaces() {
        // Converting to a Completable keeps only completion: on completion the back stack is
        // cleared, and a failure goes to IgnoreErrorConsumer, so the view shows no error for it.
        Completable completable = Completable.fromObservable(placesService.getSpacesObservable());
        Disposable subscription = CompletableUtil.observe(completable, getLifecycle(), getView()).subscribe(new Action() {
            @Override
            public final void run() {
                getMainNavigator().clearBackStack();
            }
        }, IgnoreErrorConsumer.INSTANCE);
        getDisposables().add(subscription);
    }

    public RetailerView getView() {
        return view;
    }

    @Override
    public void loadGroups(final TitledItem retailerType) {
        // zipWith pairs emissions one to one, so nothing reaches the view until both streams emit;
        // in each Pair, first holds the type's groups and second the user's groups for that type's
        // title.
        Observable<Pair<List<RetailerGroup>, List<RetailerGroup>>> groupsWithTypes = fetchGroupsForType(retailerType)
                .zipWith(retailerGroupsInteractor.getUserGroups(retailerType.getTitle()), new GroupZipper());
        Observable<Pair<List<RetailerGroup>, List<RetailerGroup>>> withLifecycle = RxUtils.observe(groupsWithTypes, getLifecycle(), getView());
        Consumer<Pair<List<RetailerGroup>, List<RetailerGroup>>> onGroups = new Consumer<Pair<List<RetailerGroup>, List<RetailerGroup>>>() {
            @Override
            public final void accept(Pair<List<RetailerGroup>, List<RetailerGroup>> it) {
                getView().showRetailerGroups(it.getSecond());

                // Select the first shown group when it is among the groups of this type
                RetailerGroup selectedGroup = CollectionsKt.firstOrNull(it.getSecond());
                if (selectedGroup != null) {
                    RetailerGroup groupFromList = null;
                    Iterator<RetailerGroup> iterator = it.getFirst().iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        // Groups are matched by id; for example user groups with ids 7 and 3
                        // against offered ids 2 and 7 select group 7, while an empty user list or
                        // no matching id selects nothing.
                        if (((RetailerGroup) element).getId() == selectedGroup.getId()) {
                            groupFromList = (RetailerGroup) element;
                            break;
                        }

                    }

                    if (groupFromList != null) {
                        // The view receives the matched group's id and the type's title, such as
                        // "university".
                        getView().onGroupSelected(groupFromList.getId(), retailerType.getTitle());
                    }
                }
            }
        };
        ShowErrorFunction errorFunction = new ShowErrorFunction(getView());
        Disposable subscription = withLifecycle.subscribe(onGroups, new FunctionConsumer(errorFunction));
        getDisposables().add(subscription);
    }

    @Override
    public void onRetailerSelected(final int groupId, final String retailerName, final TitledItem retailerType) {
        // The list that selectGroup emits is ignored; only its emission triggers logging and the
        // refresh.
        Observable<List<RetailerGroup>> groups = retailerGroupsInteractor.selectGroup(groupId, retailerType.getTitle());
        Observable<List<RetailerGroup>> selectProcessed = RxUtils.observe(groups, getLifecycle(), getView());
        Consumer<List<RetailerGroup>> onSelected = new Consumer<List<RetailerGroup>>() {
            @Override
            public final void accept(List<RetailerGroup> unused) {
                // Logged once per emission of the selection stream, before the space refresh
                // starts.
                getAnalyticsService().logRetailerType(retailerName, retailerType.getTitle());
                RetailerPresenter.this.refreshRetailerSpaces();
            }
        };
        ShowErrorFunctionAlt errorFunction = new ShowErrorFunctionAlt(getView());
        Disposable subscription = selectProcessed.subscribe(onSelected, new FunctionConsumer(errorFunction));
        getDisposables().add(subscription);
    }
}

/*
 * Drives the places screen. Intents pushed into the observer from getStateStream run on the
 * computation scheduler and pass PlacesIntentTransformer. dispatchIntent turns them into actions,
 * a PlacesProcessorImpl turns those into results, and reduce folds the results into the view state
 * that getState publishes. The constructor subscribes the pipeline once, so every later intent
 * lands in the same stateSubject. The other callbacks act directly on the view, the navigator and
 * the key-value store, whose queued add and delete ids are sent by onNavigateBack and
 * syncDeletedRetailers.
 */
package com.norrarex.norrarex.places;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.retailer.ErrorViewState;
import com.norrarex.norrarex.retailerspaces.PlacesService;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.places.presenter.PlacesAction;
import com.norrarex.norrarex.places.presenter.PlacesDetailView;
import com.norrarex.norrarex.places.presenter.PlacesEmptyState;
import com.norrarex.norrarex.places.presenter.PlacesErrorState;
import com.norrarex.norrarex.places.presenter.PlacesEventSource;
import com.norrarex.norrarex.places.presenter.PlacesIdleAction;
import com.norrarex.norrarex.places.presenter.PlacesLoadingState;
import com.norrarex.norrarex.places.presenter.PlacesResult;
import com.norrarex.norrarex.places.presenter.PlacesState;
import com.norrarex.norrarex.places.presenter.PlacesSuccessState;
import com.norrarex.norrarex.places.presenter.PlacesViewState;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlacesPresenter extends BasePresenter implements com.norrarex.norrarex.places.presenter.PlacesPresenter {

    private final PlacesDetailView view;
    private final PlacesService placesService;
    private final Navigator mainNavigator;
    private final KeyValueStore preferenceService;
    private final AppConfigService appConfigService;
    /**
     * Holds the latest reduced state. As a BehaviorSubject it replays that state to each new
     * subscriber of getState.
     */
    private final BehaviorSubject<PlacesViewState> stateSubject;
    /**
     * Entry point for view intents. A PublishSubject only delivers what is sent after
     * subscription, and the constructor subscribes before returning.
     */
    private final PublishSubject<PlacesState> intentSubject;
    private final PlacesEventSource retailerLoader;

    @Inject
    public PlacesPresenter(PlacesDetailView view, Observable<LifecycleEvent> lifecycle, PlacesService placesService, Navigator mainNavigator, KeyValueStore preferenceService, AppConfigService appConfigService) {
        this.view = view;
        this.placesService = placesService;
        this.mainNavigator = mainNavigator;
        this.preferenceService = preferenceService;
        this.appConfigService = appConfigService;
        BehaviorSubject<PlacesViewState> behaviorSubject = BehaviorSubject.create();
        this.stateSubject = behaviorSubject;
        PublishSubject<PlacesState> publishSubject = PublishSubject.create();
        this.intentSubject = publishSubject;
        // The processor reads the university and workplace flag once here, while reduce rereads it
        // on every success result.
        this.retailerLoader = new PlacesProcessorImpl(placesService, appConfigService.isUniversityAndWorkplaceEnabled());
        // Intents become actions, actions become results, and results are reduced into the view state
        this.intentSubject.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).compose(intentTransformer()).flatMap(new Function<PlacesState, ObservableSource<? extends PlacesAction>>() {
            @Override
            public final ObservableSource<? extends PlacesAction> apply(PlacesState it) {
                return dispatchIntent(it);
            }
        }).compose(this.retailerLoader.observeEvents()).scan(new PlacesViewState((List) null, (ErrorViewState) null, 3, (DefaultConstructorMarker) null), new BiFunction<PlacesViewState, PlacesResult, PlacesViewState>() {
            @Override
            public final PlacesViewState apply(PlacesViewState state, PlacesResult event) {
                return reduce(state, event);
            }
        }).subscribe(this.stateSubject);
    }

    public PlacesDetailView getView() {
        return this.view;
    }

    public final Observable<PlacesAction> dispatchIntent(PlacesState intent) {
        return mapLoadIntent(intent);
    }

    /**
     * Flattens the given lists into one in argument order, e.g. [a, b], [], [c] gives [a, b, c].
     */
    private final <T> List<T> concatLists(List<? extends T>... listArr) {
        return CollectionsKt.flatten(Arrays.asList(Arrays.copyOf(listArr, listArr.length)));
    }

    private final ObservableTransformer<PlacesState, PlacesState> intentTransformer() {
        return PlacesIntentTransformer.instance;
    }

    private final Observable<PlacesAction> mapLoadIntent(PlacesState intent) {
        // Only the loading intent maps to an action, the idle action. Any other intent throws
        // NoWhenBranchMatchedException, which flatMap turns into an error that ends the state
        // stream.
        if (Objects.equals(intent, PlacesLoadingState.Instance)) {
            return Observable.just(PlacesIdleAction.Instance);
        }
        throw new NoWhenBranchMatchedException();
    }

    private final List<StoreItem> filterUnfavourited(List<StoreItem> items) {
        Collection<StoreItem> filtered = new ArrayList<>();
        for (StoreItem it : items) {
            boolean include = true;
            // Keeps only favourited retailers whose type isn't "Test Retailer", sorted by name.
            if (Objects.equals(it.getRetailer().getType(), "Test Retailer") || !it.isFavourited()) {
                include = false;
            }
            if (include) {
                filtered.add(it);
            }
        }
        return CollectionsKt.sortedWith(filtered, new UnfavouritedRetailerComparator<>());
    }

    private final List<StoreItem> filterTestFavourited(List<StoreItem> items) {
        Collection<StoreItem> filtered = new ArrayList<>();
        for (StoreItem it : items) {
            // Keeps test retailers that are favourited, sorted by name.
            if (Objects.equals(it.getRetailer().getType(), "Test Retailer") && it.isFavourited()) {
                filtered.add(it);
            }
        }
        return CollectionsKt.sortedWith(filtered, new TestFavouritedRetailerComparator<>());
    }

    private final List<StoreItem> filterVisibleUnfavourited(List<StoreItem> items) {
        Collection<StoreItem> filtered = new ArrayList<>();
        for (StoreItem it : items) {
            boolean include = true;
            // Keeps retailers that are not test retailers, not favourited and not invisible,
            // sorted by name.
            if (Objects.equals(it.getRetailer().getType(), "Test Retailer") || it.isFavourited() || it.getRetailer().getInvisible()) {
                include = false;
            }
            if (include) {
                filtered.add(it);
            }
        }
        return CollectionsKt.sortedWith(filtered, new VisibleUnfavouritedRetailerComparator<>());
    }

    /**
     * Folds one result into the state. Empty leaves the state as it is, success rebuilds the item
     * list, and error keeps the items and sets an error. Any other result type throws
     * NoWhenBranchMatchedException.
     */
    public final PlacesViewState reduce(PlacesViewState state, PlacesResult event) {
        PlacesViewState viewState;
        // With both fields marked as defaulted, copy$default returns a copy equal to the current
        // state.
        if (Objects.equals(event, PlacesEmptyState.Instance)) {
            viewState = PlacesViewState.copy$default(state, null, null, 3, null);
        } else if (event instanceof PlacesSuccessState) {
            List<StoreItem> list = null;
            // When enabled, the list is the university and workplace rows followed by all
            // retailers in their original order, neither filtered nor sorted. The error is reset
            // to a fresh ErrorViewState.
            if (this.appConfigService.isUniversityAndWorkplaceEnabled()) {
                List<RetailerItem> placeTypeItems = Arrays.asList(new UniversityItem(((PlacesSuccessState) event).isUserSelectedUni()), new WorkplaceItem(((PlacesSuccessState) event).isUserSelectedWork()));
                Iterable retailers = ((PlacesSuccessState) event).getRetailers();
                // Presizes to the retailer count when the retailers form a Collection, else to 10.
                Collection<StoreItem> storeItems = new ArrayList<>(retailers instanceof Collection ? ((Collection) retailers).size() : 10);
                int index = 0;
                for (Object item : retailers) {
                    int nextIndex = index + 1;
                    RetailerSpace retailerSpace = (RetailerSpace) item;
                    List<Boolean> isFavorited = ((PlacesSuccessState) event).getIsFavorited();
                    // isFavorited, when present, is read by position and needs an entry for every
                    // retailer, or get throws. A missing list or a null entry means not
                    // favourited.
                    Boolean favorited = isFavorited != null ? isFavorited.get(index) : null;
                    storeItems.add(new StoreItem(retailerSpace, favorited != null ? favorited : false));
                    index = nextIndex;
                }
                viewState = state.copy(CollectionsKt.plus(placeTypeItems, storeItems), new ErrorViewState());
            } else {
                Iterable retailers = ((PlacesSuccessState) event).getRetailers();
                List<StoreItem> storeItems = new ArrayList<>(retailers instanceof Collection ? ((Collection) retailers).size() : 10);
                int index = 0;
                for (Object item : retailers) {
                    int nextIndex = index + 1;
                    RetailerSpace retailerSpace = (RetailerSpace) item;
                    List<Boolean> isFavorited = ((PlacesSuccessState) event).getIsFavorited();
                    Boolean favorited = isFavorited != null ? isFavorited.get(index) : null;
                    storeItems.add(new StoreItem(retailerSpace, favorited != null ? favorited : false));
                    index = nextIndex;
                }
                List<StoreItem> retailerItemList = storeItems;
                if (!retailerItemList.isEmpty()) {
                    // Three groups in order, each sorted by name: favourited non-test, then
                    // visible unfavourited non-test, then favourited test retailers. Unfavourited
                    // test retailers and invisible unfavourited ones are dropped. Example: A
                    // favourited, B plain, C test and favourited, D invisible gives [A, B, C].
                    list = concatLists(filterUnfavourited(retailerItemList), filterVisibleUnfavourited(retailerItemList), filterTestFavourited(retailerItemList));
                }
                List<StoreItem> items = list;
                // An empty retailer list skips the filtering and yields an empty item list.
                if (items == null) {
                    items = CollectionsKt.emptyList();
                }
                // Mask 2 keeps the state's current error and replaces only the items.
                viewState = PlacesViewState.copy$default(state, items, null, 2, null);
            }
        } else if (event instanceof PlacesErrorState) {
            String localizedMessage = ((PlacesErrorState) event).getError().getLocalizedMessage();
            // A throwable without a localized message shows an empty string.
            if (localizedMessage == null) {
                localizedMessage = "";
            }
            // Mask 1 keeps the current items, so the error appears alongside the last loaded list.
            viewState = PlacesViewState.copy$default(state, null, new ErrorViewState(true, localizedMessage), 1, null);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return viewState;
    }

    @Override
    public void onLoadPlaces() {
        // With places disabled the view only gets showEmpty; otherwise showLoading and showContent
        // are called back to back.
        if (this.appConfigService.isPlacesEnabled()) {
            getView().showLoading();
            getView().showContent();
            return;
        }
        getView().showEmpty();
    }

    @Override
    public void onSpaceSelected(RetailerSpace retailer) {
        // Null with mask 2 lets the navigator's second parameter take its default.
        Navigator.DefaultImpls.navigateToRetailerSpaceOnStack(this.mainNavigator, retailer, null, 2, null);
    }

    @Override
    public void onRetry() {
        this.mainNavigator.popBackStack();
    }

    @Override
    public void hideLoading() {
        this.mainNavigator.finish();
    }

    // Parses the stored retailer ids
    private final Integer[] toIntegerArray(Set<String> set) {
        // One entry per set element, in the set's iteration order. An empty set gives an empty
        // array, and a non-numeric id makes Integer.parseInt throw NumberFormatException.
        int size = set.size();
        Integer[] integers = new Integer[size];
        int index = 0;
        for (int i = 0; i < size; i++) {
            integers[i] = 0;
        }
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            integers[index] = Integer.parseInt(iterator.next());
            index++;
        }
        return integers;
    }

    @Override
    public void onNavigateBack() {
        // Reads the ids queued under the add key; with none stored nothing is sent.
        Integer[] placesAdds = toIntegerArray(this.preferenceService.getStringSet("yoyo_add_retailers"));
        if (!(placesAdds.length == 0)) {
            RxUtils.fireAndForget(this.placesService.getSpacesByIds(placesAdds));
            RxUtils.fireAndForget(this.placesService.getSpacesObservable());
            // The key is cleared once both requests are handed to fireAndForget, so the same ids
            // are not sent again on the next call.
            this.preferenceService.remove("yoyo_add_retailers");
        }
    }

    @Override
    public void syncDeletedRetailers() {
        // Works like onNavigateBack but for the delete key, using getSpacesByIdsObservable in
        // place of getSpacesByIds.
        Integer[] placesDeletes = toIntegerArray(this.preferenceService.getStringSet("yoyo_delete_retailers"));
        if (!(placesDeletes.length == 0)) {
            RxUtils.fireAndForget(this.placesService.getSpacesByIdsObservable(placesDeletes));
            RxUtils.fireAndForget(this.placesService.getSpacesObservable());
            this.preferenceService.remove("yoyo_delete_retailers");
        }
    }

    @Override
    public Observable<PlacesViewState> getState() {
        return this.stateSubject;
    }

    @Override
    public Observer<PlacesState> getStateStream() {
        // Callers push intents here, and they reach the pipeline wired in the constructor.
        return this.intentSubject;
    }
}

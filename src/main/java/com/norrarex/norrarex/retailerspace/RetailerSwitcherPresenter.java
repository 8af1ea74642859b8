/*
 * Presenter whose constructor wires one Rx chain. Events pushed through observeSwitch are cut down
 * to a single load, mapped to LoadSpacesAction, passed through the PlacesFeature spaces
 * transformer and folded by reducer into view states kept in a BehaviorSubject. Retry and retailer
 * selection are emitted separately on the intents subject. reload chooses the menu or rewards
 * screen from the new-places flag.
 */
package com.norrarex.norrarex.retailerspace;

import androidx.annotation.NonNull;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.retailerspaces.PlacesService;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.places2.PlacesController;
import com.norrarex.norrarex.placesFragment.mvi.LoadSpacesAction;
import com.norrarex.norrarex.placesFragment.mvi.PlacesFeature;
import com.norrarex.norrarex.placesFragment.mvi.RetailerSwitcherViewState;
import com.norrarex.norrarex.placesFragment.mvi.SpacesAction;
import com.norrarex.norrarex.placesFragment.mvi.SpacesErrorResult;
import com.norrarex.norrarex.placesFragment.mvi.SpacesLoaded;
import com.norrarex.norrarex.placesFragment.mvi.SpacesLoading;
import com.norrarex.norrarex.placesFragment.mvi.SpacesResult;
import com.norrarex.norrarex.retailer.AddFavouriteStoreAction;
import com.norrarex.norrarex.retailer.ErrorViewState;
import com.norrarex.norrarex.retailer.RetailerNavigator;
import com.norrarex.norrarex.retailer.RetailerSwitcherElement;
import com.norrarex.norrarex.retailer.RetailerSwitcherItem;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns switcher events into RetailerSwitcherViewState with a scan over load results. events takes
 * ExclusiveStateBase values in, and intents carries SealedBase values out.
 */
public final class RetailerSwitcherPresenter extends BasePresenter implements RetailerSpaceView {
    private final RetailerNavigator view;
    private final PlacesService placesService;
    private final AppConfigService appConfigService;
    /**
     * Publish subject, so subscribers to getEvents see only intents emitted after they subscribe.
     */
    private final PublishSubject<SealedBase> intents;
    /**
     * Fed by the scan; a new subscriber to getState receives the latest state at once.
     */
    private final BehaviorSubject<RetailerSwitcherViewState> state;
    private final PublishSubject<ExclusiveStateBase> events;
    private final PlacesFeature placesFeature;

    @Inject
    public RetailerSwitcherPresenter(
            Observable<LifecycleEvent> lifecycle,
            RetailerNavigator view,
            PlacesService placesService,
            AppConfigService appConfigService) {
        super();
        this.view = view;
        this.placesService = placesService;
        this.appConfigService = appConfigService;
        intents = PublishSubject.create();
        state = BehaviorSubject.create();
        events = PublishSubject.create();
        // Must be assigned before the chain below, which calls getSpacesTransformer on it.
        placesFeature = new PlacesController(placesService);

        // After eventTransformer only the first load and non-load events remain; toLoadAction
        // accepts only the load, so at most one LoadSpacesAction reaches the transformer.
        Observable<SpacesResult> sharedIntents = events.compose(eventTransformer())
                .flatMap(event -> toLoadAction(event))
                .compose(placesFeature.getSpacesTransformer());

        // scan emits its seed first, so state holds an empty RetailerSwitcherViewState before any
        // event arrives.
        sharedIntents.scan(new RetailerSwitcherViewState(),
                new ReducerBiFunction((Function2<RetailerSwitcherViewState, SpacesResult, RetailerSwitcherViewState>) this::reducer))
                .subscribe(state);
    }

    private ObservableTransformer<ExclusiveStateBase, ExclusiveStateBase> eventTransformer() {
        return PublishTransformer.INSTANCE;
    }

    /**
     * Maps the load event to exactly one LoadSpacesAction; any other event throws
     * NoWhenBranchMatchedException, which errors the chain.
     */
    private Observable<SpacesAction> toLoadAction(ExclusiveStateBase event) {
        if (Intrinsics.areEqual(event, RetailerSwitcherLoad.INSTANCE)) {
            return Observable.just(LoadSpacesAction.INSTANCE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    private RetailerSwitcherViewState reducer(RetailerSwitcherViewState state, SpacesResult action) {
        RetailerSwitcherViewState newState;
        // Loading resets to a fresh state, dropping earlier items and any error.
        if (Intrinsics.areEqual(action, SpacesLoading.INSTANCE)) {
            newState = new RetailerSwitcherViewState();
        } else if (action instanceof SpacesLoaded) {
            Iterable<RetailerSwitcherElement> elements = ((SpacesLoaded) action).getRetailers();
            // Capacity taken from the element count when it is known, otherwise 10.
            Collection items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elements, 10));
            for (RetailerSwitcherElement element : elements) {
                // Each element is rebuilt field by field before it is wrapped in an item.
                RetailerSwitcherElement copy = new RetailerSwitcherElement(element.getRetailer(),
                        element.getVoucherCount(), element.getPointsCount(), element.getStampCount());
                boolean newPlacesEnabled = appConfigService.isNewPlacesEnabled();
                items.add(new RetailerSwitcherItem(copy, newPlacesEnabled));
            }
            // Appends one AddFavouriteStoreAction after the retailers and clears the error, so 2
            // loaded retailers give 3 items.
            newState = state.copy(CollectionsKt.plus(items, CollectionsKt.listOf(new AddFavouriteStoreAction(appConfigService.isNewPlacesEnabled()))), new ErrorViewState());
        } else if (action instanceof SpacesErrorResult) {
            String localizedMessage = ((SpacesErrorResult) action).getError().getLocalizedMessage();
            // Throws if the error has no localized message; otherwise the current items stay and
            // the error view shows the message.
            Intrinsics.checkNotNullExpressionValue(localizedMessage, "event.error.localizedMessage");
            newState = state.copy(state.getItems(), new ErrorViewState(true, localizedMessage));
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return newState;
    }

    @NonNull
    @Override
    public Observable<RetailerSwitcherViewState> getState() {
        return state;
    }

    @Override
    public void onRetryRequested() {
        intents.onNext(RetailerSpaceNone.INSTANCE);
    }

    @Override
    public void onRetailerSpaceLoaded(@NonNull RetailerSpace retailer) {
        intents.onNext(new RetailerSpaceSwitch(retailer));
    }

    @NonNull
    @Override
    public Observer<ExclusiveStateBase> observeSwitch() {
        return events;
    }

    @Override
    public void onPageSelected(int index) {
        // Dismisses the view before starting the request, then hands getSpacesByIdsObservable to
        // RxUtils.fireAndForget with the index as the only id.
        getView().dismiss();
        RxUtils.fireAndForget(placesService.getSpacesByIdsObservable(new Integer[]{index}));
    }

    @NonNull
    @Override
    public Observable<SealedBase> getEvents() {
        return intents;
    }

    @Override
    public void reload() {
        if (appConfigService.isNewPlacesEnabled()) {
            getView().showMenu();
        } else {
            getView().showRewards();
        }
    }

    @NonNull
    public RetailerNavigator getView() {
        return view;
    }
}

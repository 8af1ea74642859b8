/*
 * Turns the retailer dashboard's view events into loads and cell actions, and turns its load
 * results into the list of cells. A load first emits a loading RetailerState and then sends one
 * ActionBatch into sharedActions. Each ActionResults that comes back is folded into the current
 * state, which getState replays to the screen. buildItems reads that state's results in order to
 * build the cells. Cell taps pass through onViewEvent into retailerActions, and the processed view
 * events, merged with those a cell emits directly, come out of observeItems as one shared stream.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.cache.AppDataCache
import com.norrarex.lib.io.model.yoyo.Menu
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.ModuleOrderType
import com.norrarex.lib.io.model.yoyo.PhoneVerficationExtKt
import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.retailer.events.AnalyticsEventAction
import com.norrarex.norrarex.retailer.events.ChallengeGroupAction
import com.norrarex.norrarex.retailer.events.DayChangeView
import com.norrarex.norrarex.retailer.events.ExpandView
import com.norrarex.norrarex.retailer.events.OpenOffersEvent
import com.norrarex.norrarex.retailer.events.DragView
import com.norrarex.norrarex.retailer.events.DropView
import com.norrarex.norrarex.retailer.events.EmptyView
import com.norrarex.norrarex.retailer.events.EmptyVoucherAction
import com.norrarex.norrarex.retailer.events.FilterView
import com.norrarex.norrarex.retailer.events.ItemSelectedView
import com.norrarex.norrarex.retailer.events.LoadingView
import com.norrarex.norrarex.retailer.events.MenuSelectedAction
import com.norrarex.norrarex.retailer.events.MenuTypeEventAction
import com.norrarex.norrarex.retailer.events.MoveView
import com.norrarex.norrarex.retailer.events.OfferSelectedAction
import com.norrarex.norrarex.retailer.events.OrderAheadAction
import com.norrarex.norrarex.retailer.events.OutletAction
import com.norrarex.norrarex.retailer.events.PaymentCardsAction
import com.norrarex.norrarex.retailer.events.PickView
import com.norrarex.norrarex.retailer.events.ReferredCampaignAction
import com.norrarex.norrarex.retailer.events.RefreshView
import com.norrarex.norrarex.retailer.events.ResetView
import com.norrarex.norrarex.retailer.events.RetailerAction
import com.norrarex.norrarex.retailer.events.RetailerViewEvent
import com.norrarex.norrarex.retailer.events.RetryView
import com.norrarex.norrarex.retailer.events.ShareVoucherAction
import com.norrarex.norrarex.retailer.events.SwipeView
import com.norrarex.norrarex.retailer.events.TapView
import com.norrarex.norrarex.retailer.events.ViewEvent
import com.norrarex.norrarex.retailer.events.VoucherSelectedAction
import com.norrarex.norrarex.retailer.model.Action
import com.norrarex.norrarex.retailer.model.ActionBatch
import com.norrarex.norrarex.retailer.model.ActionResults
import com.norrarex.norrarex.retailer.model.BannerAction
import com.norrarex.norrarex.retailer.model.BannerListLoadedState
import com.norrarex.norrarex.retailer.model.FlagUpdate
import com.norrarex.norrarex.retailer.model.InAppPurchaseAction
import com.norrarex.norrarex.retailer.model.InAppPurchaseListLoadedState
import com.norrarex.norrarex.retailer.model.InitialLoad
import com.norrarex.norrarex.retailer.model.MenuLoadedState
import com.norrarex.norrarex.retailer.model.MenuUpdateAction
import com.norrarex.norrarex.retailer.model.ModuleOrderingAction
import com.norrarex.norrarex.retailer.model.ModuleOrderingLoadedState
import com.norrarex.norrarex.retailer.model.OnboardingCellAction
import com.norrarex.norrarex.retailer.model.OrderingAction
import com.norrarex.norrarex.retailer.model.OrderingLoadedState
import com.norrarex.norrarex.retailer.model.PointsAction
import com.norrarex.norrarex.retailer.model.PointsLoadedState
import com.norrarex.norrarex.retailer.model.ReferralsAction
import com.norrarex.norrarex.retailer.model.ReferralsLoadedState
import com.norrarex.norrarex.retailer.model.RetailerOnboardingResult
import com.norrarex.norrarex.retailer.model.SeasonAction
import com.norrarex.norrarex.retailer.model.SeasonUpdateAction
import com.norrarex.norrarex.retailer.model.SeasonLoadedState
import com.norrarex.norrarex.retailer.model.SharedAction
import com.norrarex.norrarex.retailer.model.StampCardAction
import com.norrarex.norrarex.retailer.model.StampCardListLoadedState
import com.norrarex.norrarex.retailer.model.VoucherAction
import com.norrarex.norrarex.retailer.model.VoucherListLoadedState
import com.norrarex.norrarex.retailerContentFragment.events.FavoriteEvent
import com.norrarex.norrarex.retailerspaces.PlacesService
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The retailer dashboard's presenter. The screen's view events come in through observeLoad: a
 * FavoriteEvent (re)loads the dashboard of its retailer through HomeActionProcessor, whose
 * results become the RetailerState of getState; ResetView and LoadingView load the current
 * retailer again (retry). The cell taps become RetailerActions for RetailerEventProcessor, whose
 * view events (open a voucher, an offer, the ordering screen...) come out of observeItems.
 */
class RetailerContentPresenter @Inject constructor(
    private val homeActionProcessor: HomeActionProcessor,
    private val eventProcessor: RetailerEventProcessor,
    private val placesService: PlacesService,
    private val appConfigService: AppConfigService,
    private val experimentService: ExperimentService
) : RetailerViewModel {

    /**
     * Every event handed to observeLoad's observers passes through here to onViewEvent, on the
     * thread that sent it.
     */
    private val intents = PublishSubject.create<ViewEvent>()
    /**
     * A BehaviorSubject, so a screen that subscribes late still gets the current state at once. It
     * has no value until the first load, and any results that arrive before then are dropped by
     * the state.value check in init.
     */
    private val state = BehaviorSubject.create<RetailerState>()
    /**
     * Carries the ActionBatches that load sends. It is subscribed in init, so no batch is lost
     * even if the screen has not subscribed to anything yet.
     */
    private val sharedActions = PublishSubject.create<SharedAction>()
    /**
     * Nothing reads this subject until observeItems has a subscriber, and a PublishSubject keeps
     * nothing, so actions sent before then are lost.
     */
    private val retailerActions = PublishSubject.create<RetailerAction>()
    /**
     * Built once in init, so every call to observeItems returns the same stream.
     */
    private val viewEvents: Observable<RetailerViewEvent>
    /** View events a cell asks for directly, with no action to process (the offers' "view all"). */
    private val cellViewEvents = PublishSubject.create<RetailerViewEvent>()

    /**
     * Both subscriptions made here are created once, when the presenter is built. They are not
     * held in any field, so they last as long as the subjects do.
     */
    init {
        // The load results reduce into the state of the retailer being shown; results of an
        // older retailer's load are dropped by switchMap in the processor's batch handling. A load
        // that fails (a source without an error state) ends only that load: retry subscribes to
        // the actions again for the next one, and the state every screen shares goes on.
        sharedActions
            .compose(homeActionProcessor.createActionTransformer())
            .ofType(ActionResults::class.java)
            .retry()
            .subscribe { results ->
                state.value?.let { state.onNext(it.withResults(results.results)) }
            }

        // onViewEvent runs synchronously, so a FavoriteEvent has already emitted the loading state
        // and sent its batch when the screen's onNext returns.
        intents.subscribe { onViewEvent(it) }

        // share lets every subscriber use one subscription to the processor chain. That
        // subscription starts with the first subscriber, ends when the last one leaves, and is
        // made again for the next one.
        viewEvents = retailerActions
            .compose(eventProcessor.buildTransformer())
            .ofType(RetailerViewEvent::class.java)
            .mergeWith(cellViewEvents)
            .share()
    }

    /**
     * Each call returns a new observer, but all of them feed the same intents subject. Errors are
     * swallowed in the same way as completion.
     */
    override fun observeLoad(): Observer<ViewEvent> = object : Observer<ViewEvent> {
        // The screen subscribes its intents anew on every start; completing them must not end
        // this presenter's stream, so only the events are passed on.
        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}
        override fun onNext(t: ViewEvent) = intents.onNext(t)
        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    }

    /**
     * Always the same shared stream; cell actions made while it has no subscriber produce no
     * events.
     */
    override fun observeItems(): Observable<RetailerViewEvent> = viewEvents

    /**
     * Replays the latest state to a new subscriber, but emits nothing before the first load.
     */
    override fun getState(): Observable<RetailerState> = state

    /** Whether the retailer with this id is one of the user's favourites (the switcher's list). */
    override fun isSwitchable(index: Int): Boolean =
        placesService.getFavouriteSpacesSubject().value?.any { it.retailerId == index } ?: false

    /**
     * Cells come out in three groups. First come the season, ordering and student-verification
     * cells, in the order their results appear. Next come the module cells, in moduleOrder. Last
     * come the tutorial and then the outlet. For example, results of a season, non-empty points
     * and non-empty banners, with no module ordering, give the cells Season, Discount, Reward,
     * because the default order puts DISCOUNTS_ANNOUNCEMENTS before POINT_REWARDS.
     */
    override fun buildItems(state: RetailerState, retailer: RetailerSpace): List<MenuItem2> {
        // The cells are appended in the order built below; no later step re-sorts them.
        val items = mutableListOf<MenuItem2>()
        // Holds one cell per module type, and a later result of the same type replaces the earlier
        // one. The voucher module is the only one whose cell is made even when its data is empty.
        val modules = mutableMapOf<ModuleOrderType, MenuItem2>()
        // A module type missing from the chosen order is never shown, even if it loaded. A type in
        // the order that has no loaded module is skipped.
        var moduleOrder: List<ModuleOrderType> = DEFAULT_MODULE_ORDER
        // Set by the last RetailerOnboardingResult in the results; stays false when there is none.
        var showTutorial = false
        for (result in state.results) {
            when (result) {
                // The cached season (SeasonAction) and the fetched one (SeasonUpdateAction) make one cell, the latest.
                is SeasonLoadedState -> items.apply { removeAll { it is SeasonDataHolder } }
                    .add(SeasonDataHolder(result.season, retailer.name ?: ""))
                // The order-ahead rows open only for a user with a card and a verified phone (else they ask for the missing step).
                is OrderingLoadedState -> if (result.menuTypes.first.isNotEmpty()) {
                    // The user is read from the cache each time cells are built. A null user makes
                    // both flags false, for having a card and for a verified phone.
                    val user = AppDataCache.instance.userSubject.value
                    items.add(OrderingDataHolder(result.menuTypes.first, retailer, appConfigService, experimentService,
                        user?.hasFundingSource == true, user != null && PhoneVerficationExtKt.isPhoneVerified(user)))
                }
                is FlagUpdate -> if (result.show)
                    items.add(StudentVerificationDataHolder(retailer, result.key, true))
                is BannerListLoadedState -> if (result.banners.isNotEmpty())
                    modules[ModuleOrderType.DISCOUNTS_ANNOUNCEMENTS] = DiscountDataHolder(true, result.banners, retailer, "")
                is InAppPurchaseListLoadedState -> if (result.inAppPurchaseList.isNotEmpty())
                    modules[ModuleOrderType.OFFERS] = OfferDataHolder(result.inAppPurchaseList, retailer)
                is PointsLoadedState -> if (result.points.isNotEmpty())
                    modules[ModuleOrderType.POINT_REWARDS] = RewardDataHolder(result.points, retailer)
                is VoucherListLoadedState ->
                    modules[ModuleOrderType.VOUCHERS] = VoucherDataHolder(result.voucherData, retailer, false)
                is StampCardListLoadedState -> if (result.stampCards.isNotEmpty())
                    modules[ModuleOrderType.STAMP_CARDS] = StampCardDataHolder(result.stampCards, retailer)
                is ReferralsLoadedState -> if (result.campaigns.isNotEmpty())
                    modules[ModuleOrderType.REFERRALS] = ReferralDataHolder(result.campaigns, retailer)
                is MenuLoadedState -> if (result.menus.isNotEmpty())
                    modules[ModuleOrderType.MENU] = MenuDataHolder(result.menus, retailer)
                is ModuleOrderingLoadedState -> if (result.modules.isNotEmpty()) moduleOrder = result.modules
                is RetailerOnboardingResult -> showTutorial = result.showOnboarding
                else -> Unit
            }
        }
        // The module cells are appended after any season, ordering and verification cells already
        // in the list.
        moduleOrder.mapNotNullTo(items) { modules[it] }
        // The tutorial comes after every module cell, and only when the last onboarding result
        // asked for it.
        if (showTutorial) items.add(TutorialDataHolder.INSTANCE)
        // Added last, and only when the state has an outlet; it also carries whether the retailer
        // is favourited.
        state.outlet?.let { items.add(OutletDataHolder(it, retailer, state.isFavourited)) }
        return items
    }

    /**
     * The retailer comes from the current state and is null before the first load. ResetView,
     * LoadingView and DayChangeView therefore do nothing until a FavoriteEvent has loaded a
     * retailer.
     */
    private fun onViewEvent(event: ViewEvent) {
        val retailer = state.value?.retailer
        when (event) {
            is FavoriteEvent -> load(event.retailer)
            is ResetView, is LoadingView -> retailer?.let { load(it) }
            is ItemSelectedView -> retailerActions.onNext(VoucherSelectedAction(event.item))
            is RefreshView -> retailerActions.onNext(ShareVoucherAction(event.item))
            is SwipeView -> retailerActions.onNext(OfferSelectedAction(event.item))
            is TapView -> retailerActions.onNext(AnalyticsEventAction(event.action))
            is EmptyView -> retailerActions.onNext(EmptyVoucherAction)
            is RetryView -> (event.campaign as? ReferredCampaign)?.let { retailerActions.onNext(ReferredCampaignAction(it)) }
            is FilterView -> (event.filter as? Menu)?.let { retailerActions.onNext(MenuSelectedAction(it)) }
            is DropView -> (event.fromPosition as? MenuType)?.let { retailerActions.onNext(MenuTypeEventAction(it, event.toPosition)) }
            // A null challenge group is a tap on the season itself (its challenges screen).
            is DragView -> if (event.item != null)
                // A null challenge group sends no action; only taps on a challenge group reach the
                // processor.
                retailerActions.onNext(ChallengeGroupAction(event.item, event.fromPosition, event.toPosition))
            is MoveView -> retailerActions.onNext(OrderAheadAction(event.item, event.fromPosition.toLong(), event.toPosition))
            is PickView -> retailerActions.onNext(OutletAction(event.outlet, event.link))
            is ExpandView -> (event.item as? OpenOffersEvent)?.let { cellViewEvents.onNext(it) }
            is DayChangeView -> retailer?.let { retailerActions.onNext(PaymentCardsAction(event.period, it.retailerId)) }
            else -> Unit
        }
    }

    /** Shows retailer as loading and asks for every module of its dashboard. */
    private fun load(retailer: RetailerSpace) {
        // The loading state must be emitted before the batch. If results come back synchronously,
        // withResults would otherwise fold them into the previous retailer's state.
        state.onNext(RetailerState.loading(retailer, state.value))
        // The id is passed as it is to some actions and converted to Long for others, depending on
        // the type each action's constructor takes.
        val id = retailer.retailerId
        // All modules are requested in one ActionBatch, so the processor treats them as a single
        // load for this retailer.
        sharedActions.onNext(
            ActionBatch(
                listOf<Action>(
                    ModuleOrderingAction,
                    SeasonAction(id),
                    SeasonUpdateAction(id),
                    OrderingAction(id),
                    InitialLoad,
                    BannerAction(id),
                    InAppPurchaseAction(id.toLong()),
                    PointsAction(id),
                    VoucherAction(id.toLong()),
                    StampCardAction(id.toLong()),
                    ReferralsAction(id.toLong()),
                    MenuUpdateAction(id.toLong()),
                    OnboardingCellAction
                )
            )
        )
    }

    /**
     * TICKETS, INSTAGRAM and IN_APP_PURCHASES are in this order, but buildItems never fills them,
     * so they are always skipped. A non-empty ModuleOrderingLoadedState replaces this list
     * completely.
     */
    private companion object {
        /** The screen's module order until the backend's arrives. */
        val DEFAULT_MODULE_ORDER = listOf(
            ModuleOrderType.DISCOUNTS_ANNOUNCEMENTS,
            ModuleOrderType.REFERRALS,
            ModuleOrderType.OFFERS,
            ModuleOrderType.TICKETS,
            ModuleOrderType.POINT_REWARDS,
            ModuleOrderType.STAMP_CARDS,
            ModuleOrderType.MENU,
            ModuleOrderType.VOUCHERS,
            ModuleOrderType.INSTAGRAM,
            ModuleOrderType.IN_APP_PURCHASES
        )
    }
}

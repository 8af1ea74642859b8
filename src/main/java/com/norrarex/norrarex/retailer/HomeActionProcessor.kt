/*
 * Turns a stream of shared screen actions into view states for a retailer home screen.
 * createActionTransformer subscribes to the incoming stream once and sends each action type down
 * its own branch. Batches fan out into one request stream per action through processAction; the
 * other branches run content flag lookups. A batch's per-action streams are joined with
 * combineLatest and reported as Idle while any of them is in a loading state. Several paths read
 * and write integer ids and counters in the preference store, so a later refresh or tracking
 * request looks up an id that an earlier load saved.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.ContentFlag
import com.norrarex.lib.io.model.yoyo.Membership
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.norrarex.feed.seasons.ChallengesInteractor
import com.norrarex.norrarex.feed.contentflags.ContentFlagInteractor
import com.norrarex.norrarex.content.ContentApi
import com.norrarex.norrarex.student.StudentVerificationService
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.location.PreferenceStore
import com.norrarex.norrarex.retailer.model.Action
import com.norrarex.norrarex.retailer.model.ActionBatch
import com.norrarex.norrarex.retailer.model.ActionResults
import com.norrarex.norrarex.retailer.model.ActionSignal
import com.norrarex.norrarex.retailer.model.ActionStub
import com.norrarex.norrarex.retailer.model.ArticleTracking
import com.norrarex.norrarex.retailer.model.BannerAction
import com.norrarex.norrarex.retailer.model.BannerListErrorState
import com.norrarex.norrarex.retailer.model.BannerListLoadedState
import com.norrarex.norrarex.retailer.model.BannerListLoadingState
import com.norrarex.norrarex.retailer.model.BannerUpdateAction
import com.norrarex.norrarex.retailer.model.ChallengesOnboardingLoadingState
import com.norrarex.norrarex.retailer.model.ChallengesOnboardingState
import com.norrarex.norrarex.retailer.model.FlagState
import com.norrarex.norrarex.retailer.model.FlagUpdate
import com.norrarex.norrarex.retailer.model.Idle
import com.norrarex.norrarex.retailer.model.InAppPurchaseAction
import com.norrarex.norrarex.retailer.model.InAppPurchaseListErrorState
import com.norrarex.norrarex.retailer.model.InAppPurchaseListLoadedState
import com.norrarex.norrarex.retailer.model.InAppPurchaseListLoadingState
import com.norrarex.norrarex.retailer.model.InAppPurchaseUpdateAction
import com.norrarex.norrarex.retailer.model.InitialLoad
import com.norrarex.norrarex.retailer.model.MenuErrorState
import com.norrarex.norrarex.retailer.model.MenuLoadedState
import com.norrarex.norrarex.retailer.model.MenuUpdateAction
import com.norrarex.norrarex.retailer.model.ModuleOrderingAction
import com.norrarex.norrarex.retailer.model.ModuleOrderingLoadedState
import com.norrarex.norrarex.retailer.model.ModuleOrderingLoadingState
import com.norrarex.norrarex.retailer.model.ModuleOrderingUpdateAction
import com.norrarex.norrarex.retailer.model.NoOp
import com.norrarex.norrarex.retailer.model.OnboardingCellAction
import com.norrarex.norrarex.retailer.model.OnboardingCellSelectAction
import com.norrarex.norrarex.retailer.model.OrderingAction
import com.norrarex.norrarex.retailer.model.OrderingErrorState
import com.norrarex.norrarex.retailer.model.OrderingLoadedState
import com.norrarex.norrarex.retailer.model.OrderingLoadingState
import com.norrarex.norrarex.retailer.model.PointsAction
import com.norrarex.norrarex.retailer.model.PointsErrorState
import com.norrarex.norrarex.retailer.model.PointsLoadedState
import com.norrarex.norrarex.retailer.model.PointsLoadingState
import com.norrarex.norrarex.retailer.model.PointsUpdateAction
import com.norrarex.norrarex.retailer.model.ReferralsAction
import com.norrarex.norrarex.retailer.model.ReferralsErrorState
import com.norrarex.norrarex.retailer.model.ReferralsLoadedState
import com.norrarex.norrarex.retailer.model.ReferralsLoadingState
import com.norrarex.norrarex.retailer.model.ReferralsUpdateAction
import com.norrarex.norrarex.retailer.model.RefreshRequest
import com.norrarex.norrarex.retailer.model.ResetRequest
import com.norrarex.norrarex.retailer.model.RetailerOnboardingErrorState
import com.norrarex.norrarex.retailer.model.RetailerOnboardingLoadingState
import com.norrarex.norrarex.retailer.model.RetailerOnboardingResult
import com.norrarex.norrarex.retailer.model.RetailerViewState
import com.norrarex.norrarex.retailer.model.ScreenState
import com.norrarex.norrarex.retailer.model.SeasonAction
import com.norrarex.norrarex.retailer.model.SeasonErrorState
import com.norrarex.norrarex.retailer.model.SeasonLoadedState
import com.norrarex.norrarex.retailer.model.SeasonLoadingState
import com.norrarex.norrarex.retailer.model.SeasonUpdateAction
import com.norrarex.norrarex.retailer.model.SharedAction
import com.norrarex.norrarex.retailer.model.StampCardAction
import com.norrarex.norrarex.retailer.model.StampCardListErrorState
import com.norrarex.norrarex.retailer.model.StampCardListLoadedState
import com.norrarex.norrarex.retailer.model.StampCardListLoadingState
import com.norrarex.norrarex.retailer.model.StampCardUpdateAction
import com.norrarex.norrarex.retailer.model.StudentVerificationLoadingState
import com.norrarex.norrarex.retailer.model.VoucherAction
import com.norrarex.norrarex.retailer.model.VoucherListErrorState
import com.norrarex.norrarex.retailer.model.VoucherListLoadedState
import com.norrarex.norrarex.retailer.model.VoucherListLoadingState
import com.norrarex.norrarex.retailer.model.VoucherUpdateAction
import com.norrarex.norrarex.utils.context.DateUtilsKt

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Holds no mutable fields of its own; lasting state lives in the preference store and the injected
 * services. The two flag-state fields call interactor.getContentFlags() while the instance is
 * being constructed.
 */
public class HomeActionProcessor @Inject constructor(
	private val interactor: ContentApi,
	private val contentFlagInteractor: ContentFlagInteractor,
	private val sharedPreferenceService: PreferenceStore,
	private val appConfig: AppConfigService,
	private val experimentServiceInterface: ExperimentService,
	private val studentVerificationInteractor: StudentVerificationService,
	private val challengesInteractor: ChallengesInteractor,
) {

	/**
	 * Every list processor has this shape: fetch on io, map to a loaded state, turn an error into
	 * one error state, and deliver on the main thread. processAction feeds it a single action, so
	 * the switchMap never replaces an earlier request; cancelling happens in the batch's switchMap
	 * instead. distinctUntilChanged compares the raw lists before nulls are dropped, so an equal
	 * list emits nothing. After an error the stream ends, and combineLatest keeps showing that
	 * error state.
	 */
	private val bannerProcessor = ObservableTransformer<BannerAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			interactor.getBannersByPlacement(action.retailerId)
				.observeOn(Schedulers.computation())
				.distinctUntilChanged { previous, current -> previous == current }
				.map { banners -> banners.filterNotNull() }
				.map<ScreenState> { BannerListLoadedState(it) }
				.onErrorReturn { BannerListErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * Has no distinctUntilChanged and no computation hop. Every emission, even one equal to the
	 * last, produces a new BannerListLoadedState.
	 */
	private val bannerUpdateProcessor = ObservableTransformer<BannerUpdateAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			interactor.getBanners(action.retailerId)
				.map { banners -> banners.filterNotNull() }
				.map<ScreenState> { BannerListLoadedState(it) }
				.onErrorReturn { BannerListErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * There is no onErrorReturn and no hop back to the main thread. States arrive on a computation
	 * thread, and an error from getModuleOrder passes straight into the batch's combineLatest.
	 */
	private val moduleOrderingProcessor = ObservableTransformer<ModuleOrderingAction, ScreenState> { upstream ->
		upstream.switchMap {
			interactor.getModuleOrder()
				.observeOn(Schedulers.computation())
				.distinctUntilChanged { previous, current -> previous == current }
				.map<ScreenState> { ModuleOrderingLoadedState(it) }
				.subscribeOn(Schedulers.io())
		}
	}

	/**
	 * Uses the default order rather than the current one, and has no duplicate filter. Threading
	 * and error handling match moduleOrderingProcessor.
	 */
	private val moduleOrderingUpdateProcessor = ObservableTransformer<ModuleOrderingUpdateAction, ScreenState> { upstream ->
		upstream.switchMap {
			interactor.getDefaultModuleOrder()
				.observeOn(Schedulers.computation())
				.map<ScreenState> { ModuleOrderingLoadedState(it) }
				.subscribeOn(Schedulers.io())
		}
	}

	/**
	 * Same path as bannerProcessor, except the list is passed on as it comes, without removing
	 * nulls.
	 */
	private val inAppPurchaseProcessor = ObservableTransformer<InAppPurchaseAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			interactor.getInAppPurchases(action.retailerId)
				.observeOn(Schedulers.computation())
				.distinctUntilChanged { previous, current -> previous == current }
				.map<ScreenState> { InAppPurchaseListLoadedState(it) }
				.onErrorReturn { InAppPurchaseListErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * The experiment variant is read once per action, when switchMap builds the request. Later
	 * emissions of that request reuse the same variant.
	 */
	private val inAppPurchaseUpdateProcessor = ObservableTransformer<InAppPurchaseUpdateAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			interactor.getInAppPurchasesFiltered(
				action.retailerId,
				experimentServiceInterface.getInAppPurchaseVariant(),
			)
				.observeOn(Schedulers.computation())
				.map<ScreenState> { InAppPurchaseListLoadedState(it) }
				.onErrorReturn { InAppPurchaseListErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * retailerId is passed in its string form; otherwise this matches bannerProcessor.
	 */
	private val pointsProcessor = ObservableTransformer<PointsAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			interactor.getPointsHistory(action.retailerId.toString())
				.observeOn(Schedulers.computation())
				.distinctUntilChanged { previous, current -> previous == current }
				.map<ScreenState> { PointsLoadedState(it) }
				.onErrorReturn { PointsErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * Points for the code share PointsLoadedState with the history path, so consumers see both
	 * through the same type.
	 */
	private val pointsUpdateProcessor = ObservableTransformer<PointsUpdateAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			interactor.getPointsForCode(action.retailerId.toString())
				.map<ScreenState> { PointsLoadedState(it) }
				.onErrorReturn { PointsErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * The constant second argument is fixed for every action; duplicates are filtered as in
	 * bannerProcessor.
	 */
	private val voucherProcessor = ObservableTransformer<VoucherAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			interactor.getVouchers(action.retailerId, false)
				.observeOn(Schedulers.computation())
				.distinctUntilChanged { previous, current -> previous == current }
				.map<ScreenState> { VoucherListLoadedState(it) }
				.onErrorReturn { VoucherListErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * The user's vouchers arrive as VoucherListLoadedState with no duplicate filter, so each
	 * emission replaces the cell's list.
	 */
	private val voucherUpdateProcessor = ObservableTransformer<VoucherUpdateAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			interactor.getVouchersForUser(action.retailerId)
				.map<ScreenState> { VoucherListLoadedState(it) }
				.onErrorReturn { VoucherListErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	private val stampCardProcessor = ObservableTransformer<StampCardAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			interactor.getStampCards(action.retailerId)
				.observeOn(Schedulers.computation())
				.distinctUntilChanged { previous, current -> previous == current }
				.map<ScreenState> { StampCardListLoadedState(it) }
				.onErrorReturn { StampCardListErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * History is reported as StampCardListLoadedState, the same type stampCardProcessor emits, so
	 * the state does not record which call produced the list.
	 */
	private val stampCardUpdateProcessor = ObservableTransformer<StampCardUpdateAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			interactor.getStampCardHistory(action.retailerId)
				.map<ScreenState> { StampCardListLoadedState(it) }
				.onErrorReturn { StampCardListErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * The mapping step calls retailerOnboardingFor, which writes the onboarding flag's id to
	 * preferences as a side effect. With no observeOn, the state arrives on whatever thread the
	 * flag source emits on.
	 */
	private val onboardingCellProcessor = ObservableTransformer<OnboardingCellAction, ScreenState> { upstream ->
		upstream.switchMap {
			contentFlagInteractor.getContentFlags(true)
				.map {
					it.retailerOnboardingFor()
				}
				.onErrorReturn { RetailerOnboardingErrorState(it) }
				.subscribeOn(Schedulers.io())
		}
	}

	/**
	 * Looks up the flag whose id is stored under the action's key, or id 0 if nothing was stored.
	 * The answer is discarded: success and failure both give ChallengesOnboardingState(false), so
	 * the emitted value never depends on what the lookup returns.
	 */
	private val challengesOnBoardingCellProcessor = ObservableTransformer<OnboardingCellSelectAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			contentFlagInteractor.getContentFlagsById(sharedPreferenceService.getInt(action.key, 0).toLong())
				.map<ScreenState> { ChallengesOnboardingState(false) }
				.onErrorReturn { ChallengesOnboardingState(false) }
				.subscribeOn(Schedulers.io())
		}
	}

	/**
	 * Same path as bannerProcessor, using referred campaigns.
	 */
	private val referralsProcessor = ObservableTransformer<ReferralsAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			interactor.getReferredCampaigns(action.retailerId)
				.observeOn(Schedulers.computation())
				.distinctUntilChanged { previous, current -> previous == current }
				.map<ScreenState> { ReferralsLoadedState(it) }
				.onErrorReturn { ReferralsErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * History uses the same ReferralsLoadedState as referralsProcessor and has no duplicate
	 * filter.
	 */
	private val referralsUpdateProcessor = ObservableTransformer<ReferralsUpdateAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			interactor.getReferredCampaignsHistory(action.retailerId)
				.map<ScreenState> { ReferralsLoadedState(it) }
				.onErrorReturn { ReferralsErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * The flatMap re-emits each season unchanged, so each season found becomes one
	 * SeasonLoadedState.
	 */
	private val seasonProcessor = ObservableTransformer<SeasonAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			challengesInteractor.findSeasonByRetailer(action.retailerId)
				.observeOn(Schedulers.computation())
				.flatMap { season: Season -> Observable.just(season) }
				.map<ScreenState> { SeasonLoadedState(it) }
				.onErrorReturn { SeasonErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * Each emission of getRetailerSeasons cancels the previous inner lookup and starts a new
	 * findSeasonByRetailer.
	 */
	private val seasonUpdateProcessor = ObservableTransformer<SeasonUpdateAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			challengesInteractor.getRetailerSeasons(action.retailerId)
				// The fetched season is stored with the cached seasons; the cell follows them from
				// then on, as a claimed reward updates them.
				.switchMap { challengesInteractor.findSeasonByRetailer(action.retailerId) }
				.map<ScreenState> { SeasonLoadedState(it) }
				.onErrorReturn { SeasonErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * Menus are fetched on io and delivered on the main thread, with no duplicate filter.
	 */
	private val menuUpdateProcessor = ObservableTransformer<MenuUpdateAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			interactor.getMenus(action.retailerId)
				.map<ScreenState> { MenuLoadedState(it) }
				.onErrorReturn { MenuErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * Same path as menuUpdateProcessor, using the retailer's menu types.
	 */
	private val orderingProcessor = ObservableTransformer<OrderingAction, ScreenState> { upstream ->
		upstream.switchMap { action ->
			interactor.getMenuTypes(action.retailerId)
				.map<ScreenState> { OrderingLoadedState(it) }
				.onErrorReturn { OrderingErrorState(it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}
	}

	/**
	 * Builds one stream per action in each batch, then joins them. combineLatest waits until every
	 * action has emitted at least once, then re-emits whenever any of them changes. For example,
	 * with a batch [BannerAction, PointsAction], nothing comes out until both respond; a later
	 * banner change emits new banners together with the last points. Results keep the batch's
	 * order. A new batch disposes all streams of the previous one. A batch with no actions gives
	 * combineLatest no sources, so it emits nothing.
	 */
	private val actionBatchProcessor = ObservableTransformer<ActionBatch, RetailerViewState> { upstream ->
		upstream.publish { published ->
			published.map { batch -> batch.actions.map { action -> processAction(action) } }
				.switchMap { events ->
					Observable.combineLatest(events) { values -> ActionResults(values.map { it as ScreenState }) }
						.map<RetailerViewState> { results ->
							if (results.results.any { it.matchesSingletonState() }) Idle else results
						}
				}
		}
	}

	/**
	 * For each flag list, finds the first flag whose name matches the configured challenges flag,
	 * ignoring case, and refreshes it. matched is true only if the refreshed list still contains
	 * that flag's id. When no flag matches, the result is matched = false with no refresh call.
	 */
	private val matchedFlagState: Observable<FlagState> = interactor.getContentFlags().flatMap { list ->
		list.firstOrNull { it.isChallengesOnboarding(appConfig.challengesFlagName()) }
			?.let { flag -> interactor.refreshContentFlag(flag).map { fresh -> FlagState(matched = fresh.any { it.id == flag.id }) } }
			?: Observable.just(FlagState(matched = false))
	}

	/**
	 * isChallengesEnabled is checked only when some flag matches, because && stops at the first
	 * false.
	 */
	private val studentFlagState: Observable<FlagState> = interactor.getContentFlags().map { flags ->
		FlagState(
			matched = flags.any { it.isChallengesOnboarding(appConfig.challengesFlagName()) } &&
				appConfig.isChallengesEnabled()
		)
	}

	/**
	 * Call it once per subscriber. Each subscription to the returned transformer builds its own
	 * shared stream and its own flag lookups.
	 */
	public fun createActionTransformer(): ObservableTransformer<SharedAction, RetailerViewState> {
		// publish subscribes to the upstream once and hands that one stream to all six branches. A
		// SharedAction matching none of the six ofType filters produces no state. The flatMap
		// branches do not cancel earlier requests, so overlapping requests can each emit.
		return ObservableTransformer { action ->
			action.publish { shared ->
				Observable.merge(
					listOf<Observable<out RetailerViewState>>(
						shared.ofType(ActionStub::class.java).map<RetailerViewState> { Idle },
						shared.ofType(ActionBatch::class.java).compose(actionBatchProcessor),
						shared.ofType(RefreshRequest::class.java).flatMap { matchedFlagState },
						shared.ofType(ResetRequest::class.java).flatMap { studentFlagState },
						shared.ofType(ArticleTracking::class.java).flatMap { fetchFlagState(it.key) },
						shared.ofType(ActionSignal::class.java).flatMap<RetailerViewState> { Observable.just(Idle) },
					)
				)
			}
		}
	}

	// True for the object results; any of them makes the whole batch report Idle.
	private fun ScreenState.matchesSingletonState(): Boolean {
		// A when expression without an else branch only compiles if it covers every ScreenState
		// subtype. Any new state must be added to one of these two branches.
		return when (this) {
			is BannerListLoadedState,
			is BannerListErrorState,
			is InAppPurchaseListLoadedState,
			is InAppPurchaseListErrorState,
			is PointsLoadedState,
			is PointsErrorState,
			is VoucherListLoadedState,
			is VoucherListErrorState,
			is StampCardListLoadedState,
			is StampCardListErrorState,
			is RetailerOnboardingResult,
			is RetailerOnboardingErrorState,
			is ModuleOrderingLoadedState,
			is ReferralsLoadedState,
			is ReferralsErrorState,
			is MenuLoadedState,
			is MenuErrorState,
			is ChallengesOnboardingState,
			is FlagUpdate,
			is NoOp,
			is SeasonLoadedState,
			is SeasonErrorState,
			is OrderingLoadedState,
			is OrderingErrorState -> false

			// These loading states are single objects matched by equality. They are the only
			// results that return true.
			BannerListLoadingState, InAppPurchaseListLoadingState, PointsLoadingState,
			VoucherListLoadingState, StampCardListLoadingState, RetailerOnboardingLoadingState,
			ModuleOrderingLoadingState, ReferralsLoadingState, ModuleOrderingLoadingState,
			ChallengesOnboardingLoadingState, StudentVerificationLoadingState, SeasonLoadingState,
			StudentVerificationLoadingState, OrderingLoadingState,
			-> true
		}
	}

	/**
	 * Each branch wraps the action in a one-item stream and composes it with its processor, so
	 * every processor sees exactly one action. InitialLoad goes straight to loadInitialState. The
	 * when must stay exhaustive over Action for this to compile.
	 */
	private fun processAction(action: Action): Observable<ScreenState> {
		return when (action) {
			is BannerAction -> Observable.just(action).ofType(BannerAction::class.java).compose(bannerProcessor)
			is InAppPurchaseAction -> Observable.just(action).ofType(InAppPurchaseAction::class.java).compose(inAppPurchaseProcessor)
			is PointsAction -> Observable.just(action).ofType(PointsAction::class.java).compose(pointsProcessor)
			is VoucherAction -> Observable.just(action).ofType(VoucherAction::class.java).compose(voucherProcessor)
			is StampCardAction -> Observable.just(action).ofType(StampCardAction::class.java).compose(stampCardProcessor)
			is ReferralsAction -> Observable.just(action).ofType(ReferralsAction::class.java).compose(referralsProcessor)
			is ModuleOrderingAction -> Observable.just(action).ofType(ModuleOrderingAction::class.java).compose(moduleOrderingProcessor)
			is SeasonAction -> Observable.just(action).ofType(SeasonAction::class.java).compose(seasonProcessor)
			is BannerUpdateAction -> Observable.just(action).ofType(BannerUpdateAction::class.java).compose(bannerUpdateProcessor)
			is InAppPurchaseUpdateAction -> Observable.just(action).ofType(InAppPurchaseUpdateAction::class.java).compose(inAppPurchaseUpdateProcessor)
			is PointsUpdateAction -> Observable.just(action).ofType(PointsUpdateAction::class.java).compose(pointsUpdateProcessor)
			is VoucherUpdateAction -> Observable.just(action).ofType(VoucherUpdateAction::class.java).compose(voucherUpdateProcessor)
			is StampCardUpdateAction -> Observable.just(action).ofType(StampCardUpdateAction::class.java).compose(stampCardUpdateProcessor)
			is OnboardingCellAction -> Observable.just(action).ofType(OnboardingCellAction::class.java).compose(onboardingCellProcessor)
			is OnboardingCellSelectAction -> Observable.just(action).ofType(OnboardingCellSelectAction::class.java).compose(challengesOnBoardingCellProcessor)
			is InitialLoad -> loadInitialState()
			is ReferralsUpdateAction -> Observable.just(action).ofType(ReferralsUpdateAction::class.java).compose(referralsUpdateProcessor)
			is MenuUpdateAction -> Observable.just(action).ofType(MenuUpdateAction::class.java).compose(menuUpdateProcessor)
			is ModuleOrderingUpdateAction -> Observable.just(action).ofType(ModuleOrderingUpdateAction::class.java).compose(moduleOrderingUpdateProcessor)
			is SeasonUpdateAction -> Observable.just(action).ofType(SeasonUpdateAction::class.java).compose(seasonUpdateProcessor)
			is OrderingAction -> Observable.just(action).ofType(OrderingAction::class.java).compose(orderingProcessor)
		}
	}

	/**
	 * Copying name to a local lets the null check smart-cast it. The match ignores case.
	 */
	private fun ContentFlag.isRetailerSpaceOnboardingFlag(): Boolean {
		val name = name
		return name != null && name.equals("retailer-space-onboarding", ignoreCase = true)
	}

	/**
	 * The name is compared to the configured flag name passed in; a flag with a null name never
	 * matches.
	 */
	private fun ContentFlag.isChallengesOnboarding(flagName: String): Boolean {
		val name = name
		return name != null && name.equals(flagName, ignoreCase = true)
	}

	private fun ContentFlag.isStudentEmailSentFlag(): Boolean {
		val name = name
		return name != null && name.equals("student-verification-email-sent", ignoreCase = true)
	}

	private fun ContentFlag.isStudentVerifiedFlag(): Boolean {
		val name = name
		return name != null && name.equals("student-verification-user-verified", ignoreCase = true)
	}

	private fun ContentFlag.isStudentUnverifiedFlag(): Boolean {
		val name = name
		return name != null && name.equals("student-verification-user-unverified", ignoreCase = true)
	}

	/**
	 * Each of these scans the whole list and uses the matching rules of the helpers above.
	 */
	private fun List<ContentFlag>.hasEmailSentFlag() = any { it.isStudentEmailSentFlag() }
	private fun List<ContentFlag>.hasUnverifiedFlag() = any { it.isStudentUnverifiedFlag() }
	private fun List<ContentFlag>.hasVerifiedFlag() = any { it.isStudentVerifiedFlag() }

	/**
	 * Stores the email-sent flag's id under its name before the counter check. The NoOp path's
	 * refreshFlag reads that stored id, so this write must come first. If no flag matches, 0 is
	 * stored.
	 */
	private fun List<ContentFlag>.onStudentEmailSent(): ScreenState {
		sharedPreferenceService.putInt(
			"student-verification-email-sent",
			findFlagId { it.isStudentEmailSentFlag() },
		)
		// The resend counter decides the result. With a stored value of 9 this returns FlagUpdate;
		// at 10 or more it starts a refresh and returns NoOp.
		return if (sharedPreferenceService.getInt("student_verification_resend_email", 0) < 10) {
			sharedPreferenceService.incrementInt("student_verification_resend_email", 0)
			FlagUpdate("student-verification-email-sent", true)
		} else {
			// The refresh runs in the background. Its Disposable is dropped, and the screen
			// receives only NoOp.
			refreshFlag("student-verification-email-sent")
			NoOp
		}
	}

	/**
	 * Stores the verified flag's id and always returns FlagUpdate with true. stateFor has already
	 * checked for an active student membership.
	 */
	private fun List<ContentFlag>.onStudentVerified(): ScreenState {
		sharedPreferenceService.putInt(
			"student-verification-user-verified",
			findFlagId { it.isStudentVerifiedFlag() },
		)
		return FlagUpdate("student-verification-user-verified", true)
	}

	/**
	 * Same order as onStudentEmailSent: store the id, then check the counter. This path uses its
	 * own counter key, separate from the resend count.
	 */
	private fun List<ContentFlag>.onStudentUnverified(): ScreenState {
		sharedPreferenceService.putInt(
			"student-verification-user-unverified",
			findFlagId { it.isStudentUnverifiedFlag() },
		)
		// Stored value 9 gives FlagUpdate; 10 or more refreshes the unverified flag by its stored
		// id and returns NoOp.
		return if (sharedPreferenceService.getInt("student_verification_send_email", 0) < 10) {
			sharedPreferenceService.incrementInt("student_verification_send_email", 0)
			FlagUpdate("student-verification-user-unverified", true)
		} else {
			refreshFlag("student-verification-user-unverified")
			NoOp
		}
	}

	/**
	 * zip pairs the n-th flag list with the n-th membership list. It emits only when both sources
	 * have a new value and ends when either completes. stateFor, including its preference writes,
	 * runs on a computation thread; the result is delivered on the main thread.
	 */
	private fun loadInitialState(): Observable<ScreenState> {
		return Observable.zip(
			interactor.getContentFlags(),
			studentVerificationInteractor.observeMemberships(),
			BiFunction<List<ContentFlag>, List<Membership>, Pair<List<ContentFlag>, List<Membership>>> { flags, memberships ->
				flags to memberships
			},
		)
			.observeOn(Schedulers.computation())
			.map { (flags, memberships) -> flags.stateFor(memberships) }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	/**
	 * Stores the first matching flag's id, or 0 if that id is null, before reporting that
	 * onboarding should show.
	 */
	private fun List<ContentFlag>.retailerOnboardingFor(): ScreenState {
		return if (any { it.isRetailerSpaceOnboardingFlag() }) {
			sharedPreferenceService.putInt(
				"retailer-space-onboarding",
				find { it.isRetailerSpaceOnboardingFlag() }?.id?.toInt() ?: 0,
			)
			RetailerOnboardingResult(showOnboarding = true)
		} else {
			RetailerOnboardingResult(showOnboarding = false)
		}
	}

	/**
	 * Checks run in a fixed priority: unverified first, then email sent, then verified. For
	 * example, a list holding both the email-sent and the verified flag goes to
	 * onStudentEmailSent, and the verified flag is ignored.
	 */
	private fun List<ContentFlag>.stateFor(memberships: List<Membership>): ScreenState {
		return when {
			hasUnverifiedFlag() -> onStudentUnverified()
			hasEmailSentFlag() -> onStudentEmailSent()
			// The verified flag alone is not enough; a student membership that has not expired is
			// also required. Otherwise the list falls through to a FlagUpdate with false.
			hasVerifiedFlag() && memberships.hasActiveStudentMembership() -> onStudentVerified()
			else -> FlagUpdate("", false)
		}
	}

	/**
	 * Looks up the flag by the id stored under key, with 0 if none is stored. The value and any
	 * error are both swallowed. Callers drop the returned Disposable, so nothing here cancels the
	 * request.
	 */
	private fun refreshFlag(key: String): Disposable {
		return contentFlagInteractor.getContentFlagsById(sharedPreferenceService.getInt(key, 0).toLong())
			.map<RetailerViewState> { FlagState(matched = false) }
			.onErrorReturn { FlagState(matched = false) }
			.subscribeOn(Schedulers.io())
			.subscribe({ }, { })
	}

	/**
	 * Reads the stored id when it is called, so it uses whatever id the latest write left under
	 * key. Success and failure both emit FlagState(matched = false).
	 */
	private fun fetchFlagState(key: String): Observable<RetailerViewState> {
		return contentFlagInteractor.getContentFlagsById(sharedPreferenceService.getInt(key, 0).toLong())
			.map<RetailerViewState> { FlagState(matched = false) }
			.onErrorReturn { FlagState(matched = false) }
			.subscribeOn(Schedulers.io())
	}

	/**
	 * Returns the id of the first flag that matches, or 0 when none matches or its id is null.
	 */
	private fun List<ContentFlag>.findFlagId(predicate: (ContentFlag) -> Boolean): Int {
		return firstOrNull(predicate)?.id?.toInt() ?: 0
	}

	/**
	 * An active student membership is one in the group "students", compared ignoring case, whose
	 * expiresAt DateUtilsKt.isInFuture reports as in the future.
	 */
	private fun List<Membership>.hasActiveStudentMembership(): Boolean {
		return any { membership ->
			membership.group.equals("students", ignoreCase = true) &&
				DateUtilsKt.isInFuture(membership.expiresAt)
		}
	}

	companion object
}

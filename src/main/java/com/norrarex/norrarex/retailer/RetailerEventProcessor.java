/*
 * Turns a stream of retailer screen actions into a stream of RetailerEventResult values.
 * buildTransformer shares one subscription to the incoming actions and splits it by action class
 * with ofType. Each class goes through its own branch, and the outputs of all branches are merged
 * back into one stream. Simple actions become a single event through Observable.just. Voucher
 * sharing, retailer space and offer loading, signed URLs, refresh and payment cards go through
 * private switchMap transformers that call the injected repositories and turn failures into error
 * events. Analytics actions are reported through the RetailerEvents tracker and emit nothing.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.retailerspaces.PlacesService;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.ordering.DayPeriod;
import com.norrarex.norrarex.retailer.events.AnalyticsEvent;
import com.norrarex.norrarex.retailer.events.AnalyticsEventAction;
import com.norrarex.norrarex.retailer.events.ActionBarAction;
import com.norrarex.norrarex.retailer.events.ActionBarEvent;
import com.norrarex.norrarex.retailer.events.ChallengeGroupAction;
import com.norrarex.norrarex.retailer.events.ChallengeGroupEvent;
import com.norrarex.norrarex.retailer.events.EmptyVoucherAction;
import com.norrarex.norrarex.retailer.events.GlobalEventAction;
import com.norrarex.norrarex.retailer.events.MenuSelectedAction;
import com.norrarex.norrarex.retailer.events.MenuTypeEventAction;
import com.norrarex.norrarex.retailer.events.NavigateToEmptyVoucherEvent;
import com.norrarex.norrarex.retailer.events.NavigateToMenuEvent;
import com.norrarex.norrarex.retailer.events.NavigateToMenuTypeEvent;
import com.norrarex.norrarex.retailer.events.NavigateToOfferEvent;
import com.norrarex.norrarex.retailer.events.OfferSelectedAction;
import com.norrarex.norrarex.retailer.events.OrderAheadAction;
import com.norrarex.norrarex.retailer.events.OpenOrderingPartnerEvent;
import com.norrarex.norrarex.retailer.events.OutletAction;
import com.norrarex.norrarex.retailer.events.OutletEvent;
import com.norrarex.norrarex.retailer.events.PaymentCardsAction;
import com.norrarex.norrarex.retailer.events.PaymentCardsEvent;
import com.norrarex.norrarex.retailer.events.PhoneVerificationAction;
import com.norrarex.norrarex.retailer.events.PhoneVerificationEvent;
import com.norrarex.norrarex.retailer.events.PreferenceEventAction;
import com.norrarex.norrarex.retailer.events.RefreshAction;
import com.norrarex.norrarex.retailer.events.ReferralEvent;
import com.norrarex.norrarex.retailer.events.ReferredCampaignAction;
import com.norrarex.norrarex.retailer.events.ReportAnalyticsAction;
import com.norrarex.norrarex.retailer.events.RetailerAction;
import com.norrarex.norrarex.retailer.events.RetailerEventResult;
import com.norrarex.norrarex.retailer.events.RetailerOffersAction;
import com.norrarex.norrarex.retailer.events.RetailerOffersEvent;
import com.norrarex.norrarex.retailer.events.RetailerOffersLoadedEvent;
import com.norrarex.norrarex.retailer.events.RetailerSpaceAction;
import com.norrarex.norrarex.retailer.events.RetailerSpaceLoadedEvent;
import com.norrarex.norrarex.retailer.events.SendAnalyticsAction;
import com.norrarex.norrarex.retailer.events.ShareVoucherAction;
import com.norrarex.norrarex.retailer.events.SignedUrlAction;
import com.norrarex.norrarex.retailer.events.TrackAnalyticsAction;
import com.norrarex.norrarex.retailer.events.VoucherEvent;
import com.norrarex.norrarex.retailer.events.VoucherSelectedAction;
import com.norrarex.norrarex.addcard.CardExpiryKt;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

/**
 * Every field is final, and the only state shared between calls lives in the injected
 * KeyValueStore, whose announcement counters announcementsOptInStatus reads and rewrites.
 */
public final class RetailerEventProcessor {
    private final VoucherRepository shareVoucherInteractor;
    private final ExperimentService experimentService;
    /**
     * Holds the two announcement counters, the status count and the limit, that
     * announcementsOptInStatus compares and rewrites.
     */
    private final KeyValueStore sharedPreferences;
    /**
     * Used only for the isGuest check that gates the announcement opt-in.
     */
    private final SessionRepository securedPreferences;
    private final HomeActivityInteractor cardsInteractor;
    private final UserRepository userInteractor;
    private final OrderService2 orderingRequester;
    /**
     * getSpacesByIds is subscribed to, and on each of its emissions the current list from
     * getSpacesSubject is searched by the space and offers transformers.
     */
    private final PlacesService retailerInteractor;
    /**
     * Receives the payloads of all three analytics action types through sendAnalytics.
     */
    private final RetailerEvents analyticsTracker;

    /**
     * The transformer fields below are initialised before this body runs. This is fine because
     * their lambdas read these fields only when an action arrives, after construction has
     * finished.
     */
    @Inject
    public RetailerEventProcessor(RetailerEvents analytics, VoucherRepository shareVoucherInteractor, ExperimentService experimentService, KeyValueStore sharedPreferenceService, SessionRepository securedPreferenceService, HomeActivityInteractor cardsInteractor, UserRepository userInteractor, OrderService2 orderingRequester, PlacesService retailerInteractor) {
        this.analyticsTracker = analytics;
        this.shareVoucherInteractor = shareVoucherInteractor;
        this.experimentService = experimentService;
        this.sharedPreferences = sharedPreferenceService;
        this.securedPreferences = securedPreferenceService;
        this.cardsInteractor = cardsInteractor;
        this.userInteractor = userInteractor;
        this.orderingRequester = orderingRequester;
        this.retailerInteractor = retailerInteractor;
    }


    /**
     * Shares a voucher along one of two paths, chosen per action by the voucher share experiment
     * flag.
     */
    private final io.reactivex.ObservableTransformer<ShareVoucherAction, RetailerEventResult> voucherTransformer = new io.reactivex.ObservableTransformer<ShareVoucherAction, RetailerEventResult>() {
        @Override
        public io.reactivex.ObservableSource<RetailerEventResult> apply(io.reactivex.Observable<ShareVoucherAction> transformer) {
            // switchMap disposes a share still in progress when a newer ShareVoucherAction
            // arrives, so only the latest voucher's result is emitted.
            return transformer.switchMap((ShareVoucherAction action) -> {
                // The flag is read for each action, so a change takes effect on the next share
                // without rebuilding the stream.
                if (experimentService.isVoucherShareEnabled()) {
                    // VoucherShareEmitter emits one started event synchronously and completes; no
                    // voucher code is fetched on this path.
                    return io.reactivex.Observable.unsafeCreate(new VoucherShareEmitter<>(action))
                            .onErrorReturn(VoucherShareErrorMapper.INSTANCE)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                } else {
                    // Fetches the code for the voucher id and pairs it with the voucher in a
                    // success event. A failure becomes a VoucherShareErrorEvent instead of ending
                    // the merged stream.
                    return shareVoucherInteractor.getVoucherCode(action.getVoucher().getId())
                            .map(new VoucherShareSuccessMapper<>(action))
                            .onErrorReturn(VoucherShareFallbackErrorMapper.INSTANCE)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                }
            });
        }
    };

    /**
     * Loads one retailer's space and reports it as a RetailerSpaceLoadedEvent with flag true. The
     * offers transformer below does the same lookup but uses flag false and its own error mapper.
     */
    private final io.reactivex.ObservableTransformer<RetailerSpaceAction, RetailerEventResult> retailerSpaceTransformer = new io.reactivex.ObservableTransformer<RetailerSpaceAction, RetailerEventResult>() {
        @Override
        public io.reactivex.ObservableSource<RetailerEventResult> apply(io.reactivex.Observable<RetailerSpaceAction> transformer) {
            return transformer.switchMap((RetailerSpaceAction b) -> {
                // The id is wrapped in a one-element array. The value getSpacesByIds emits is
                // ignored; its emission only signals when to read the list held by
                // getSpacesSubject.
                return retailerInteractor
                        .getSpacesByIds(new Integer[]{b.getRetailerId()})
                        .map(it -> {
                            // first space of the retailer; a loaded list without it is an error
                            RetailerSpace retailerSpace = null;
                            // Example: with spaces for retailers 7 and 9 and an action for 9, the
                            // loop picks the second entry. For retailer 5 nothing matches, and the
                            // NoSuchElementException is turned into a RetailerErrorEvent by the
                            // error mapper. When getValue returns null no search runs, and the
                            // event carries a null space.
                            List<RetailerSpace> spaces = retailerInteractor.getSpacesSubject().getValue();
                            if (spaces != null) {
                                for (RetailerSpace space : spaces) {
                                    if (space.getRetailerId() == b.getRetailerId()) {
                                        retailerSpace = space;
                                        break;
                                    }
                                }
                                if (retailerSpace == null) {
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                            }
                            return new RetailerSpaceLoadedEvent(retailerSpace, true);
                        })
                        .onErrorReturn(RetailerSpaceErrorMapper.INSTANCE)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
            });
        }
    };

    /**
     * Repeats the retailer space lookup for RetailerOffersAction. The loaded event gets flag
     * false, and failures go through RetailerOffersErrorMapper.
     */
    private final io.reactivex.ObservableTransformer<RetailerOffersAction, RetailerEventResult> retailerOffersTransformer = new io.reactivex.ObservableTransformer<RetailerOffersAction, RetailerEventResult>() {
        @Override
        public io.reactivex.ObservableSource<RetailerEventResult> apply(io.reactivex.Observable<RetailerOffersAction> transformer) {
            return transformer.switchMap((RetailerOffersAction b) -> {
                return retailerInteractor
                        .getSpacesByIds(new Integer[]{b.getRetailerId()})
                        .map(it -> {
                            // first space of the retailer; a loaded list without it is an error
                            RetailerSpace retailerSpace = null;
                            List<RetailerSpace> spaces = retailerInteractor.getSpacesSubject().getValue();
                            if (spaces != null) {
                                for (RetailerSpace space : spaces) {
                                    if (space.getRetailerId() == b.getRetailerId()) {
                                        retailerSpace = space;
                                        break;
                                    }
                                }
                                if (retailerSpace == null) {
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                            }
                            return new RetailerSpaceLoadedEvent(retailerSpace, false);
                        })
                        .onErrorReturn(RetailerOffersErrorMapper.INSTANCE)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
            });
        }
    };

    /**
     * Resolves the action's key into a signed URL, then checks the user to decide which signed-URL
     * event carries it.
     */
    private final io.reactivex.ObservableTransformer<SignedUrlAction, RetailerEventResult> signedUrlTransformer = new io.reactivex.ObservableTransformer<SignedUrlAction, RetailerEventResult>() {
        @Override
        public io.reactivex.ObservableSource<RetailerEventResult> apply(io.reactivex.Observable<SignedUrlAction> transformer) {
            return transformer.switchMap((SignedUrlAction action) -> {
                // switchMap drops the previous key's lookup when a new SignedUrlAction arrives.
                // Each string getOrderingData emits starts its own user lookup through flatMap.
                return orderingRequester.getOrderingData(action.getKey())
                        .flatMap(new io.reactivex.functions.Function<String, io.reactivex.ObservableSource<? extends RetailerEventResult>>() {
                            @Override
                            public io.reactivex.ObservableSource<? extends RetailerEventResult> apply(String signedUrl) {
                                // Each user emission yields one event through SignedUrlUserMapper.
                                // If the user stream fails, SignedUrlErrorMapper still emits the
                                // URL as a fallback event. The io scheduler here applies to this
                                // user subscription.
                                return userInteractor.observeUser()
                                        .map(new SignedUrlUserMapper<>(signedUrl))
                                        .onErrorReturn(new SignedUrlErrorMapper<>(signedUrl))
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                            }
                        });
            });
        }
    };

    /**
     * Every RefreshAction re-evaluates the announcement opt-in state; switchMap discards the
     * result of an earlier refresh that has not yet been delivered.
     */
    private final io.reactivex.ObservableTransformer<RefreshAction, RetailerEventResult> refreshTransformer = new io.reactivex.ObservableTransformer<RefreshAction, RetailerEventResult>() {
        @Override
        public io.reactivex.ObservableSource<RetailerEventResult> apply(io.reactivex.Observable<RefreshAction> transformer) {
            return transformer.switchMap(new io.reactivex.functions.Function<RefreshAction, io.reactivex.ObservableSource<? extends RetailerEventResult>>() {
                @Override
                public io.reactivex.ObservableSource<? extends RetailerEventResult> apply(RefreshAction refresh) {
                    // announcementsOptInStatus is called inside the switchMap function, so its
                    // preference reads and writes run on the thread that delivers the action. Only
                    // the fromCallable it returns is moved to the io scheduler.
                    return announcementsOptInStatus()
                            .onErrorReturn(FetchErrorMapper.INSTANCE)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                }
            });
        }
    };

    /**
     * Derives the payment card flag for the action's period and retailer from the user's stored
     * cards.
     */
    private final io.reactivex.ObservableTransformer<PaymentCardsAction, RetailerEventResult> paymentCardsTransformer = new io.reactivex.ObservableTransformer<PaymentCardsAction, RetailerEventResult>() {
        @Override
        public io.reactivex.ObservableSource<RetailerEventResult> apply(io.reactivex.Observable<PaymentCardsAction> transformer) {
            return transformer.switchMap((PaymentCardsAction b) -> {
                return cardsInteractor
                        .getPaymentCards()
                        .take(1L)
                        .map(it -> {
                            return buildPaymentCardsEvent(b.getPeriod(), b.getRetailerId(), it);
                        })
                        .onErrorReturn(PaymentCardsErrorMapper.INSTANCE)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
            });
        }
    };

    /**
     * Only a guest whose stored status count has reached the stored limit gets true; a non-guest
     * always gets false. Example: status 3 with limit 3 passes, so status is reset to 0,
     * incrementInt is called on the limit key with 3, and true is emitted. Status 2 with limit 3
     * emits false.
     */
    private io.reactivex.Observable<RetailerEventResult> announcementsOptInStatus() {
        if (securedPreferences.isGuest()
                && sharedPreferences.getInt("announcements_opt_in_status", 0) >= sharedPreferences.getInt("announcements_opt_in_limit", 3)) {
            // The reset and the limit change happen when this method is called, before anything
            // subscribes to the returned observable.
            sharedPreferences.putInt("announcements_opt_in_status", 0);
            sharedPreferences.incrementInt("announcements_opt_in_limit", 3);

            // fromCallable defers building the result until subscription, on whatever scheduler
            // the caller applies.
            return io.reactivex.Observable.fromCallable(AnnouncementsOptInCallable.INSTANCE);
        }

        return io.reactivex.Observable.fromCallable(AnnouncementsOptOutCallable.INSTANCE);
    }

    /**
     * Reports the payload when the returned observable is subscribed, then completes without
     * emitting, so analytics actions add no result to the merged stream. The flatMap to
     * EmptyObservableMapper drops the Unit that fromCallable has to return.
     */
    private io.reactivex.Observable<RetailerEventResult> trackAnalytics(AnalyticsPayload payload) {
        return io.reactivex.Observable.fromCallable(() -> {
            sendAnalytics(payload);
            return kotlin.Unit.INSTANCE;
        }).flatMap(EmptyObservableMapper.INSTANCE);
    }

    /**
     * The flag is true when more than one card is still valid, or when cards exist but all of them
     * have expired. Examples: two valid cards give true, one valid and one expired give false, two
     * expired give true, and an empty list gives false.
     */
    private RetailerEventResult buildPaymentCardsEvent(DayPeriod period, int retailerId, List<PaymentCard> it) {
        boolean isMultipleCards;
        boolean isExpiredCard;

        ArrayList<PaymentCard> validCards = new ArrayList<>();
        for (PaymentCard paymentCard : it) {
            // Kotlin default-argument call: the third argument keeps its default value
            if (!CardExpiryKt.isExpired$default(paymentCard.getExpMonth(), paymentCard.getExpYear(), null, 4, null)) {
                validCards.add(paymentCard);
            }
        }

        // The isEmpty check keeps a user with no cards from counting as having only expired cards.
        isExpiredCard = !it.isEmpty() && validCards.isEmpty();

        // One valid card is the only non-empty case that yields false; zero valid cards out of
        // several, or two or more valid cards, both set the flag.
        isMultipleCards = validCards.size() > 1 || isExpiredCard;

        if (isMultipleCards) {
            return new PaymentCardsEvent(period, retailerId, true);
        } else {
            // Kotlin default-argument constructor: the flag keeps its default value
            return new PaymentCardsEvent(period, retailerId, false);
        }
    }

    /**
     * Each helper below wraps one already-built event in Observable.just, so every matching action
     * yields exactly one result and completes at once.
     */
    private io.reactivex.Observable<RetailerEventResult> retailerOffersEvent(List<InAppPurchase> offers, int retailerId) {
        return io.reactivex.Observable.just(new RetailerOffersLoadedEvent(offers, retailerId));
    }

    private io.reactivex.Observable<RetailerEventResult> challengeGroupEvent(Season season, ChallengeGroup group, String retailerName) {
        return io.reactivex.Observable.just(new ChallengeGroupEvent(season, group, retailerName));
    }

    private io.reactivex.Observable<RetailerEventResult> navigateToEmptyVoucherEvent() {
        return io.reactivex.Observable.just(NavigateToEmptyVoucherEvent.INSTANCE);
    }

    private io.reactivex.Observable<RetailerEventResult> actionBarEvent(String actionBarName) {
        return io.reactivex.Observable.just(new ActionBarEvent(actionBarName));
    }

    private io.reactivex.Observable<RetailerEventResult> navigateToMenuEvent(Menu menu) {
        return io.reactivex.Observable.just(new NavigateToMenuEvent(menu));
    }

    private io.reactivex.Observable<RetailerEventResult> navigateToOfferEvent(InAppPurchase offer) {
        return io.reactivex.Observable.just(new NavigateToOfferEvent(offer));
    }

    private io.reactivex.Observable<RetailerEventResult> navigateToMenuTypeEvent(MenuType menuType, long retailerId) {
        return io.reactivex.Observable.just(new NavigateToMenuTypeEvent(menuType, retailerId));
    }

    private io.reactivex.Observable<RetailerEventResult> orderAheadEvent(OrderingPartner partner, long retailerId, String retailerName) {
        return io.reactivex.Observable.just(new OpenOrderingPartnerEvent(partner, retailerId, retailerName));
    }

    private io.reactivex.Observable<RetailerEventResult> outletEvent(Outlet outlet, RetailerSpace retailer) {
        return io.reactivex.Observable.just(new OutletEvent(outlet, retailer));
    }

    private io.reactivex.Observable<RetailerEventResult> phoneVerificationEvent() {
        return io.reactivex.Observable.just(PhoneVerificationEvent.INSTANCE);
    }

    private io.reactivex.Observable<RetailerEventResult> referralEvent(ReferredCampaign referralCampaign) {
        return io.reactivex.Observable.just(new ReferralEvent(referralCampaign));
    }

    private io.reactivex.Observable<RetailerEventResult> voucherEvent(Voucher voucher) {
        return io.reactivex.Observable.just(new VoucherEvent(voucher));
    }

    /**
     * Forwards the five payload fields to the tracker in the order trackEvent takes them.
     */
    private void sendAnalytics(AnalyticsPayload payload) {
        analyticsTracker.trackEvent(payload.getCategory(), payload.getAction(), payload.getLabel(), payload.getScreenName(), payload.getValue());
    }

    /**
     * The block is not run here; it is wrapped unrun in an AnalyticsEvent and emitted downstream.
     */
    private io.reactivex.Observable<RetailerEventResult> analyticsEvent(kotlin.jvm.functions.Function1<? super RetailerEvents, kotlin.Unit> block) {
        return io.reactivex.Observable.just(new AnalyticsEvent(block));
    }

    /**
     * Returns the transformer that an action stream is composed with. Each call builds a new
     * wrapper over the same private transformer fields.
     */
    public io.reactivex.ObservableTransformer<RetailerAction, RetailerEventResult> buildTransformer() {
        return new io.reactivex.ObservableTransformer<RetailerAction, RetailerEventResult>() {
            @Override
            public io.reactivex.ObservableSource<RetailerEventResult> apply(io.reactivex.Observable<RetailerAction> action) {
                // publish makes all 27 ofType branches share one subscription to the incoming
                // actions. Without it, each branch would subscribe to the action source
                // separately.
                return action.publish(new io.reactivex.functions.Function<io.reactivex.Observable<RetailerAction>, io.reactivex.ObservableSource<RetailerEventResult>>() {
                    @Override
                    public io.reactivex.ObservableSource<RetailerEventResult> apply(io.reactivex.Observable<RetailerAction> shared) {
                        // merge interleaves the branches as they emit, and an action whose class
                        // matches no branch produces nothing. SignedUrlAction, RetailerSpaceAction
                        // and RetailerOffersAction each feed two branches. Their map branch comes
                        // first in the list, so it receives the action first and emits its fixed
                        // event at once. The loading transformer's result follows.
                        return io.reactivex.Observable.merge(kotlin.collections.CollectionsKt.listOf(
                                shared
                                        .ofType(TrackAnalyticsAction.class)
                                        .flatMap(new io.reactivex.functions.Function<TrackAnalyticsAction, io.reactivex.ObservableSource<? extends RetailerEventResult>>() {
                                            @Override
                                            public io.reactivex.ObservableSource<? extends RetailerEventResult> apply(TrackAnalyticsAction it) {
                                                // All three analytics action types end up here and
                                                // emit no result.
                                                return trackAnalytics(it.getPayload());
                                            }
                                        }),
                                shared
                                        .ofType(ReportAnalyticsAction.class)
                                        .flatMap(new io.reactivex.functions.Function<ReportAnalyticsAction, io.reactivex.ObservableSource<? extends RetailerEventResult>>() {
                                            @Override
                                            public io.reactivex.ObservableSource<? extends RetailerEventResult> apply(ReportAnalyticsAction it) {
                                                // ReportAnalyticsAction is handled exactly like
                                                // TrackAnalyticsAction: only its payload is read.
                                                return trackAnalytics(it.getPayload());
                                            }
                                        }),
                                shared
                                        .ofType(SendAnalyticsAction.class)
                                        .flatMap(new io.reactivex.functions.Function<SendAnalyticsAction, io.reactivex.ObservableSource<? extends RetailerEventResult>>() {
                                            @Override
                                            public io.reactivex.ObservableSource<? extends RetailerEventResult> apply(SendAnalyticsAction it) {
                                                // flatMap, unlike the switchMap branches, never
                                                // cancels an earlier report when a new
                                                // SendAnalyticsAction arrives.
                                                return trackAnalytics(it.getPayload());
                                            }
                                        }),
                                shared
                                        .ofType(ShareVoucherAction.class)
                                        .compose(voucherTransformer),
                                shared
                                        .ofType(RefreshAction.class)
                                        .compose(refreshTransformer),
                                shared
                                        .ofType(VoucherSelectedAction.class)
                                        .flatMap(it -> voucherEvent(it.getVoucher())),
                                shared
                                        .ofType(EmptyVoucherAction.class)
                                        .flatMap(it -> navigateToEmptyVoucherEvent()),
                                shared
                                        .ofType(RetailerOffersEvent.class)
                                        .flatMap(it -> retailerOffersEvent(it.getOffers(), it.getRetailerId())),
                                shared
                                        .ofType(AnalyticsEventAction.class)
                                        .flatMap(it -> analyticsEvent(it.getEvent())),
                                shared
                                        .ofType(OfferSelectedAction.class)
                                        .flatMap(it -> navigateToOfferEvent(it.getPurchase())),
                                shared
                                        .ofType(PaymentCardsAction.class)
                                        .compose(paymentCardsTransformer),
                                shared
                                        .ofType(MenuSelectedAction.class)
                                        .flatMap(it -> navigateToMenuEvent(it.getMenu())),
                                shared
                                        .ofType(ReferredCampaignAction.class)
                                        .flatMap(it -> referralEvent(it.getCampaign())),
                                shared
                                        .ofType(GlobalEventAction.class)
                                        .map(ToGlobalEventMapper.INSTANCE),
                                shared
                                        .ofType(PreferenceEventAction.class)
                                        .map(ToPreferenceEventMapper.INSTANCE),
                                shared
                                        .ofType(MenuTypeEventAction.class)
                                        .flatMap(it -> navigateToMenuTypeEvent(it.getMenuType(), it.getRetailerId())),
                                shared
                                        .ofType(ChallengeGroupAction.class)
                                        .flatMap(it -> challengeGroupEvent(it.getSeason(), it.getGroup(), it.getRetailerName())),
                                shared
                                        .ofType(SignedUrlAction.class)
                                        .map(ToVoucherEventMapper.INSTANCE),
                                shared
                                        .ofType(SignedUrlAction.class)
                                        .compose(signedUrlTransformer),
                                shared
                                        .ofType(ActionBarAction.class)
                                        .flatMap(it -> actionBarEvent(it.getName())),
                                shared
                                        .ofType(PhoneVerificationAction.class)
                                        .flatMap(it -> phoneVerificationEvent()),
                                shared
                                        .ofType(OrderAheadAction.class)
                                        .flatMap(it -> orderAheadEvent(it.getPartner(), it.getRetailerId(), it.getRetailerName())),
                                shared
                                        .ofType(OutletAction.class)
                                        .flatMap(it -> outletEvent(it.getOutlet(), it.getRetailer())),
                                shared
                                        .ofType(RetailerSpaceAction.class)
                                        .map(ToOutletEventMapper.INSTANCE),
                                shared
                                        .ofType(RetailerSpaceAction.class)
                                        .compose(retailerSpaceTransformer),
                                shared
                                        .ofType(RetailerOffersAction.class)
                                        .map(ToReferralEventMapper.INSTANCE),
                                shared
                                        .ofType(RetailerOffersAction.class)
                                        .compose(retailerOffersTransformer)
                        ));
                    }
                });
            }
        };
    }
}

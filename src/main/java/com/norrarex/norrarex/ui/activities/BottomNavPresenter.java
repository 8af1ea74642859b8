/*
 * Presenter behind the bottom-navigation screen that turns payment cards, retailer spaces,
 * competition entries, vouchers and support tickets into view calls and analytics events. Most
 * public methods build an RxJava stream from the interactor or a service, bind it to the injected
 * lifecycle observable through RxUtils, and add the resulting Disposable to the shared disposables
 * container. Persistent state lives in the key-value store: expired cards as a JSON array, ticket
 * and settings timestamps, the voucher redemption count and the counts already prompted.
 * refreshAppStartData asks the interactor to dispose earlier subscriptions before it merges every
 * app-start load into one stream. The expired-card checks take only the first list the card
 * subject emits.
 */
package com.norrarex.norrarex.ui.activities;

import com.google.gson.Gson;
import com.norrarex.lib.cardvalidation.PbbaExclusivity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.lib.d.d.api.PaymentCardService;
import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.norrarex.addcard.CardExpiryKt;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.feed.contentflags.ContentFlagInteractor;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.student.StudentVerificationService;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.LocationAvailable;
import com.norrarex.norrarex.location.LocationState;
import com.norrarex.norrarex.location.LocationUnavailable;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.PaymentHelper;
import com.norrarex.norrarex.location.ReviewLauncher;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.helpcentre.ZendeskRequestService;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.AppBadgeDetails;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import zendesk.support.Request;

public final class BottomNavPresenter extends BasePresenter implements PaymentView {
    /**
     * Lifecycle events that RxUtils.bindLifecycle uses to end subscriptions, injected under the
     * BottomNavLifecycle name.
     */
    private final Observable<LifecycleEvent> lifecycle;
    private final RedemptionView view;
    private final HomeActivityInteractor interactor;
    private final NetworkGate connectivity;
    /**
     * Holds all state this presenter persists, keyed by the string constants used in its methods,
     * such as EXPIRE_CARDS_ID and LAST_UPDATED_TICKET_LIST.
     */
    private final KeyValueStore sharedPreferences;
    private final MessageBuilder messageBuilder;
    /**
     * Source of retailer spaces; loadRetailerSpace and trackAccountCreated use only the first
     * space of each list.
     */
    private final RetailerSpacesSource retailerResolutionStrategy;
    private final Navigator bottomNavigator;
    private final AnalyticsTracker analytics;
    private final AnalyticsStrings analyticsStringValue;
    private final SupportContact zendeskService;
    private final ZendeskRequestService zendeskRequestService;
    private final ExperimentService experimentService;
    private final ContentFlagInteractor contentFlagInteractor;
    private final VoucherRepository voucherInteractor;
    private final StudentVerificationService studentVerificationInteractor;
    private final AppConfigService appConfigService;
    private final ReviewLauncher appReviewService;
    private final PaymentHelper googlePayService;
    private final PaymentCardService cardsRequester;
    private final TermsApi termsRequester;

    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public RedemptionView getView() {
        return view;
    }

    /**
     * Only stores its arguments; the appConfigServiceInterface argument is kept as
     * appConfigService.
     */
    @Inject
    public BottomNavPresenter(@Named("BottomNavLifecycle") Observable<LifecycleEvent> lifecycle,
                              RedemptionView view, HomeActivityInteractor interactor,
                              NetworkGate connectivity, KeyValueStore sharedPreferences,
                              MessageBuilder messageBuilder,
                              RetailerSpacesSource retailerResolutionStrategy,
                              Navigator bottomNavigator, AnalyticsTracker analytics,
                              AnalyticsStrings analyticsStringValue, SupportContact zendeskService,
                              ZendeskRequestService zendeskRequestService,
                              ExperimentService experimentService,
                              ContentFlagInteractor contentFlagInteractor,
                              VoucherRepository voucherInteractor,
                              StudentVerificationService studentVerificationInteractor,
                              AppConfigService appConfigServiceInterface,
                              ReviewLauncher appReviewService,
                              PaymentHelper googlePayService,
                              PaymentCardService cardsRequester,
                              TermsApi termsRequester) {
        super();
        this.lifecycle = lifecycle;
        this.view = view;
        this.interactor = interactor;
        this.connectivity = connectivity;
        this.sharedPreferences = sharedPreferences;
        this.messageBuilder = messageBuilder;
        this.retailerResolutionStrategy = retailerResolutionStrategy;
        this.bottomNavigator = bottomNavigator;
        this.analytics = analytics;
        this.analyticsStringValue = analyticsStringValue;
        this.zendeskService = zendeskService;
        this.zendeskRequestService = zendeskRequestService;
        this.experimentService = experimentService;
        this.contentFlagInteractor = contentFlagInteractor;
        this.voucherInteractor = voucherInteractor;
        this.studentVerificationInteractor = studentVerificationInteractor;
        this.appConfigService = appConfigServiceInterface;
        this.appReviewService = appReviewService;
        this.googlePayService = googlePayService;
        this.cardsRequester = cardsRequester;
        this.termsRequester = termsRequester;
    }

    /**
     * Runs the expired-card check only when app config reports payment as off.
     * checkExpiredCardsIfPaymentEnabled is its complement, and checkExpiredCards runs the check
     * with no condition.
     */
    @Override
    public void checkExpiredCardsIfPaymentDisabled(final Date appOpenedDate) {
        if (!appConfigService.isPaymentEnabled()) {
            subscribeToCards(appOpenedDate);
        }
    }

    @Override
    public void checkExpiredCards(final Date appOpenedDate) {
        subscribeToCards(appOpenedDate);
    }

    /**
     * Hides the bottom navigation only when all three flags hold: the caller's flag, the
     * app-config pay tab and the pay-tab experiment. Otherwise it calls openBrowser with the
     * bottom-nav source and both booleans false.
     */
    @Override
    public void openStartTab(boolean isPesselEnabled) {
        if (isPesselEnabled && appConfigService.isPayTabEnabled() && experimentService.isPayTabExperimentEnabled()) {
            bottomNavigator.setBottomNavVisible(false);
        } else {
            bottomNavigator.openBrowser(analyticsStringValue.getBottomNavSource(), false, false);
        }
    }

    @Override
    public void checkExpiredCardsIfPaymentEnabled(final Date appOpenedDate) {
        if (appConfigService.isPaymentEnabled()) {
            subscribeToCards(appOpenedDate);
        }
    }

    /**
     * Shows the add-card prompt only when payment is enabled and the caller's flag is set. In
     * every other case, including a stream error, the prompt is hidden.
     */
    @Override
    public void checkCardsState(boolean isPesselEnabled) {
        if (appConfigService.isPaymentEnabled() && isPesselEnabled) {
            // zip waits for one value from each of the three sources and pairs them by position,
            // so a source that stops emitting also stops further updates.
            Observable<Triple<List<PaymentCard>, List<RetailerSpace>, Boolean>> cardsRetailers =
                    Observable.zip(interactor.getPaymentCardsSubject(), interactor.getRetailerSpacesSubject(),
                            interactor.getHasPaymentCards(), CardsRetailersCombiner.INSTANCE);
            // bindLifecycle ends the subscription with the lifecycle, and the Disposable is also
            // kept in the shared container so it can be cleared from there.
            Disposable subscription = RxUtils.bindLifecycle(cardsRetailers, getLifecycle())
                    .subscribe(new Consumer<Triple<List<PaymentCard>, List<RetailerSpace>, Boolean>>() {
                        @Override
                        public void accept(Triple<List<PaymentCard>, List<RetailerSpace>, Boolean> triple) {
                            showCardsState(triple.getFirst(), triple.getSecond(), triple.getThird().booleanValue());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) {
                            getView().hideAddCardPrompt();
                        }
                    });
            getDisposables().add(subscription);
        } else {
            getView().hideAddCardPrompt();
        }
    }

    /**
     * Keeps cards that the default expiry check finds still valid. It prompts only when none are
     * valid, at least one retailer space exists and the flag is true. Example: two expired cards,
     * one retailer space and true give the prompt, while one valid card hides it. An empty card
     * list counts as no valid cards.
     */
    private void showCardsState(List<PaymentCard> cards, List<RetailerSpace> retailers, boolean hasRetailers) {
        ArrayList activeCards = new ArrayList<>();
        for (Object element : cards) {
            PaymentCard it = (PaymentCard) element;
            // The date argument is left at its default here, unlike storeExpiredCards, which
            // passes the app-open date.
            if (!CardExpiryKt.isExpired$default(it.getExpMonth(), it.getExpYear(), null, 4, null)) {
                activeCards.add(element);
            }
        }
        if (activeCards.isEmpty() && !retailers.isEmpty() && hasRetailers) {
            getView().showAddCardPrompt();
        } else {
            getView().hideAddCardPrompt();
        }
    }

    /**
     * Sends the first retailer space of each emitted list to the view, or null when the list is
     * empty or the stream fails.
     */
    @Override
    public void loadRetailerSpace() {
        Disposable subscription = RxUtils.bindLifecycle(retailerResolutionStrategy.getRetailerSpaces(), getLifecycle())
                .subscribe(new Consumer<List<RetailerSpace>>() {
                    @Override
                    public final void accept(List<RetailerSpace> retailerSpaces) {
                        showRetailerSpace(CollectionsKt.firstOrNull(retailerSpaces));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        getView().setRetailerSpace(null);
                    }
                });
        getDisposables().add(subscription);
    }

    @Override
    public void collectLocationState() {
        Observable<LocationState> locationState = RxUtils.bindLifecycle(connectivity.getSyncObservable(), getLifecycle());
        Disposable subscription = locationState.subscribe(new Consumer<LocationState>() {
            @Override
            public final void accept(LocationState locationState) {
                // Intrinsics.areEqual compares with equals and tolerates null, so a null state or
                // any other state matches neither branch and is ignored.
                if (Intrinsics.areEqual(locationState, LocationUnavailable.INSTANCE)) {
                    getView().onLocationUnavailable();
                } else if (Intrinsics.areEqual(locationState, LocationAvailable.INSTANCE)) {
                    getView().onLocationAvailable(messageBuilder.getLocationMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                handleError(throwable);
            }
        });
        getDisposables().add(subscription);
    }

    /**
     * Counting happens in UnopenedEntryCounter, before lifecycle binding, on every entry list
     * emitted; errors go through handleError.
     */
    @Override
    public void collectUnopenedEntries() {
        Observable<Integer> entries = interactor.getCompetitionEntries().map(UnopenedEntryCounter.INSTANCE);
        Disposable subscription = RxUtils.bindLifecycle(entries, getLifecycle()).subscribe(new Consumer<Integer>() {
            @Override
            public final void accept(Integer unopenedEntries) {
                // A positive count shows the indicator with that count and zero hides it. Example:
                // one unopened live entry plus one opened entry gives 1, which is shown.
                if (unopenedEntries.intValue() > 0) {
                    RedemptionView view = getView();
                    view.showUnopenedEntries(unopenedEntries);
                    return;
                }
                getView().hideUnopenedEntries();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                handleError(throwable);
            }
        });
        getDisposables().add(subscription);
    }

    /**
     * Zips the first card list from the subject with the add-Google-Pay response, so
     * processCardSource can compare the cards before and after the add. Errors reach the view
     * through showError.
     */
    @Override
    public void addGooglePayCard(BodyGooglePay googlePay) {
        Observable<Pair<List<PaymentCard>, PaymentSource>> cardsSource = Observable.zip(
                interactor.getPaymentCardsSubject().take(1L), cardsRequester.addGooglePay(googlePay),
                CardsSourceZipper.INSTANCE);
        Disposable subscription = RxUtils.bindLifecycleView(cardsSource, getLifecycle(), getView())
                .subscribe(new Consumer<Pair<List<PaymentCard>, PaymentSource>>() {
                    @Override
                    public void accept(Pair<List<PaymentCard>, PaymentSource> pair) {
                        processCardSource(pair.getFirst(), pair.getSecond());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        ErrorView errorView = getView();
                        errorView.showError(throwable);
                    }
                });
        getDisposables().add(subscription);
    }

    @Override
    public void checkSupportTickets() {
        // take(1) completes after the first non-empty list, so this call does not see later
        // request updates.
        Observable<List<Request>> zendeskRequestsObservable =
                zendeskRequestService.getRequests().filter(NonEmptyRequestsFilter.INSTANCE).take(1L);
        Disposable subscription = RxUtils.bindLifecycle(zendeskRequestsObservable, getLifecycle())
                .subscribe(new Consumer<List<? extends Request>>() {
                    @Override
                    public final void accept(List<? extends Request> requests) {
                        // RequestUpdatedAtComparator sorts newest first and puts null dates last,
                        // so a null here means no request carries a public update date, and
                        // nothing is stored.
                        Date sortedFirstDate =
                                CollectionsKt.first(CollectionsKt.sortedWith(requests,
                                        new RequestUpdatedAtComparator<Request>())).getPublicUpdatedAt();
                        if (sortedFirstDate != null) {
                            KeyValueStore sharedPreferences = BottomNavPresenter.this.sharedPreferences;
                            sharedPreferences.putLong("LAST_UPDATED_TICKET_LIST", sortedFirstDate.getTime());
                            // Runs after the store so the badge check compares against the newly
                            // saved ticket time.
                            BottomNavPresenter.this.checkLastUpdated();
                        }
                    }
                }, ZendeskErrorIgnorer.INSTANCE);
        getDisposables().add(subscription);
    }

    @Override
    public void refreshAppStartData() {
        // The PBBA-exclusive card config goes to the in-app purchase load only when that
        // experiment is on; otherwise the list is empty.
        List cardConfig = experimentService.isPbbaExclusiveEnabled()
                ? CollectionsKt.listOf(PbbaExclusivity.pbba_exclusive) : CollectionsKt.emptyList();
        // Runs before the new subscription is added to the container, so whatever this call
        // disposes cannot include the new merged stream.
        interactor.disposeSubscriptions(getDisposables());
        // Merges every load into one stream so they are subscribed together. The terms request
        // joins only when the terms-check experiment is on; Observable.empty completes at once and
        // contributes nothing.
        Observable newObservable = Observable.merge((List) CollectionsKt.listOf(new Observable[]{interactor.getPaymentCards(),
                interactor.getBalances("AppStart", false),
                HomeActivityInteractor.HomeActivityInteractorDefaults.getStampCards(interactor, "AppStart", null, false, 2, null),
                HomeActivityInteractor.HomeActivityInteractorDefaults.getInAppPurchases(interactor, "AppStart", null, cardConfig, false, 2, null),
                HomeActivityInteractor.HomeActivityInteractorDefaults.getPoints(interactor, "AppStart", null, false, 2, null),
                HomeActivityInteractor.HomeActivityInteractorDefaults.getDiscounts(interactor, null, false, 1, null),
                interactor.getActivities(false), interactor.getVouchers("AppStart", false),
                interactor.getMarketingOptIn(), interactor.getUser("AppStart"), interactor.getModuleOrderTypes(false),
                interactor.getRetailers(), interactor.getAnnouncements(false),
                contentFlagInteractor.getContentFlags(false), interactor.getAllRetailerSpaces(false),
                interactor.getReferredCampaigns(false), interactor.getActiveCompetitionEntries(false),
                studentVerificationInteractor.getMemberships(false),
                experimentService.isTermsCheckEnabled() ? termsRequester.getTerms() : Observable.empty()}));
        // bindAll is given no lifecycle observable here; the subscription is held only through the
        // shared container.
        Disposable subscription = RxUtils.bindAll(newObservable);
        getDisposables().add(subscription);
    }

    /**
     * Acts once per account creation. The account_created flag is removed before the lookup
     * starts, so a later call does nothing even if this lookup fails. It logs whether the first
     * retailer-space list had an entry, together with the button name.
     */
    @Override
    public void trackAccountCreated(final String buttonName) {
        if (sharedPreferences.getBoolean("account_created")) {
            sharedPreferences.remove("account_created");
            // take(1) limits this to a single analytics event even if the source emits again.
            Disposable subscription = RxUtils.bindLifecycle(retailerResolutionStrategy.getRetailerSpaces(), getLifecycle())
                    .take(1L)
                    .subscribe(new Consumer<List<? extends RetailerSpace>>() {
                        @Override
                        public void accept(List<? extends RetailerSpace> list) {
                            analytics.logButtonFlag(CollectionsKt.firstOrNull(list) != null, buttonName);
                        }
                    }, AccountCreatedErrorIgnorer.INSTANCE);
            getDisposables().add(subscription);
        }
    }

    /**
     * Asks for a review when the stored redemption count is in
     * FibonacciValues.getFibonacciValues(), has not been prompted before, and the app-review
     * experiment is on. Example: if 5 is listed there and not yet stored, a count of 5 prompts;
     * after the review callback saves 5, later checks skip it.
     */
    @Override
    public void checkVoucherRedemptionPrompt() {
        int voucherRedemptionCount = sharedPreferences.getInt("voucher_redemption_count", 0);
        // Both checks use the count's decimal string, so the listed values and the stored set are
        // compared as strings, not numbers.
        if (FibonacciValues.getFibonacciValues().contains(String.valueOf(voucherRedemptionCount))
                && !sharedPreferences.getStringSet("voucher_redemption_possibilities").contains(
                String.valueOf(voucherRedemptionCount))
                && experimentService.isAppReviewEnabled()) {
            showVoucherRedemptionPrompt(String.valueOf(voucherRedemptionCount));
        }
    }

    /**
     * Runs only with the badge-count experiment on. combineLatest emits once all three sources
     * have emitted, then again on every change to any of them; errors are ignored.
     */
    @Override
    public void collectBadgeCounts() {
        if (experimentService.isBadgeCountEnabled()) {
            Observable<AppBadgeDetails> vouchersAndEntries =
                    Observable.combineLatest(interactor.getVouchersSubject(),
                            voucherInteractor.getVoucherRefreshSubject(),
                            interactor.getCompetitionEntriesSubject(), VouchersEntriesCombiner.INSTANCE);
            Disposable subscription = RxUtils.bindLifecycle(vouchersAndEntries, getLifecycle())
                    .subscribe(new Consumer<AppBadgeDetails>() {
                        @Override
                        public final void accept(AppBadgeDetails it) {
                            BottomNavPresenter parentToNotify = BottomNavPresenter.this;
                            parentToNotify.showVoucherCounts(it);
                        }
                    }, ComboErrorIgnorer.INSTANCE);
            getDisposables().add(subscription);
        }
    }

    @Override
    public void trackGooglePayStatus() {
        analytics.trackGooglePayAvailable(googlePayService.isGooglePayInstalled());
        analytics.trackGooglePayReady(googlePayService.isSamsungPayInstalled());
    }

    @Override
    public void openHelpCentre() {
        zendeskService.configureZendesk();
    }

    /**
     * Marks the count as already prompted under voucher_redemption_possibilities, the set that
     * checkVoucherRedemptionPrompt reads back.
     */
    public void saveVoucherRedemptionPossibility(String voucherCount) {
        sharedPreferences.putUrl("voucher_redemption_possibilities", voucherCount);
    }

    /**
     * Logs the count event first, then requests a review. The count is saved only inside the
     * callback, so if the review flow never calls back, the same count can prompt again.
     */
    public void showVoucherRedemptionPrompt(final String voucherCount) {
        analytics.logCountEvent(analyticsStringValue.getVoucherRedemptionEvent(), voucherCount);
        appReviewService.requestReview(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                saveVoucherRedemptionPossibility(voucherCount);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Collects only cards that are not already stored and have expired by the app-open date. The
     * batch is added to the stored list, so each expired card is shown once.
     */
    private void storeExpiredCards(List<PaymentCard> paymentCards, Date appOpenedDate) {
        // Example: stored [A], and cards A and B both expired by the app-open date, give
        // expiredCards [B]; after the merge, [A, B] is written.
        List expiredCards = new ArrayList();
        for (PaymentCard cards : paymentCards) {
            if (isNotPreviouslyExpired(cards.getId())
                    && CardExpiryKt.isExpired(cards.getExpMonth(), cards.getExpYear(), appOpenedDate)) {
                expiredCards.add(cards);
            }
        }
        if (!expiredCards.isEmpty()) {
            KeyValueStore keyValueStore = sharedPreferences;
            String storedCards = keyValueStore.getString("EXPIRE_CARDS_ID");
            // An empty string means nothing is stored yet. Stored cards are put in front, so the
            // saved JSON keeps older entries first.
            if (storedCards.length() > 0) {
                expiredCards.addAll(0, ArraysKt.toList(new Gson().fromJson(storedCards, PaymentCard[].class)));
            }
            String json = new Gson().toJson(expiredCards);
            keyValueStore.putString("EXPIRE_CARDS_ID", json);
            // Reached only when this run found at least one card that was not already stored.
            getView().showExpiredCards();
        }
    }

    // Returns false only when the id is among the stored expired cards.
    private boolean isNotPreviouslyExpired(String paymentCardId) {
        // Reads and parses the stored JSON on every call, so storeExpiredCards re-reads the store
        // once for each card it checks.
        int length = sharedPreferences.getString("EXPIRE_CARDS_ID").length();
        if (length > 0) {
            String storedCards = sharedPreferences.getString("EXPIRE_CARDS_ID");
            PaymentCard[] paymentCardArray = new Gson().fromJson(
                    storedCards, PaymentCard[].class);
            PaymentCard previouslyExpiredCard = null;
            for (PaymentCard paymentCard : ArraysKt.toList(paymentCardArray)) {
                if (Intrinsics.areEqual(paymentCard.getId(), paymentCardId)) {
                    previouslyExpiredCard = paymentCard;
                    break;
                }
            }
            return previouslyExpiredCard == null;
        }
        return true;
    }

    /**
     * A voucher counts as new when it was created after the last-seen time; a voucher without a
     * creation date uses 0 and so is new only if last-seen is negative. Entries count when they
     * have no openedAt date, with no expiry check, unlike UnopenedEntryCounter.
     */
    private void showVoucherCounts(AppBadgeDetails appBadgeDetails) {
        List inDateVouchers = new ArrayList();
        for (Object voucher : appBadgeDetails.getVouchers()) {
            Date createdAt = ((Voucher) voucher).getCreatedAt();
            long createdAtTime = createdAt != null ? createdAt.getTime() : 0;
            if (createdAtTime > appBadgeDetails.getLastSeen()) {
                inDateVouchers.add(voucher);
            }
        }
        int inDateVouchersCount = inDateVouchers.size();
        List unopenedEntries = new ArrayList();
        for (Object entry : appBadgeDetails.getEntries()) {
            CompetitionEntry competitionEntry = (CompetitionEntry) entry;
            if (competitionEntry.getOpenedAt() == null) {
                unopenedEntries.add(entry);
            }
        }
        int unopenedCount = unopenedEntries.size();
        // With new vouchers, the view gets the voucher count and the sum of both counts; otherwise
        // it gets only the unopened entries. Example: 2 new vouchers and 3 entries give (2, 5),
        // and 0 vouchers with 3 entries give 3.
        if (inDateVouchersCount > 0) {
            getView().showNewVouchersBadge(inDateVouchersCount, unopenedCount + inDateVouchersCount);
        } else {
            getView().showEntriesBadge(unopenedCount);
        }
    }

    /**
     * Compares the stored ticket update time with the time settings were last seen; a missing key
     * reads as 0.
     */
    private void checkLastUpdated() {
        long lastUpdatedSettings =
                sharedPreferences.getLong("LAST_UPDATED_SETTINGS_SEEN", 0L);
        long lastUpdatedTickets = sharedPreferences.getLong("LAST_UPDATED_TICKET_LIST", 0L);
        if (!Long.valueOf(lastUpdatedSettings & lastUpdatedTickets).equals(0)) {
            Date settingsSeenDate = new Date(lastUpdatedSettings);
            // Example: tickets at 2000 and settings seen at 1500 show the badge. Equal times hide
            // it, because after is strict.
            if (new Date(lastUpdatedTickets).after(settingsSeenDate)) {
                getView().showTicketUpdateBadge();
            } else {
                getView().hideTicketUpdateBadge();
            }
        }
    }

    /**
     * Takes only the first card list from the subject and checks it against the app-open date;
     * errors are ignored.
     */
    private void subscribeToCards(final Date appOpenedDate) {
        Observable<List<PaymentCard>> cardsList = interactor.getPaymentCardsSubject().take(1L);
        Disposable subscription = RxUtils.bindLifecycle(cardsList, getLifecycle())
                .subscribe(new Consumer<List<PaymentCard>>() {
                    @Override
                    public final void accept(List<PaymentCard> cards) {
                        storeExpiredCards(cards, appOpenedDate);
                    }
                }, CardsErrorIgnorer.INSTANCE);
        getDisposables().add(subscription);
    }

    /**
     * Finds the first card in the new source whose id is absent from the old list; if several are
     * new, only that first one is tracked. Example: old [A, B] and new [A, B, C] give C, while new
     * [A] gives null. The view receives null when every card already existed. Analytics are sent
     * only when there is both a new card and a current user.
     */
    private void processCardSource(List<PaymentCard> oldCards, PaymentSource newSource) {
        PaymentCard newlyAddedCard = null;
        for (PaymentCard newCard : newSource.getCards()) {
            PaymentCard existingCard = null;
            for (PaymentCard oldCard : oldCards) {
                if (Intrinsics.areEqual(oldCard.getId(), newCard.getId())) {
                    existingCard = oldCard;
                    break;
                }
            }
            if (existingCard == null) {
                newlyAddedCard = newCard;
                break;
            }
        }
        if (newlyAddedCard != null) {
            User user = interactor.getCurrentUser();
            if (user != null) {
                analytics.trackCardAdded(analyticsStringValue.getCardAddedEvent(), user, newlyAddedCard.getType(),
                        newlyAddedCard.getDigitalPaymentProvider());
            }
        }
        getView().onGooglePayCardAdded(newlyAddedCard);
    }

    /**
     * NoSuchElementException is dropped with no message. A YoyoException with a message shows that
     * message; any other error, or a YoyoException without a message, shows the generic message.
     */
    private void handleError(Throwable err) {
        if (!(err instanceof NoSuchElementException)) {
            ErrorView errorView = getView();
            if (!(err instanceof YoyoException && err.getMessage() != null)) {
                // Clearing err makes the following check fall through to the generic message.
                err = null;
            }
            String message;
            if (err == null || (message = err.getMessage()) == null) {
                message = messageBuilder.getGenericErrorMessage();
            }
            errorView.showErrorMessage(message);
        }
    }

    private void showRetailerSpace(RetailerSpace retailerSpace) {
        getView().setRetailerSpace(retailerSpace);
    }
}

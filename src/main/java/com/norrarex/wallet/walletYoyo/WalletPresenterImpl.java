/*
 * Drives the Yoyo wallet screen: it picks which payment card to show, renders a balance banner and
 * builds the barcode for the current session, pushing each result into WalletView. Card lists and
 * balance data arrive as RxJava streams from WalletRepository, passed through
 * RxUtils.bindToLifecycle with the lifecycle stream. The stored "card_favorited_id" preference
 * links the parts: selectCard writes it, applyCard reads it to restore the choice, and
 * loadWalletCard uses it for the barcode. Static helpers at the end let the inner function objects
 * reach the private methods.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.lib.cardvalidation.CardType;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.norrarex.feed.RefreshSignal;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.utils.otp.BarcodeData;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;

public final class WalletPresenterImpl extends BasePresenter implements WalletPresenter {
    private final WalletView view;
    private final io.reactivex.Observable<LifecycleEvent> lifecycle;
    private final Navigator mainNavigator;
    private final RefreshSignal signOutService;
    private final SessionRepository securedPreferenceService;
    private final WalletRepository interactor;
    private final ExperimentService experimentService;
    private final AppConfigService appConfigService;
    private final KeyValueStore preferenceService;

    /**
     * Every parameter is null-checked before any field is set, so a missing dependency fails here
     * with an exception naming that parameter rather than later inside a stream callback.
     */
    public WalletPresenterImpl(WalletView view, io.reactivex.Observable<LifecycleEvent> lifecycle, Navigator mainNavigator, RefreshSignal signOutService, SessionRepository securedPreferenceService, WalletRepository interactor, ExperimentService experimentService, AppConfigService appConfigService, KeyValueStore preferenceService) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainNavigator, "mainNavigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signOutService, "signOutService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securedPreferenceService, "securedPreferenceService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor, "interactor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(experimentService, "experimentService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferenceService, "preferenceService");
        this.view = view;
        this.lifecycle = lifecycle;
        this.mainNavigator = mainNavigator;
        this.signOutService = signOutService;
        this.securedPreferenceService = securedPreferenceService;
        this.interactor = interactor;
        this.experimentService = experimentService;
        this.appConfigService = appConfigService;
        this.preferenceService = preferenceService;
    }

    // Shows the stored favourite card if it is still in the list, otherwise the first card.
    private final void applyCard(List<PaymentCard> cards) {
        // Linear search for the first card whose id equals the stored id; if none matches,
        // favoritedCard ends as null.
        String favoritedId = preferenceService.getString("card_favorited_id");
        Object favoritedCard;
        Iterator<PaymentCard> iterator = cards.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                favoritedCard = null;
                break;
            }
            favoritedCard = iterator.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((PaymentCard) favoritedCard).getId(), favoritedId)) {
                break;
            }
        }
        // An empty stored id counts as no favourite. For cards [A, B] and stored id "B" the result
        // is B; with stored id "C" it falls back to A.
        boolean useFavorited = favoritedCard != null && !kotlin.jvm.internal.Intrinsics.areEqual(favoritedId, "");
        if (useFavorited) {
            Object first;
            // Repeats the search from the start; since the first scan already found a match, it
            // stops at the same card, so the exception below is not reached from this branch.
            Iterator<PaymentCard> secondScan = cards.iterator();
            while (true) {
                if (!secondScan.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                Object element = secondScan.next();
                if (kotlin.jvm.internal.Intrinsics.areEqual(((PaymentCard) element).getId(), favoritedId)) {
                    first = element;
                    break;
                }
            }
            if (first != null) {
                PaymentCard card = (PaymentCard) first;
                selectCard(card);
                return;
            }
            refreshWalletScreen();
        } else {
            // Fallback is the first card in list order, or null for an empty list.
            Object first = kotlin.collections.CollectionsKt.firstOrNull(cards);
            if (first != null) {
                PaymentCard card = (PaymentCard) first;
                selectCard(card);
                return;
            }
            // An empty list leaves no card to show, so the banner and card details are cleared
            // instead.
            refreshWalletScreen();
        }
    }

    /**
     * Clears the banner, then the card details; called only from applyCard when it has no card to
     * show.
     */
    private final void refreshWalletScreen() {
        getView().clearBanner();
        getView().clearCardDetails();
    }

    /**
     * Stores the card id as the favourite before updating the view, so later applyCard and
     * loadWalletCard calls use this same card.
     */
    private final void selectCard(PaymentCard card) {
        preferenceService.putString("card_favorited_id", card.getId());
        String nickname = card.getNickname();
        // A nickname made only of whitespace counts as missing; the switcher then shows
        // card.getLast4() with false instead of the nickname with true.
        if (nickname != null && !kotlin.text.StringsKt.isBlank(nickname)) {
            WalletView walletView = getView();
            String cardNickname = card.getNickname();
            kotlin.jvm.internal.Intrinsics.checkNotNull(cardNickname);
            walletView.setCardSwitcherText(cardNickname, true);
        } else {
            getView().setCardSwitcherText(card.getLast4(), false);
        }
        CardType cardType = CardType.detector.fromName(card.getType());
        getView().setCardType(cardType);
    }

    /**
     * Each of the three banner kinds maps to one view call: HiddenBanner shows the notification
     * board, NegativeBalanceBanner shows its amount, NoBanner hides the board; any other Banner
     * changes nothing.
     */
    private final void renderBalanceState(Banner banner) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(banner, HiddenBanner.instance)) {
            getView().showNotificationBoard();
        } else if (banner instanceof NegativeBalanceBanner) {
            getView().showBalance(((NegativeBalanceBanner) banner).getAmount());
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(banner, NoBanner.instance)) {
            getView().hideNotificationBoard();
        }
    }

    /**
     * Phone verification takes priority: with phoneVerified true the result is HiddenBanner even
     * for a negative balance. Otherwise a non-null balance that BalanceKt.isNegativeBalance
     * reports as negative yields NegativeBalanceBanner, and a null or non-negative balance yields
     * NoBanner.
     */
    private final Banner mapBalanceState(Balance balance, boolean phoneVerified) {
        return phoneVerified ? (Banner) HiddenBanner.instance : balance != null && com.norrarex.norrarex.utils.context.BalanceKt.isNegativeBalance(balance) ? (Banner) new NegativeBalanceBanner(balance) : (Banner) NoBanner.instance;
    }

    @Override
    public void loadBalance() {
        // The stream subscribed here is interactor.getCards(); each emitted list goes through
        // applyCard, so every new card list re-selects the displayed card.
        io.reactivex.Observable observable = RxUtils.bindToLifecycle(interactor.getCards(), getLifecycle());
        // Function-reference object bound to this presenter; its invoke casts the argument to List
        // and reaches applyCard through onCardsLoaded.
        final class ApplyCardFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
            public final void applyCards(List<PaymentCard> cards) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cards, "p1");
                WalletPresenterImpl.onCardsLoaded((WalletPresenterImpl) receiver, cards);
            }

            @Override
            public Object invoke(Object p1) {
                applyCards((List) p1);
                return Unit.INSTANCE;
            }

            ApplyCardFunction(WalletPresenterImpl receiver) {
                super(1, receiver, WalletPresenterImpl.class, "applyCard", "applyCard(Ljava/util/List;)V", 0);
            }
        }
        ApplyCardFunction applyCardFunction = new ApplyCardFunction(this);
        FunctionConsumer onNext = new FunctionConsumer(applyCardFunction);
        // Errors from the card stream go to the view's displayErrorMessage; both handlers are
        // wrapped by FunctionConsumer to fit RxJava's Consumer.
        ErrorDisplayFunction errorFunction = new ErrorDisplayFunction(getView());
        io.reactivex.disposables.Disposable subscribe = observable.subscribe(onNext, new FunctionConsumer(errorFunction));
        // The subscription joins the BasePresenter disposables list; each call of loadBalance adds
        // another one.
        List<io.reactivex.disposables.Disposable> list = getDisposables();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscribe, "it");
        list.add(subscribe);
    }

    public io.reactivex.Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public void showCardSwitcher() {
        // One-shot flag: it is reset to false before the dialog opens, so the dialog appears once
        // until the flag is stored as true again.
        if (preferenceService.getBoolean("should_open_bottom_sheet")) {
            preferenceService.putBoolean("should_open_bottom_sheet", false);
            getView().showYoyoModalDialog();
        }
    }

    public WalletView getView() {
        return this.view;
    }

    @Override
    public void loadWalletCard() {
        // A barcode needs a session with a non-empty barcode OTP seed; with no session or an empty
        // seed the method calls signOutService.requestRefresh() and shows nothing.
        Session session = securedPreferenceService.getSession();
        if (session != null && session.getBarcodeOtpSeedBase64().length() != 0) {
            String favoritedId = preferenceService.getString("card_favorited_id");
            // A blank favourite id is passed as null, so the repository gets either a non-blank
            // card id or null.
            BarcodeData barcodeData = interactor.createBarcode(session, !kotlin.text.StringsKt.isBlank(favoritedId) ? favoritedId : null);
            getView().showBarcode(barcodeData);
            return;
        }
        signOutService.requestRefresh();
    }

    @Override
    public void startBarcodeTimer() {
        // zipWith pairs the nth balance with the nth phone-verified value, so a banner is emitted
        // only once both streams have a new item; two balances and one verification value give one
        // banner.
        io.reactivex.Observable combineLatest = interactor.getTopBalance().zipWith(interactor.observePhoneVerified(), new io.reactivex.functions.BiFunction() {
            public final Banner combine(Balance balance, boolean phoneVerified) {
                return WalletPresenterImpl.computeBalanceState(WalletPresenterImpl.this, balance, phoneVerified);
            }

            @Override
            public Object apply(Object balance, Object phoneVerified) {
                return combine((Balance) balance, (Boolean) phoneVerified);
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(combineLatest, "interactor.isNegativeBal…apper(balance, boolean)})");
        // Each banner is rendered through onBalanceStateChanged, and stream errors go to
        // displayErrorMessage as in loadBalance.
        RxUtils.bindToLifecycle(combineLatest, getLifecycle()).subscribe(new io.reactivex.functions.Consumer<Banner>() {
            @Override
            public final void accept(Banner it) {
                WalletPresenterImpl walletPresenterImpl = WalletPresenterImpl.this;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                WalletPresenterImpl.onBalanceStateChanged(walletPresenterImpl, it);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                ErrorView errorView = WalletPresenterImpl.this.getView();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                errorView.displayErrorMessage(it);
            }
        });
    }

    /**
     * Static wrappers used by the inner function objects to reach the private renderBalanceState,
     * mapBalanceState and applyCard, each taking the presenter explicitly.
     */
    public static final void onBalanceStateChanged(WalletPresenterImpl presenter, Banner banner) {
        presenter.renderBalanceState(banner);
    }

    public static final Banner computeBalanceState(WalletPresenterImpl presenter, Balance balance, boolean phoneVerified) {
        return presenter.mapBalanceState(balance, phoneVerified);
    }

    public static final void onCardsLoaded(WalletPresenterImpl presenter, List cards) {
        presenter.applyCard(cards);
    }
}

/*
 * Decides what the voucher screen shows. start subscribes to the wallet's voucher stream, bound to
 * the injected lifecycle, and sends each emitted list to vouchers, which fetches the user and
 * picks the loyalty prompt, the sorted list or an empty state. An empty non-loyalty list leads to
 * loadRetailerPrivacy: with an active session it shows the empty state with the retailer-privacy
 * term from the terms list, otherwise the default empty state. onEmptyButtonClicked opts the user
 * in to marketing, records that in analytics and runs the same empty-state choice again. Every
 * subscription is added to the shared list from getSubscriptions.
 */
package com.norrarex.wallet.presenter;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.wallet.WalletDataSource;
import com.norrarex.norrarex.AbTestFlowKt;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VouchersPresenterImpl extends BasePresenter
    implements VoucherListPresenter {
    private final AnalyticsTracker analytics;
    private final Observable<LifecycleEvent> lifecycle;
    private final TermsApi termsRequester;
    private final MarketingPreferences userPreferences;
    private final VoucherListView view;
    private final WalletDataSource walletInteractor;

    /**
     * All collaborators arrive through the constructor. lifecycle is the stream each subscription
     * here is bound to through getLifecycle.
     */
    @Inject
    public VouchersPresenterImpl(VoucherListView view, Observable<LifecycleEvent> lifecycle, WalletDataSource interactor, MarketingPreferences userPreferenceInteractor, AnalyticsTracker analyticsService, TermsApi termsRequester) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.walletInteractor = interactor;
        this.userPreferences = userPreferenceInteractor;
        this.analytics = analyticsService;
        this.termsRequester = termsRequester;
    }

    /**
     * A non-empty list is shown as a new list sorted by expiry, with the empty state hidden. An
     * empty list hands over to loadRetailerPrivacy, which chooses the empty state.
     */
    private final void showVouchersUi(List<Voucher> vouchers) {
        if (!vouchers.isEmpty()) {
            getView().hideEmptyState();
            getView().showVouchers(CollectionsKt.sortedWith(vouchers, new VoucherExpiryComparator<>()));
            return;
        }
        loadRetailerPrivacy();
    }

    // Loyalty users get the total of redemptions left; everyone else gets the voucher list.
    private final void vouchers(final List<Voucher> vouchers) {
        // Each call subscribes to the user stream anew and adds that subscription to the list, so
        // every voucher emission adds one more user subscription.
        io.reactivex.disposables.Disposable it = RxUtils.bindToLifecycle(this.walletInteractor.getUser(), getLifecycle()).subscribe(new Consumer<User>() {
            @Override
            public final void accept(User user) {
                if (user != null) {
                    // A null user takes the same path as a non-loyalty user.
                    if (AbTestFlowKt.isLoyaltyFlow(user)) {
                        if (!vouchers.isEmpty()) {
                            // Example: vouchers with 2 and 3 redemptions left show a verification
                            // prompt for 5.
                            int redemptionsLeft = 0;
                            for (Voucher voucher : vouchers) {
                                redemptionsLeft += voucher.getRedemptionsLeft();
                            }
                            getView().showVerificationRequired(redemptionsLeft);
                            getView().hideEmptyState();
                        } else {
                            // An empty loyalty list skips the terms lookup and goes straight to
                            // the default empty state.
                            getView().hideVerificationRequired();
                            getView().showDefaultEmptyState();
                        }
                    } else {
                        showVouchersUi(vouchers);
                        getView().hideVerificationRequired();
                    }
                } else {
                    showVouchersUi(vouchers);
                    getView().hideVerificationRequired();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // If the user lookup fails, the error is shown and the default empty state
                // replaces the content.
                getView().displayErrorMessage(error);
                getView().showDefaultEmptyState();
            }
        });
        List<io.reactivex.disposables.Disposable> subscriptions = getSubscriptions();
        subscriptions.add(it);
    }

    public void loadRetailerPrivacy() {
        // Terms are fetched only while the marketing preferences report an active session;
        // otherwise the default empty state is shown at once.
        if (this.userPreferences.isSessionActive()) {
            io.reactivex.disposables.Disposable it = RxUtils.bindToLifecycle(this.termsRequester.getTermsList(), getLifecycle()).subscribe(new Consumer<List<Term>>() {
                @Override
                public final void accept(List<Term> terms) {
                    // The first term that isRetailerPrivacy accepts wins. If none does, null is
                    // passed on to showEmptyStateWithTerms.
                    Term retailerPrivacy = null;
                    for (Term term : terms) {
                        if (TermExtKt.isRetailerPrivacy(term)) {
                            retailerPrivacy = term;
                            break;
                        }
                    }
                    getView().showEmptyStateWithTerms(retailerPrivacy);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    // A failed terms request still shows the empty state, only with a null term.
                    getView().showEmptyStateWithTerms(null);
                }
            });
            List<io.reactivex.disposables.Disposable> subscriptions = getSubscriptions();
            subscriptions.add(it);
            return;
        }
        getView().showDefaultEmptyState();
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public VoucherListView getView() {
        return this.view;
    }

    @Override
    public void start() {
        // Vouchers go to vouchers through VouchersFunction and errors go to the view's
        // displayErrorMessage through ErrorFunction, each wrapped in FunctionAdapter. Unlike a
        // failed user lookup, an error here leaves the empty state unchanged.
        Observable vouchersObservable = RxUtils.bindToLifecycle(this.walletInteractor.getVouchers(), getLifecycle());
        // Bound reference to vouchers(List).
        final class VouchersFunction extends FunctionReferenceImpl implements Function1 {
            VouchersFunction(VouchersPresenterImpl presenter) {
                super(1, presenter, VouchersPresenterImpl.class, "vouchers", "vouchers(Ljava/util/List;)V", 0);
            }

            public final void invoke(List<Voucher> vouchers) {
                ((VouchersPresenterImpl) receiver).vouchers(vouchers);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List<Voucher>) o);
                return Unit.INSTANCE;
            }
        }
        io.reactivex.disposables.Disposable it = vouchersObservable.subscribe(new FunctionAdapter(new VouchersFunction(this)), new FunctionAdapter(new ErrorFunction(getView())));
        List<io.reactivex.disposables.Disposable> subscriptions = getSubscriptions();
        subscriptions.add(it);
    }

    @Override
    public void onEmptyButtonClicked() {
        // The opt-in call is bound to both the lifecycle and the view. On success the returned
        // opt-in data is ignored: the event is tracked as "Vouchers Empty State" and
        // loadRetailerPrivacy redraws the empty state. On failure only the error message is shown.
        io.reactivex.disposables.Disposable it = RxUtils.bindToLifecycleAndView(this.userPreferences.getMarketingOptIn(), getLifecycle(), getView()).subscribe(new Consumer<DataMarketingOptIn>() {
            @Override
            public final void accept(DataMarketingOptIn optIn) {
                analytics.trackMarketingOptIn("Vouchers Empty State");
                loadRetailerPrivacy();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                getView().displayErrorMessage(error);
            }
        });
        List<io.reactivex.disposables.Disposable> subscriptions = getSubscriptions();
        subscriptions.add(it);
    }
}

/*
 * Drives the wallet screen from Rx streams. Most public actions subscribe to a data source bound
 * to the screen lifecycle, push results to WalletView, and add the subscription to the shared
 * disposables list from BasePresenter. A date change whose difference is under 30 runs the
 * transaction-confirmation opt-in check. That check stores the matching content flag id in
 * lastFlagId, and checkOptInStatus later queries with that id. When the wallet badge experiment is
 * on, the voucher, refresh and competition-entry streams are combined into badge counts.
 */
package com.norrarex.wallet;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.norrarex.feed.contentflags.ContentFlagInteractor;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.AppBadgeDetails;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class WalletPresenterImpl
  extends BasePresenter
  implements WalletPresenter
{
  private final AnalyticsStrings analyticsStrings;
  /**
   * Receives the ptc_opt_in_flag boolean once checkOptInStatus gets a result.
   */
  private final KeyValueStore sharedPreferenceService;
  private final AnalyticsTracker analytics;
  private final ContentFlagInteractor contentFlagInteractor;
  private final ExperimentService experimentService;
  private final HomeActivityInteractor homeActivityInteractor;
  private final WalletDataSource interactor;

  private final Observable<LifecycleEvent> lifecycle;
  /**
   * Holds the timestamp written by saveLastPromptTime.
   */
  private final SessionRepository securePreferences;
  private final TermsApi termsRequester;
  private final MarketingPreferences userPreferenceInteractor;
  private final WalletView view;
  private final VoucherRepository voucherInteractor;
  /**
   * Id of the last content flag found by checkPtcOptIn. The value -1 means none has been found
   * yet, and checkOptInStatus queries with whatever value is held.
   */
  private long lastFlagId;

  static {
    new Companion();
  }

  @Inject
  public WalletPresenterImpl(WalletView view, Observable<LifecycleEvent> lifecycle, WalletDataSource interactor, AnalyticsTracker analytics, KeyValueStore sharedPreferenceService, MarketingPreferences userPreferenceInteractor, ContentFlagInteractor contentFlagInteractor, ExperimentService experimentService, VoucherRepository voucherInteractor, HomeActivityInteractor homeActivityInteractor, SessionRepository securePreferences, AnalyticsStrings analyticsStrings, TermsApi termsRequester) {
    super();
    this.view = view;
    this.lifecycle = lifecycle;
    this.interactor = interactor;
    this.analytics = analytics;
    this.sharedPreferenceService = sharedPreferenceService;
    this.userPreferenceInteractor = userPreferenceInteractor;
    this.contentFlagInteractor = contentFlagInteractor;
    this.experimentService = experimentService;
    this.voucherInteractor = voucherInteractor;
    this.homeActivityInteractor = homeActivityInteractor;
    this.securePreferences = securePreferences;
    this.analyticsStrings = analyticsStrings;
    this.termsRequester = termsRequester;
    this.lastFlagId = -1L;
  }

  /**
   * Does its work only when shouldShowPreference says the ptc_opt_in_flag preference should be
   * shown. Otherwise, or when the combined request fails, the date is handed back to the view
   * through onDateChanged.
   */
  private final void checkPtcOptIn(Date date) {
    Observable<Pair<List<ContentFlag>, List<Term>>> lifecycle;
    if (this.userPreferenceInteractor.shouldShowPreference("ptc_opt_in_flag")) {
      // Zip pairs the first content-flag list with the first terms list, so nothing is emitted
      // until both sources have emitted.
      lifecycle = Observable.zip(ContentFlagInteractor.ContentFlagsGatewayDefaults.getContentFlags(this.contentFlagInteractor, false, 1, null), this.termsRequester.getTermsList(), new BiFunction<List<ContentFlag>, List<Term>, Pair<List<ContentFlag>, List<Term>>>() {
        @Override
        public final Pair<List<ContentFlag>, List<Term>> apply(List<ContentFlag> flags, List<Term> terms) {
          return TuplesKt.to(flags, terms);
        }
      });
      lifecycle = RxUtils.bindToLifecycle(lifecycle, getLifecycle());
      // take(1) handles only the first pair, and later emissions from either source are ignored.
      Disposable disposable = lifecycle.take(1L).subscribe(new Consumer<Pair<List<ContentFlag>, List<Term>>>() {
        @Override
        public final void accept(Pair<List<ContentFlag>, List<Term>> flagsAndTerms) {
          // Picks the first flag named preferences-transaction-confirmation-seen and the first
          // term for which isRetailerPrivacy holds; either one may stay null.
          ContentFlag flag = null;
          for (ContentFlag candidate : flagsAndTerms.getFirst()) {
            if ("preferences-transaction-confirmation-seen".equals(candidate.getName())) {
              flag = candidate;
              break;
            }
          }
          Term term = null;
          for (Term candidate : flagsAndTerms.getSecond()) {
            if (TermExtKt.isRetailerPrivacy(candidate)) {
              term = candidate;
              break;
            }
          }
          // Only a found flag updates lastFlagId and shows the term. The term passed to showTerm
          // is null when no retailer privacy term was listed, and with no matching flag nothing
          // reaches the view.
          if (flag != null) {
            WalletPresenterImpl.this.lastFlagId = flag.getId();
            WalletPresenterImpl.this.getView().showTerm(term);
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public final void accept(Throwable error) {
          WalletPresenterImpl.this.getView().onDateChanged(date);
        }
      });
      List<Disposable> disposables = getDisposables();
      disposables.add(disposable);
      return;
    }
    getView().onDateChanged(date);
  }

  // Counts vouchers created after the last visit and entries that were not opened yet.
  private final void updateVoucherCounts(AppBadgeDetails vouchers) {
    List<Voucher> newVouchers = new ArrayList<>();
    for (Voucher voucher : vouchers.getVouchers()) {
      Date createdAt = voucher.getCreatedAt();
      // A voucher without createdAt counts as time 0, so it is new only if lastSeen is negative.
      long createdTime = 0L;
      if (createdAt != null) {
        createdTime = createdAt.getTime();
      }
      if (createdTime > vouchers.getLastSeen()) {
        newVouchers.add(voucher);
      }
    }
    int newCount = newVouchers.size();

    List<CompetitionEntry> unopenedEntries = new ArrayList<>();
    for (CompetitionEntry entry : vouchers.getEntries()) {
      if (entry.getOpenedAt() == null) {
        unopenedEntries.add(entry);
      }
    }
    int unopenedCount = unopenedEntries.size();

    // Example: lastSeen 1000, vouchers created at 500 and 1500 plus one with no date, and two
    // unopened entries and one opened entry give newCount 1 and unopenedCount 2, so the view gets
    // showVoucherCounts(1, 3). If no voucher were newer than 1000, it would get
    // showOpenedEntries(2) instead.
    if (newCount > 0) {
      getView().showVoucherCounts(newCount, unopenedCount + newCount);
    } else {
      getView().showOpenedEntries(unopenedCount);
    }
  }

  @Override
  public void observeVoucherSummary() {

      // When the wallet badge experiment is off, no subscription is made and the view gets no
      // counts.
      if (experimentService.isWalletBadgeEnabled()) {
        // combineLatest first emits once all three sources have emitted, then again on each later
        // emission from any of them. Each time it builds a new AppBadgeDetails with the refresh
        // subject's value as lastSeen.
        Observable<AppBadgeDetails> allObservable = Observable.combineLatest(this.homeActivityInteractor.getVouchersSubject(), this.voucherInteractor.getVoucherRefreshSubject(), this.homeActivityInteractor.getCompetitionEntries(),
            (vouchers, lastSeen, entries) -> new AppBadgeDetails(vouchers, lastSeen.longValue(), entries));

       Disposable disposable = RxUtils.bindToLifecycle(allObservable, getLifecycle())
          .subscribe((Consumer<? super AppBadgeDetails>)new Consumer<AppBadgeDetails>() {
            @Override
            public final void accept(AppBadgeDetails it) {
              // Every combined emission recomputes the counts from scratch, so the view reflects
              // the latest combination.
              updateVoucherCounts(it);
            }
          }, (Consumer<? super Throwable>)new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                      // errors are ignored
                    }
                  });

        List<Disposable> disposables = getDisposables();
        disposables.add(disposable);
      }
    return;
  }

  public Observable<LifecycleEvent> getLifecycle() {
    return this.lifecycle;
  }

  public WalletView getView() {
    return this.view;
  }

  @Override
  public void saveLastPromptTime() {
    // Stores the current time in epoch milliseconds.
    this.securePreferences.setStoredTimestamp(new Date().getTime());
  }

  @Override
  public void showFirstVoucher() {
    // Fetches vouchers once through the data source; take(1) ends the subscription after the first
    // list.
    Disposable disposable = RxUtils.bindToLifecycleWithView(this.interactor.getVouchers(), getLifecycle(), this.view).take(1).subscribe(new Consumer<List<Voucher>>() {
      @Override
      public void accept(List<Voucher> vouchers) {
        // An empty list shows nothing.
        Voucher voucher = CollectionsKt.firstOrNull(vouchers);
        if(voucher != null) {
          WalletPresenterImpl.this.getView().showVoucher(voucher);
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable error) {

        // Errors without a message are not reported to the view.
        String message = error.getMessage();
        if (message != null) {
          WalletPresenterImpl.this.getView().showErrorMessage(message);
        }
      }
    });

        List<Disposable> disposables = getDisposables();
        disposables.add(disposable);

  }

  @Override
  public void checkOptInStatus() {
    // Queries flags by lastFlagId, which is -1 unless checkPtcOptIn already found the confirmation
    // flag. Any emitted list, even an empty one, sets ptc_opt_in_flag to true, and every emission
    // writes it again.
    Disposable disposable = RxUtils.bindToLifecycle(this.contentFlagInteractor.getContentFlagsById(this.lastFlagId), getLifecycle()).subscribe(new Consumer<List<ContentFlag>>() {
      @Override
      public void accept(List<ContentFlag> it) {
        WalletPresenterImpl.this.sharedPreferenceService.putBoolean("ptc_opt_in_flag", true);
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable e) {
        // errors are ignored
      }
    });

    List<Disposable> disposables = getDisposables();
    disposables.add(disposable);

  }

  @Override
  public void onDateChanged(Date date) {
    // Example: a difference of 12 logs (true, 12) and starts the opt-in check, while 45 logs
    // (false, 45) and stops there. The comparison is strict, so 30 itself does not trigger the
    // check.
    int difference = DateUtilsKt.getSecondOfDayDifference(date);
    this.analytics.logToggleCount(difference < 30, difference);
    if (difference < 30)
      this.checkPtcOptIn(date);
  }

  @Override
  public void loadMarketingOptIn() {
    // Each emission of the marketing opt-in logs the first-transaction screen name; the opt-in
    // value itself is not read.
    Disposable disposable = RxUtils.bindToLifecycleWithView(this.userPreferenceInteractor.getMarketingOptIn(), getLifecycle(), this.view).subscribe((Consumer)new Consumer<DataMarketingOptIn>() {
      @Override
      public final void accept(DataMarketingOptIn it) {
        analytics.logScreenNamed(analyticsStrings.getAnalyticsFirstTransaction());
      }
    }, (Consumer)new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable error) {
        // Errors go to the ErrorView showError contract that WalletView inherits.
        ErrorView errorView = getView();
        errorView.showError(error);
      }
    });
    List<Disposable> disposables = getDisposables();
    disposables.add(disposable);
  }


  public static final class Companion
  {
    private Companion() {}
  }
}

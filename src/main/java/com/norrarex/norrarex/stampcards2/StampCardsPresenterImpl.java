/*
 * Drives the stamp cards screen from locally held cards, a terms request and the marketing opt-in
 * request. loadStampCards reads cards for a retailer synchronously from the repository, then runs
 * the offers opt-in check, which may fetch terms and show the retailer privacy term. Network
 * requests are wrapped with the lifecycle stream through RxUtils, and their Disposables are kept
 * in the inherited list. Analytics events go through the tracker for card views and successful
 * opt-ins.
 */
package com.norrarex.norrarex.stampcards2;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.stampcards.StampCardRepository;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public final class StampCardsPresenterImpl extends BasePresenter implements StampCardsPresenter {
   private final Observable<LifecycleEvent> lifecycle;
   private final StampCardsView view;
   private final StampCardRepository stampCardInteractor;
   private final RegionAnalyticsTracker mixPanelService;
   private final MarketingPreferences userPreferenceInteractor;
   private final KeyValueStore preferenceService;
   private final NetworkGate connectivityService;
   private final TermsApi termsRequester;

   public StampCardsPresenterImpl(StampCardsView view, Observable<LifecycleEvent> lifecycle, StampCardRepository stampCardInteractor, RegionAnalyticsTracker mixPanelService, MarketingPreferences userPreferenceInteractor, KeyValueStore preferenceService, NetworkGate connectivityServiceInterface, TermsApi termsRequester) {
      super();
      this.view = view;
      this.lifecycle = lifecycle;
      this.stampCardInteractor = stampCardInteractor;
      this.mixPanelService = mixPanelService;
      this.userPreferenceInteractor = userPreferenceInteractor;
      this.preferenceService = preferenceService;
      this.connectivityService = connectivityServiceInterface;
      this.termsRequester = termsRequester;
   }

   // Shows the retailer privacy terms (or none if loading fails) and marks the offers opt-in as handled.
   private final void checkOffersOptIn() {
      // Runs only when the preferences interactor reports that the offers_opt_in_flag preference
      // should be shown; otherwise nothing is requested or stored.
      if(this.userPreferenceInteractor.shouldShowPreference("offers_opt_in_flag") && this.userPreferenceInteractor.shouldShowPreference("offers_opt_in_flag")) {
         Disposable it = RxUtils.scheduleWithLifecycle(this.termsRequester.getTermsList(), this.getLifecycle()).subscribe(new Consumer<List<Term>>() {
            @Override
            public final void accept(List<Term> it) {
               // Linear search for the first term that passes isRetailerPrivacy. For terms [A, B,
               // C] where only B and C pass, B is chosen; if none pass, the result is null.
               Iterator<Term> iterator = it.iterator();

               Object found;
               while(true) {
                  if(iterator.hasNext()) {
                     Object candidate = iterator.next();
                     if(!TermExtKt.isRetailerPrivacy((Term)candidate)) {
                        continue;
                     }

                     found = candidate;
                     break;
                  }

                  found = null;
                  break;
               }

               // A null term is passed straight to the view, just as on failure.
               Term term = (Term)found;
               StampCardsPresenterImpl.this.getView().showRetailerTerms(term);
               // Stores true under the same key checked above, on success as well as on failure.
               StampCardsPresenterImpl.this.preferenceService.putBoolean("offers_opt_in_flag", true);
            }
         }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
               // A failed terms request still calls the view, with null, so both outcomes look
               // alike to it.
               StampCardsPresenterImpl.this.getView().showRetailerTerms((Term)null);
               StampCardsPresenterImpl.this.preferenceService.putBoolean("offers_opt_in_flag", true);
            }
         });
         List<Disposable> disposables = this.getDisposables();
         disposables.add(it);
      }

   }

   @Override
   public void trackStampCards() {
      // Reads cards synchronously from the repository. An empty list logs nothing.
      List<StampCard> stampCardList = this.stampCardInteractor.getStampCardList();
      if(!stampCardList.isEmpty()) {
         // Only the first card's retailer id is logged; for example, cards from retailers 7 and 9
         // log 7.
         this.mixPanelService.logNameEvent("Stamp Cards", kotlin.collections.CollectionsKt.first(stampCardList).getRetailerId());
      }

   }

   public Observable<LifecycleEvent> getLifecycle() {
      return this.lifecycle;
   }

   public StampCardsView getView() {
      return this.view;
   }

   @Override
   public void loadStampCards(Long retailerId) {
      // retailerId is a boxed Long that is passed through as is.
      List<StampCard> stampCards = this.stampCardInteractor.getStampCardsByRetailer(retailerId);
      // With no cards showStampCards is skipped, yet the opt-in check below still runs.
      if(!stampCards.isEmpty()) {
         this.getView().showStampCards(stampCards);
      }

      this.checkOffersOptIn();
   }

   @Override
   public void checkMarketingOptIn() {
      // Without network the view gets showNoNetworkError and no request is made.
      if(!this.connectivityService.isNetworkAvailable()) {
         this.getView().showNoNetworkError();
      } else {
         // Unlike the other requests, this one also hands the view to RxUtils, since the view
         // implements the loading interfaces.
         Disposable it = RxUtils.scheduleWithLifecycleAndLoading(this.userPreferenceInteractor.getMarketingOptIn(), this.getLifecycle(), this.getView()).subscribe(new Consumer<DataMarketingOptIn>() {
            @Override
            public final void accept(DataMarketingOptIn it) {
               // The returned opt-in data is not inspected; any success logs the same Stamp Cards
               // event.
               StampCardsPresenterImpl.this.mixPanelService.trackMarketingOptIn("Stamp Cards");
            }
         }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
               ErrorView errorView = StampCardsPresenterImpl.this.getView();
               errorView.displayErrorMessage(it);
            }
         });
         List<Disposable> disposables = this.getDisposables();
         disposables.add(it);
      }

   }
}

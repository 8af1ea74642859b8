/*
 * Drives the phone-entry step: after a connectivity check and a local validity check it asks
 * PhoneAuthService to send an SMS, then shows the number the server sends back or maps the failure
 * to a specific view error. Every request and location subscription is bound to the lifecycle
 * observable and kept in the inherited disposables list. Routing on view ready and on continue
 * follows the same rules as the code-verification presenter: country first when the region check
 * is on, then the verified-flow experiment flag.
 */
package com.norrarex.norrarex.verification.phone;

import com.norrarex.lib.cache.YoyoErrorChecks;
import com.norrarex.lib.d.d.api.PhoneAuthService;
import com.norrarex.lib.locale.LocaleData;
import com.norrarex.lib.io.model.yoyo.PhoneAuth;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.response.ResponseError;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.utils.YoyoPhoneNumber;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public final class PhoneNumberPresenterImpl extends BasePresenter implements PhoneNumberPresenter {
   private final PhoneNumberView view;
   private final Observable<LifecycleEvent> lifecycle;
   /**
    * Consulted before any validation or request; input entered while offline is never validated.
    */
   private final NetworkGate connectivity;
   private final RegionAnalyticsTracker mixPanelInstanceService;
   /**
    * Sends the SMS request; the PhoneAuth it returns carries the number to display.
    */
   private final PhoneAuthService verificationPhoneRequester;
   private final ExperimentService experimentService;
   private final LocationDataSource regionManagerService;
   private final AppConfigService appConfigService;

   @Inject
   public PhoneNumberPresenterImpl(PhoneNumberView view, Observable<LifecycleEvent> lifecycle, NetworkGate connectivity, RegionAnalyticsTracker mixPanelInstanceService, PhoneAuthService verificationPhoneRequester, ExperimentService experimentService, LocationDataSource regionManagerService, AppConfigService appConfigService) {
      super();
      this.view = view;
      this.lifecycle = lifecycle;
      this.connectivity = connectivity;
      this.mixPanelInstanceService = mixPanelInstanceService;
      this.verificationPhoneRequester = verificationPhoneRequester;
      this.experimentService = experimentService;
      this.regionManagerService = regionManagerService;
      this.appConfigService = appConfigService;
   }

   public PhoneNumberView getView() {
      return this.view;
   }

   public Observable<LifecycleEvent> getLifecycle() {
      return this.lifecycle;
   }

   /**
    * Connectivity is checked before validity, so an invalid number entered offline shows the
    * no-connection error, not the invalid-number one. phoneNumberExtra is passed to requestSms
    * unchanged.
    */
   @Override
   public void submitPhoneNumber(YoyoPhoneNumber phoneNumber, String phoneNumberExtra) {
      if (this.connectivity.isNetworkAvailable()) {
         if (phoneNumber.isInvalid()) {
            this.getView().showInvalidPhoneNumber();
         } else {
            Disposable disposable = RxUtils.bindToLifecycleWithLoading(this.verificationPhoneRequester.requestSms(phoneNumber.getFullNumber(), phoneNumberExtra), this.getLifecycle(), this.getView()).subscribe(new Consumer<PhoneAuth>() {
               @Override
               public final void accept(PhoneAuth phoneAuth) {
                  // Displays the number from the server reply, wrapped in a new YoyoPhoneNumber,
                  // rather than the number that was typed.
                  PhoneNumberPresenterImpl.this.getView().showPhoneNumber(new YoyoPhoneNumber(phoneAuth.getPhoneNumber()));
               }
            }, new Consumer<Throwable>() {
               @Override
               public final void accept(Throwable e) {
                  // A blocked user takes precedence over every other error and is shown through
                  // showNetworkError.
                  if (YoyoErrorChecks.isUserBlocked(e)) {
                     PhoneNumberPresenterImpl.this.getView().showNetworkError();
                  } else {
                     if (e instanceof YoyoException) {
                        ResponseError error = ((YoyoException)e).getError();
                        // Error code 1004 in the response body maps to showPhoneAlreadyRegistered;
                        // a null body or any other code falls through to the generic message.
                        if (error != null && error.getCode() == 1004) {
                           PhoneNumberPresenterImpl.this.getView().showPhoneAlreadyRegistered();
                           return;
                        }
                     }

                     // Generic fallback; String.valueOf yields "null" when the exception has no
                     // message.
                     PhoneNumberPresenterImpl.this.getView().showError(String.valueOf(e.getMessage()));
                  }

               }
            });
            // Keep the subscription with the presenter's other disposables.
            List<Disposable> disposables = this.getDisposables();
            disposables.add(disposable);
         }
      } else {
         this.getView().showNoConnectionError();
      }

   }

   /**
    * Alternate entry only when enabled, not dismissed and not completed; any other combination
    * gives the default screen.
    */
   @Override
   public void onContinueClicked() {
      if (this.appConfigService.isAlternateEntryEnabled() && !this.appConfigService.isAlternateEntryDismissed() && !this.appConfigService.isAlternateEntryCompleted()) {
         this.getView().showAlternateEntryScreen();
      } else {
         this.getView().showDefaultEntryScreen();
      }

   }

   /**
    * With the region check on, routing waits for the location stream and reruns on each emission,
    * with "PL" sent to the Poland flow; stream errors are dropped by NoOpErrorConsumer, leaving
    * the screen where it is. Otherwise routing is immediate.
    */
   @Override
   public void onViewReady() {
      if (this.appConfigService.isRegionCheckEnabled()) {
         Disposable disposable = RxUtils.bindToLifecycle(this.regionManagerService.observeLocations(), this.getLifecycle()).subscribe(new Consumer<LocaleData>() {
            @Override
            public final void accept(LocaleData locale) {
               String country = locale.getCountry();
               // Polish users get a dedicated flow
               if (country.equals("PL")) {
                  PhoneNumberPresenterImpl.this.getView().navigateToPolandFlow();
               } else {
                  PhoneNumberPresenterImpl.this.navigateByExperiment();
               }

            }
         }, NoOpErrorConsumer.INSTANCE);
         List<Disposable> disposables = this.getDisposables();
         disposables.add(disposable);
      } else {
         this.navigateByExperiment();
      }

   }

   /**
    * The verified-flow flag alone decides between verified and legacy navigation.
    */
   private final void navigateByExperiment() {
      if (this.experimentService.isVerifiedFlowEnabled()) {
         this.getView().navigateToVerifiedFlow();
      } else {
         this.getView().navigateToLegacyFlow();
      }

   }
}

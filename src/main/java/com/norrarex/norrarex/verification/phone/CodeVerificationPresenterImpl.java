/*
 * Drives the code-entry step of phone verification: it checks connectivity, sends the entered code
 * or a resend request through PhoneAuthService, and turns each reply or error into calls on
 * CodeVerificationView plus analytics events. A verification reply is paired with the A/B screen
 * flow from ExperimentService before the view is told what to do. Every subscription is bound to
 * the lifecycle observable and added to the inherited disposables list. onViewReady routes the
 * screen by country when the region check is on, otherwise by the verified-flow experiment flag.
 */
package com.norrarex.norrarex.verification.phone;

import com.norrarex.lib.cache.YoyoErrorChecks;
import com.norrarex.lib.d.d.api.PhoneAuthService;
import com.norrarex.lib.locale.LocaleData;
import com.norrarex.lib.io.model.yoyo.PhoneAuth;
import com.norrarex.lib.io.model.yoyo.PhoneAuthState;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.response.ResponseError;
import com.norrarex.norrarex.AbTestFlowKt;
import com.norrarex.norrarex.AfterLinkCardFlow;
import com.norrarex.norrarex.BeforeLinkCardFlow;
import com.norrarex.norrarex.RegistrationFlow;
import com.norrarex.norrarex.ScreenState;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * Holds no mutable fields of its own; all eight are final and set once in the constructor.
 */
public final class CodeVerificationPresenterImpl extends BasePresenter implements CodeVerificationPresenter {
   private final CodeVerificationView view;
   /**
    * Lifecycle events that every Rx subscription here is bound to through RxUtils.
    */
   private final Observable<LifecycleEvent> lifecycle;
   /**
    * Checked before each request; when offline no request is made and the view gets
    * showNoConnectionError.
    */
   private final NetworkGate connectivity;
   /**
    * Analytics tracker; the inner handlers reach it through getMixPanelService rather than the
    * field.
    */
   private final RegionAnalyticsTracker mixPanelInstanceService;
   /**
    * Supplies both the A/B screen flow paired with verification replies and the verified-flow flag
    * used for routing.
    */
   private final ExperimentService experimentService;
   private final PhoneAuthService verificationRequester;
   private final LocationDataSource regionManagerService;
   /**
    * Feature switches for the alternate entry screen and for the region check.
    */
   private final AppConfigService appConfigService;

   /**
    * Constructor injection; it only stores the dependencies and starts no work until a presenter
    * method is called.
    */
   @Inject
   public CodeVerificationPresenterImpl(CodeVerificationView view, Observable<LifecycleEvent> lifecycle, NetworkGate connectivity, RegionAnalyticsTracker mixPanelInstanceService, ExperimentService experimentService, PhoneAuthService verificationRequester, LocationDataSource regionManagerService, AppConfigService appConfigService) {
      super();
      this.view = view;
      this.lifecycle = lifecycle;
      this.connectivity = connectivity;
      this.mixPanelInstanceService = mixPanelInstanceService;
      this.experimentService = experimentService;
      this.verificationRequester = verificationRequester;
      this.regionManagerService = regionManagerService;
      this.appConfigService = appConfigService;
   }

   public CodeVerificationView getView() {
      return this.view;
   }

   public Observable<LifecycleEvent> getLifecycle() {
      return this.lifecycle;
   }

   /**
    * The flatMap waits for verifyCode to emit, then subscribes to observeAbTestFlow and pairs the
    * PhoneAuth with each ScreenState it emits, so the success handler runs once per flow value
    * rather than once per request.
    */
   @Override
   public void submitVerificationCode(String verificationCode) {
      if (this.connectivity.isNetworkAvailable()) {
         Observable verifiedFlow = this.verificationRequester.verifyCode(verificationCode).flatMap(new Function<PhoneAuth, ObservableSource<? extends Pair<? extends PhoneAuth, ? extends ScreenState>>>() {
            @Override
            public final ObservableSource<? extends Pair<? extends PhoneAuth, ? extends ScreenState>> apply(PhoneAuth phoneAuth) {
               return CodeVerificationPresenterImpl.this.experimentService.observeAbTestFlow().map(new PhoneAuthPairer<>(phoneAuth));
            }
         });
         // Errors from verifyCode or from the A/B flow stream both land in the second consumer.
         Disposable disposable = RxUtils.bindToLifecycleWithLoading(verifiedFlow, this.getLifecycle(), this.getView()).subscribe(new Consumer<Pair<? extends PhoneAuth, ? extends ScreenState>>() {
            @Override
            public final void accept(Pair<? extends PhoneAuth, ? extends ScreenState> result) {
               PhoneAuth auth = result.component1();
               ScreenState flow = result.component2();
               RegistrationFlow registrationFlow;
               // The verified branch is tested first, so a reply with attempts 0, SMS count 0 and
               // state VERIFIED still counts as verified. A negative counter or any other state
               // falls through to the checks below.
               if (auth.getCodeEnterAttemptsLeft() >= 0 && auth.getLeftSmsCount() >= 0 && auth.getState() == PhoneAuthState.VERIFIED) {
                  // Log which A/B flow the verified user lands in
                  registrationFlow = RegistrationFlow.INSTANCE;
                  // Flows are compared by equality with the singleton INSTANCE objects, one branch
                  // per known flow.
                  if (Objects.equals(flow, registrationFlow)) {
                     CodeVerificationPresenterImpl.this.getMixPanelService().logStringEvent(AbTestFlowKt.flowToString(registrationFlow));
                     CodeVerificationPresenterImpl.this.getView().finishVerification();
                  } else {
                     BeforeLinkCardFlow beforeLinkCardFlow = BeforeLinkCardFlow.INSTANCE;
                     if (Objects.equals(flow, beforeLinkCardFlow)) {
                        CodeVerificationPresenterImpl.this.getMixPanelService().logStringEvent(AbTestFlowKt.flowToString(beforeLinkCardFlow));
                        CodeVerificationPresenterImpl.this.getView().showExpiredCode();
                     } else {
                        AfterLinkCardFlow afterLinkCardFlow = AfterLinkCardFlow.INSTANCE;
                        if (Objects.equals(flow, afterLinkCardFlow)) {
                           CodeVerificationPresenterImpl.this.getMixPanelService().logStringEvent(AbTestFlowKt.flowToString(afterLinkCardFlow));
                           CodeVerificationPresenterImpl.this.getView().finishVerification();
                        } else {
                           // No known flow matched: verification still finishes, but no flow event
                           // is logged.
                           CodeVerificationPresenterImpl.this.getView().finishVerification();
                        }
                     }
                  }
               } else if (auth.getCodeEnterAttemptsLeft() == 0 && auth.getLeftSmsCount() == 0) {
                  CodeVerificationPresenterImpl.this.getView().showAttemptsExceeded();
               } else {
                  // Only this branch calls hideLoading before showing its error; the verified and
                  // attempts-exceeded branches do not.
                  CodeVerificationPresenterImpl.this.getView().hideLoading();
                  CodeVerificationPresenterImpl.this.getView().showInvalidCodeError();
               }

               // These two events are logged after every successful reply, whichever branch ran;
               // the error handler logs nothing.
               CodeVerificationPresenterImpl.this.getMixPanelService().logNamedEvent("Verification Attempted");
               CodeVerificationPresenterImpl.this.getMixPanelService().logMessageEvent("Send Code");
            }
         }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
               // Loading is hidden first on every failure, before any error is shown.
               CodeVerificationPresenterImpl.this.getView().hideLoading();
               // A blocked-user error is reported through showNetworkError; any other failure
               // shows its message, and String.valueOf turns a null message into the text "null".
               if (YoyoErrorChecks.isUserBlocked(error)) {
                  CodeVerificationPresenterImpl.this.getView().showNetworkError();
               } else {
                  CodeVerificationPresenterImpl.this.getView().showError(String.valueOf(error.getMessage()));
               }

            }
         });
         // Keep the subscription in the presenter's disposable list alongside the others.
         List<Disposable> disposables = this.getDisposables();
         disposables.add(disposable);
      } else {
         this.getView().showNoConnectionError();
      }

   }

   /**
    * The alternate entry screen is shown only when it is enabled, not dismissed and not completed;
    * for example enabled but completed gives the default screen.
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
    * Requests a new SMS for the number with null as the second argument. Success hides loading and
    * logs "Retry SMS"; the code input is left as it is.
    */
   @Override
   public void resendSms(String phoneNumber) {
      if (this.connectivity.isNetworkAvailable()) {
         Disposable disposable = RxUtils.bindToLifecycleWithLoading(this.verificationRequester.requestSms(phoneNumber, (String)null), this.getLifecycle(), this.getView()).subscribe(new Consumer<PhoneAuth>() {
            @Override
            public final void accept(PhoneAuth phoneAuth) {
               CodeVerificationPresenterImpl.this.getView().hideLoading();
               CodeVerificationPresenterImpl.this.getMixPanelService().logMessageEvent("Retry SMS");
            }
         }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
               CodeVerificationPresenterImpl.this.getView().hideLoading();
               // A YoyoException with status code 403 shows the server-supplied message through
               // showResendErrorMessage; that message is null when getError returns null. The
               // return skips the generic showError below.
               if (e instanceof YoyoException) {
                  YoyoException yoyoException = (YoyoException)e;
                  if (yoyoException.getStatusCode() == 403) {
                     ResponseError error = yoyoException.getError();
                     String message = error != null ? error.getMessage() : null;
                     CodeVerificationPresenterImpl.this.getView().showResendErrorMessage(message);
                     return;
                  }
               }

               // Any other failure, including a YoyoException with another status code, shows the
               // raw exception message.
               CodeVerificationPresenterImpl.this.getView().showError(String.valueOf(e.getMessage()));
            }
         });
         List<Disposable> disposables = this.getDisposables();
         disposables.add(disposable);
      } else {
         this.getView().showNoConnectionError();
      }

   }

   /**
    * Exposes the tracker both to the inner handlers and to callers of the interface.
    */
   @Override
   public RegionAnalyticsTracker getMixPanelService() {
      return this.mixPanelInstanceService;
   }

   /**
    * With the region check on, each location the stream emits decides again, so a later emission
    * can navigate a second time; stream errors are dropped by NoOpErrorConsumer and cause no
    * navigation. With it off, routing happens at once.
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
                  CodeVerificationPresenterImpl.this.getView().navigateToPolandFlow();
               } else {
                  // Every country other than "PL" falls back to the experiment flag.
                  CodeVerificationPresenterImpl.this.routeByExperiment();
               }

            }
         }, NoOpErrorConsumer.INSTANCE);
         List<Disposable> disposables = this.getDisposables();
         disposables.add(disposable);
      } else {
         this.routeByExperiment();
      }

   }

   /**
    * Shared by both onViewReady paths: the verified-flow flag alone picks verified or legacy
    * navigation.
    */
   private final void routeByExperiment() {
      if (this.experimentService.isVerifiedFlowEnabled()) {
         this.getView().navigateToVerifiedFlow();
      } else {
         this.getView().navigateToLegacyFlow();
      }

   }
}

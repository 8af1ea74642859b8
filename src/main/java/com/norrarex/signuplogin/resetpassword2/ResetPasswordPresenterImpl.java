/*
 * Handles a password reset request. resetPassword checks the email's validity first, then network
 * availability, and asks the session service to reset the password for the email's address only
 * when both pass. The request is bound to the view and lifecycle through RxUtils.bindToView, and
 * its outcome goes to showResetSuccess or showResetError. The subscription goes into the base
 * presenter's disposable bag. onForgotPasswordClicked only logs an analytics screen and changes no
 * other state.
 */
package com.norrarex.signuplogin.resetpassword2;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public final class ResetPasswordPresenterImpl extends BasePresenter implements ResetPasswordPresenter {
  @NotNull
  private final ResetPasswordView view;

  @NotNull
  private final Observable<LifecycleEvent> lifecycle;

  @NotNull
  private final AnalyticsTracker analyticsService;

  @NotNull
  private final NetworkGate connectivityService;

  @NotNull
  private final SessionService sessionRequester;

  public ResetPasswordPresenterImpl(@NotNull ResetPasswordView view,
      @NotNull Observable<LifecycleEvent> lifecycle,
      @NotNull AnalyticsTracker analyticsService,
      @NotNull NetworkGate connectivityService,
      @NotNull SessionService sessionRequester) {
    super();
    this.view = view;
    this.lifecycle = lifecycle;
    this.analyticsService = analyticsService;
    this.connectivityService = connectivityService;
    this.sessionRequester = sessionRequester;
  }

  /**
   * Passed to RxUtils.bindToView together with the view when a reset request is made.
   */
  @NotNull
  public Observable<LifecycleEvent> getLifecycle() {
    return this.lifecycle;
  }

  @NotNull
  public ResetPasswordView getView() {
    return this.view;
  }

  @Override
  public void onForgotPasswordClicked() {
    analyticsService.logScreenX("Login Reset Password");
  }

  @Override
  public void resetPassword(@NotNull YoyoEmail sign_up_email) {
    // Validity is checked before connectivity, so an invalid address calls showInvalidEmail and
    // never reaches the network check or the service.
    if (!sign_up_email.isValid()) {
      getView().showInvalidEmail();
    } else {
      if (connectivityService.isNetworkAvailable()) {
        // This subscribe form takes an Action for completion and a Consumer for errors, so
        // completion, not an emitted value, signals success. Every error, whatever its cause,
        // leads to the same showResetError.
        Disposable it = RxUtils.bindToView(sessionRequester.resetPassword(sign_up_email.getAddress()),getLifecycle(),getView())
            .subscribe(new Action() {
              @Override
              public final void run() {
                getView().showResetSuccess();
              }
            }, new Consumer<Throwable>() {
              @Override
              public final void accept(Throwable it) {
                getView().showResetError();
              }
            });
        // Disposed together with the presenter
        getDisposableBag().add(it);
      } else {
        // Offline with a valid email, no request is sent and nothing is added to the disposable
        // bag.
        getView().showNoNetworkError();
      }
    }
  }
}

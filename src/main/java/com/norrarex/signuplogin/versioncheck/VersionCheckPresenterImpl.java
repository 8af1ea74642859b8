/*
 * Routes the version check screen by experiment variation. checkExperiments subscribes to the
 * experiment service's variation stream, bound to the lifecycle, and for each ScreenState sends
 * the view to either the update-required screen or home. The subscription is held in the base
 * presenter's disposable bag.
 */
package com.norrarex.signuplogin.versioncheck;

import com.norrarex.norrarex.AfterLinkCardFlow;
import com.norrarex.norrarex.BeforeLinkCardFlow;
import com.norrarex.norrarex.RegistrationFlow;
import com.norrarex.norrarex.ScreenState;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VersionCheckPresenterImpl extends BasePresenter implements VersionCheckPresenter {
  @NotNull
  private final VersionCheckView view;

  @NotNull
  private final Observable<LifecycleEvent> lifecycle;

  @NotNull
  private final ExperimentService experimentService;

  @Inject
  public VersionCheckPresenterImpl(@NotNull VersionCheckView view,
      @NotNull Observable<LifecycleEvent> lifecycle,
      @NotNull ExperimentService experimentService) {
    super();
    this.view = view;
    this.lifecycle = lifecycle;
    this.experimentService = experimentService;
  }

  @NotNull
  public Observable<LifecycleEvent> getLifecycle() {
    return this.lifecycle;
  }

  @NotNull
  public VersionCheckView getView() {
    return this.view;
  }

  @Override
  public void checkExperiments() {
    Disposable it =
        RxUtils.bindToLifecycle(experimentService.observeVariation(), getLifecycle()).subscribe(new Consumer<ScreenState>() {
      @Override
      public final void accept(ScreenState variation) {
        // Intrinsics.areEqual is a null-tolerant equals. For example, RegistrationFlow,
        // BeforeLinkCardFlow or AfterLinkCardFlow leads to showUpdateRequired, and any other
        // state, null included, leads to showHome.
        if (Intrinsics.areEqual(variation, RegistrationFlow.INSTANCE)
            || Intrinsics.areEqual(variation, BeforeLinkCardFlow.INSTANCE)
            || Intrinsics.areEqual(variation, AfterLinkCardFlow.INSTANCE)) {
          getView().showUpdateRequired();
        } else {
          getView().showHome();
        }
      }
    });
    getDisposableBag().add(it);
  }
}

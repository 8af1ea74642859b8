/*
 * Landing screen presenter built by injection from a view and a lifecycle stream. It stores only
 * the view and adds no calls of its own to BasePresenter.
 */
package com.norrarex.signuplogin.landing;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class LandingPresenterImpl extends BasePresenter implements LandingPresenter {
  @NotNull
  private final LandingView view;

  @Inject
  public LandingPresenterImpl(@NotNull LandingView view,
      @NotNull Observable<LifecycleEvent> lifecycle) {
    super();
    this.view = view;
  }
}

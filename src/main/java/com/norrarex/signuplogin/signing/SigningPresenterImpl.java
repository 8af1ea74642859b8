/*
 * Presenter that holds the signing view and an OrderingModuleService; its one action,
 * requestSigning, starts a request for the ordering modules. The constructor rejects null for all
 * three arguments but keeps only the view and the service.
 */
package com.norrarex.signuplogin.signing;

import com.norrarex.lib.d.d.api.OrderingModuleService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class SigningPresenterImpl extends BasePresenter implements SigningPresenter {

  private final SigningView view;

  private final OrderingModuleService moduleRequester;

  @Inject
  public SigningPresenterImpl(SigningView view, io.reactivex.Observable<LifecycleEvent> lifecycle, OrderingModuleService yoyoModuleRequester) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    Intrinsics.checkNotNullParameter(yoyoModuleRequester, "yoyoModuleRequester");
    this.view = view;
    this.moduleRequester = yoyoModuleRequester;
  }

  /**
   * The request's result goes straight to RxUtils.subscribe, and nothing here keeps it or reacts
   * to what it emits.
   */
  @Override
  public void requestSigning() {
    // mask 1: the module request runs with its default argument
    RxUtils.subscribe(OrderingModuleService.OrderingModuleDefaults.getOrderingModules$default(this.moduleRequester, false, 1, null));
  }
}

/*
 * Presenter for BasicView whose injected constructor rejects a null lifecycle stream or view and
 * keeps the view; it adds no behaviour to BasePresenter.
 */
package com.norrarex.norrarex.account.basic;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class BasicPresenterImpl extends BasePresenter implements BasicPresenter {
   private final BasicView view;
   
   @Inject
   public BasicPresenterImpl(Observable<LifecycleEvent> lifecycle, BasicView view) {
      // Both checks run before the field is set, so a null argument fails construction at once.
      Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
      Intrinsics.checkNotNullParameter(view, "view");
      this.view = view;
   }
}

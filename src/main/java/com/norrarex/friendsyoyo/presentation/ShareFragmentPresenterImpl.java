/*
 * Presenter for the permission fragment's ShareFragmentView. Its constructor rejects a null view
 * or lifecycle stream and keeps only the view, with the rest of its behavior coming from
 * BasePresenter.
 */
package com.norrarex.friendsyoyo.presentation;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import javax.inject.Inject;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ShareFragmentPresenterImpl extends BasePresenter implements ShareFragmentPresenter
{
  private final ShareFragmentView view;

  @Inject
  public ShareFragmentPresenterImpl(ShareFragmentView view, Observable<LifecycleEvent> lifecycle)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    this.view = view;
  }
}

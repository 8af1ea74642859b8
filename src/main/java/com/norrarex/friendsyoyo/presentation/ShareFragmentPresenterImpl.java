package com.norrarex.friendsyoyo.presentation;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import javax.inject.Inject;

import h.b.l_2;
import kotlin.a0.d.k_2;

/**
 * Holds only the view and starts no requests of its own.
 */
public final class ShareFragmentPresenterImpl extends BasePresenter implements ShareFragmentPresenter
{
  private final ShareFragmentView view;

  @Inject
  public ShareFragmentPresenterImpl(ShareFragmentView view, l_2<LifecycleEvent> lifecycle)
  {
    k_2.f(view, "view");
    k_2.f(lifecycle, "lifecycle");
    this.view = view;
  }
}

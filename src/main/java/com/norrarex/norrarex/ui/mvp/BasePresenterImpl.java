package com.norrarex.norrarex.ui.mvp;

/**
 * The presenters' base (their subscriptions kept and ended together), under the name the
 * screens of this package use.
 */
public abstract class BasePresenterImpl extends com.norrarex.norrarex.mvp.BasePresenter {
}

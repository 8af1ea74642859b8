package com.norrarex.norrarex.ui.mvp;

import com.norrarex.norrarex.mvp.BasePresenter2;

/**
 * The presenter contract for the view type V, under the name the screens of this package use.
 */
public interface Presenter<V> extends BasePresenter2<V> {
}

/*
 * Presenter contract for the stamp card detail screen, typed to StampCardView2.
 */
package com.norrarex.norrarex.stampcarddetail;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface StampCardPresenter extends BasePresenter2<StampCardView2> {
}

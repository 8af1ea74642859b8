/*
 * Presenter the fragment starts in onStart and notifies of empty-state clicks.
 */
package com.norrarex.wallet.presenter;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface VoucherListPresenter extends BasePresenter2<VoucherListView> {

    void start();

    void onEmptyButtonClicked();
}

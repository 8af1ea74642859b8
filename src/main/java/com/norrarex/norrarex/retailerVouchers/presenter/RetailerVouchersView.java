/*
 * Extends BasePresenter2 over the fragment view with calls for empty state, hiding content and the
 * voucher count. RetailerVouchersModule binds it to VouchersPresenter.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface RetailerVouchersView extends BasePresenter2<RetailerVouchersFragmentView> {
    
    void hideContent();
    
    void showEmptyState();
    
    void showVoucherCount(Integer totalVouchers);
    
}

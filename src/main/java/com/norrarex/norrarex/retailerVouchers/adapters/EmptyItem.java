/*
 * A single shared placeholder entry of type EMPTY that, when bound, asks the presenter to show the
 * empty state and ignores the position flags.
 */
package com.norrarex.norrarex.retailerVouchers.adapters;

import com.norrarex.norrarex.retailerVouchers.presenter.VoucherDetailPresenter;

public final class EmptyItem implements AdapterItem {

    public static final EmptyItem INSTANCE = new EmptyItem();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private EmptyItem() {
    }

    @Override
    public ItemType getType() {
        return ItemType.EMPTY;
    }

    @Override
    public void bind(VoucherDetailPresenter binder, boolean isFirst, boolean isLast) {
        binder.showEmpty(this);
    }


}

/*
 * Binds a voucher into a VoucherDetailsView with no countdown. It resets the view, then shows the
 * secondary image, name, expiry and event dates, voucher body, actions and redemption limit. It
 * then shows the pending and redeemed-or-expired states. It keeps no mutable state, so clear only
 * calls the empty default. trackVoucherEvent emits an ActionEvent on the view-event subject of the
 * events interface.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.retailerVouchers.adapters.EmptyItem;
import com.norrarex.norrarex.retailerVouchers.adapters.VoucherItem;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class VoucherDetailsPresenter implements VoucherDetailPresenter {

    @NotNull private final VoucherDetailsView view;
    @NotNull private final EventsInterface eventsInterface;

    @Override
    public void showEmpty(EmptyItem empty) {
        VoucherDetailPresenter.PresenterDefaults.defaultShowEmpty(this, empty);
    }

    @Override
    public void bindVoucher(VoucherItem dataHolder, boolean redeemed, boolean expired) {
        Voucher voucher = dataHolder.getVoucher();

        // The reset comes before every show call, so the calls that follow define the whole bound
        // state.
        view.resetView();
        view.showSecondaryImage(voucher.getSecondaryAssetUrl());
        view.showName(voucher.getName());
        // Both dates pass through unchecked; the other presenters treat a null getExpiresAt as no
        // expiry.
        view.showDates(voucher.getExpiresAt(), voucher.getEventDate());
        view.showVoucher(voucher, eventsInterface, dataHolder.isHighlighted());
        view.showActions(voucher, eventsInterface);
        // The redemption count and limit go to the view as the voucher reports them.
        view.showRedemptionLimit(voucher.getHasRedemptionLimit(), voucher.getRedemptionsLeft(), voucher.getMaxRedemptions());

        if (dataHolder.isHighlighted()) {
            view.showPendingRedemption();
        }

        // redeemed is checked first: redeemed=true with expired=true shows only the redeemed
        // state, and false with false shows neither.
        if (redeemed) {
            view.showRedeemedState();
        } else if (expired) {
            view.showExpiredState();
        }
    }

    // Publishes a retailer analytics event through the events interface.
    public void trackVoucherEvent(int id) {
        // The lambda, not this method, calls onSelected with the id; it returns Unit.INSTANCE as
        // the Kotlin function's result.
        eventsInterface.getViewEventSubject().onNext(new ActionEvent(events -> {
            events.onSelected(id);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void clear() {
        // No timer to stop, so this only calls the empty default.
        VoucherDetailPresenter.PresenterDefaults.defaultClear(this);
    }

    public VoucherDetailsPresenter(@NotNull VoucherDetailsView view, @NotNull EventsInterface eventsInterface) {
        this.view = view;
        this.eventsInterface = eventsInterface;
    }
}

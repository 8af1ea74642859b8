/*
 * Binds one voucher into a FullVoucherView and, for a timer-redemption voucher, runs a live
 * countdown. bindVoucher first resets the view. It then picks one of four expiry cases through the
 * helper predicates. Last, it shows actions, the redemption limit, and the pending, redeemed or
 * expired state. The timer field is the only mutable state: startTimer replaces it, while
 * cancelTimer and clear stop it.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import android.os.CountDownTimer;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.voucher.VoucherUtils;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.retailerVouchers.adapters.EmptyItem;
import com.norrarex.norrarex.retailerVouchers.adapters.VoucherItem;

import java.util.Date;
import java.util.Objects;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class FullVoucherPresenter implements VoucherDetailPresenter {

    @NotNull private final FullVoucherView view;
    @NotNull private final EventsInterface eventsInterface;

    /**
     * Null when no countdown is running. startTimer cancels any previous timer before assigning a
     * new one, so at most one runs per presenter.
     */
    private CountDownTimer timer;

    /**
     * Static accessor that FullVoucherCountDownTimer uses to reach the private view from its
     * callbacks.
     */
    public static FullVoucherView getView(FullVoucherPresenter presenter) {
        return presenter.view;
    }

    //region helper functions
    private boolean hasNoExpiry(Voucher voucher) {
        return !VoucherUtils.isTimerRedemption(voucher) && voucher.getExpiresAt() == null;
    }

    private boolean hasExpiry(Voucher voucher) {
        return !VoucherUtils.isTimerRedemption(voucher) && voucher.getExpiresAt() != null;
    }

    private boolean hasNoTimerExpiry(Voucher voucher) {
        return VoucherUtils.isTimerRedemption(voucher) && voucher.getTimerExpiresAt() == null;
    }

    private boolean hasTimerExpiry(Voucher voucher) {
        return VoucherUtils.isTimerRedemption(voucher) && voucher.getTimerExpiresAt() != null;
    }

    /**
     * Works with a null timer and always leaves the field null, so a second call does nothing
     * more.
     */
    private void cancelTimer(){
        if(timer != null){
            timer.cancel();
        }
        timer = null;
    }

    private void startTimer(Voucher voucher){
        Date timerExpiry = voucher.getTimerExpiresAt();
        if (timerExpiry != null) {
            // Example: a timer expiry one minute in the past shows the expired state at once with
            // removeVoucher false, and no timer is created.
            if (timerExpiry.before(new Date())) {
                cancelTimer();
                view.showTimerExpired(false, (int) voucher.getRetailerId());
            } else {
                // The old countdown is cancelled first so that two timers never write to the same
                // view.
                if(timer != null){
                    timer.cancel();
                }
                // millisInFuture is the gap between now and the expiry. For an expiry 90 000 ms
                // ahead, this gives a 90 s countdown at 1000 ms steps, so about 90 onTick calls
                // before onFinish.
                timer = new FullVoucherCountDownTimer(timerExpiry, timerExpiry.getTime() - new Date().getTime(), 1000, this, voucher);
                if(timer != null){
                    timer.start();
                }
            }
        }
    }
    //endregion

    @Override
    public void showEmpty(EmptyItem empty) {
        VoucherDetailPresenter.PresenterDefaults.defaultShowEmpty(this, empty);
    }

    @Override
    public void bindVoucher(VoucherItem dataHolder, boolean redeemed, boolean expired) {
        Voucher voucher = dataHolder.getVoucher();
        // The reset comes before any show call, so only this bind's calls apply after it.
        view.resetView();

        view.showName(voucher.getName());
        view.showVoucher(voucher, eventsInterface, dataHolder.isHighlighted());
        // Each branch except the timer one cancels a running countdown, so rebinding from a timer
        // voucher to another kind stops the old ticks.
        if(hasNoExpiry(voucher)){
            cancelTimer();
            view.showNoExpiry();
        }
        else if(hasExpiry(voucher)){
            cancelTimer();
            // hasExpiry has just checked that getExpiresAt is non-null; requireNonNull only
            // restates that.
            view.showExpiry(Objects.requireNonNull(voucher.getExpiresAt()));
        }
        else if(hasNoTimerExpiry(voucher)){
            cancelTimer();
            Date expiresAt = voucher.getExpiresAt();
            if(expiresAt != null){
                view.showExpiry(expiresAt);
            } else {
                view.showNoExpiry();
            }
        }
        else if(hasTimerExpiry(voucher)){
            // startTimer may report an immediate expiry instead of starting a countdown.
            startTimer(voucher);
        }

        // Actions and the redemption limit are shown whichever expiry branch ran.
        view.showActions(voucher, eventsInterface);
        view.showRedemptionLimit(voucher.getHasRedemptionLimit(), voucher.getRedemptionsLeft(), voucher.getMaxRedemptions());

        if (dataHolder.isHighlighted()) {
            view.showPendingRedemption();
        }

        // redeemed is checked first, so with both flags true only the redeemed state is shown;
        // with neither flag, no end state is shown.
        if (redeemed) {
            view.showRedeemedState();
        } else if (expired) {
            view.showExpiredState();
        }
    }

    @Override
    public void clear() {
        // Stops the countdown so its ticks no longer reach the view; the default clear has an
        // empty body.
        cancelTimer();
        VoucherDetailPresenter.PresenterDefaults.defaultClear(this);
    }

    // Publishes a retailer analytics event through the events interface.
    public void trackVoucherEvent(int id) {
        // Nothing here calls onSelected directly; it sits inside the lambda given to ActionEvent,
        // which returns Unit.INSTANCE as the Kotlin function's result.
        eventsInterface.getViewEventSubject().onNext(new ActionEvent(events -> {
            events.onSelected(id);
            return Unit.INSTANCE;
        }));
    }

    public FullVoucherPresenter(@NotNull FullVoucherView view, @NotNull EventsInterface eventsInterface) {
        this.view = view;
        this.eventsInterface = eventsInterface;
    }
}

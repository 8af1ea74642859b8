/*
 * Fills a voucher row through LoyaltyVoucherItemView and, for timer-redemption vouchers, runs a
 * one-second ExpiryCountDownTimer that writes the remaining time into the same view. bindVoucher
 * first picks a styling path from appConfigService, then one of four expiry states. The four
 * predicates split vouchers by isTimerRedemption and by whether the matching date is null, so
 * exactly one of them matches. The single timer field is shared across binds, and it is cancelled
 * before any state other than a running countdown is shown.
 */
package com.norrarex.wallet.cards;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.voucher.VoucherUtils;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultVoucherItemPresenter implements VoucherItemView {

    private final AppConfigService appConfigService;
    /**
     * Holds at most one live countdown per presenter; it is null whenever none is running.
     */
    private android.os.CountDownTimer timer;

    private final LoyaltyVoucherItemView view;

    public DefaultVoucherItemPresenter(LoyaltyVoucherItemView view, AppConfigService appConfigService) {
        super();
        this.view = view;
        this.appConfigService = appConfigService;
    }

    private final boolean hasActiveTimer(Voucher voucher) {
        return VoucherUtils.isTimerRedemption(voucher) && voucher.getTimerExpiresAt() != null;
    }

    private final boolean hasFixedExpiry(Voucher voucher) {
        return !VoucherUtils.isTimerRedemption(voucher) && voucher.getExpiresAt() != null;
    }

    private final boolean hasNoExpiry(Voucher voucher) {
        return !VoucherUtils.isTimerRedemption(voucher) && voucher.getExpiresAt() == null;
    }

    private final boolean hasRedeemedNoTimer(Voucher voucher) {
        return VoucherUtils.isTimerRedemption(voucher) && voucher.getTimerExpiresAt() == null;
    }

    private final void startTimer(final Voucher voucher) {
        final Date timerExpiresAt = voucher.getTimerExpiresAt();
        if (timerExpiresAt != null) {
            // A timer that has already passed at bind time shows the expired text with false, so
            // the listener is not told and binding an old voucher triggers no refresh.
            if (timerExpiresAt.before(new Date())) {
                cancelTimer();
                this.view.showExpired(false);
            } else {
                CountDownTimer countDownTimer = this.timer;
                if (countDownTimer != null) {
                    // The old countdown is cancelled before it is replaced, so two countdowns
                    // never write into one row.
                    countDownTimer.cancel();
                }
                // This is the remaining time in milliseconds: an expiry 90,000 ms from now counts
                // down about 90 one-second ticks, then onFinish shows expired and notifies the
                // listener.
                long time = timerExpiresAt.getTime() - new Date().getTime();
                // Ticks once a second until the redemption timer runs out
                CountDownTimer newTimer = new ExpiryCountDownTimer(timerExpiresAt, time, 1000L, this);
                this.timer = newTimer;
                newTimer.start();
            }
        }
    }

    @Override
    public void bindVoucher(Voucher voucher) {
        // The flag picks the style: the alligator design gets a white-background logo and full
        // timer handling, while the other path puts the logo on the voucher's parsed brand colour.
        if (this.appConfigService.isAlligatorDesignEnabled()) {
            this.view.setLogoImage(voucher.getSecondaryLogoImage(), voucher.getRetailerName());
            if (hasNoExpiry(voucher)) {
                // Cancelled so that a countdown left from an earlier bind of this row cannot
                // overwrite the no-expiry text.
                cancelTimer();
                this.view.setNoExpiry();
            } else if (hasFixedExpiry(voucher)) {
                cancelTimer();
                LoyaltyVoucherItemView itemView = this.view;
                Date expiresAt = voucher.getExpiresAt();
                // This check cannot fail here, because hasFixedExpiry has already checked that
                // expiresAt is non-null.
                Intrinsics.checkNotNull(expiresAt);
                itemView.setExpiryDate(expiresAt);
            } else if (hasRedeemedNoTimer(voucher)) {
                cancelTimer();
                LoyaltyVoucherItemView itemView = this.view;
                // A timer-redemption voucher whose timer has no end date shows its plain
                // expiresAt, as a fixed-expiry voucher does.
                Date expiresAt = voucher.getExpiresAt();
                Intrinsics.checkNotNull(expiresAt);
                itemView.setExpiryDate(expiresAt);
            } else if (hasActiveTimer(voucher)) {
                startTimer(voucher);
            }
        } else {
            this.view.setBrandStyle(voucher.getSecondaryLogoImage(), parseColorOrDefault(voucher.getPrimaryColor()), voucher.getRetailerName());
            if (voucher.getExpiresAt() != null) {
                LoyaltyVoucherItemView itemView = this.view;
                Date expiresAt = voucher.getExpiresAt();
                Intrinsics.checkNotNull(expiresAt);
                itemView.setExpiryDate(expiresAt);
            } else {
                this.view.setNoExpiry();
            }
        }
        // Set on every path, after the expiry state has been chosen.
        this.view.setLeadText(voucher.getRetailerName());
        this.view.setTitle(voucher.getName());
        this.view.setOnVoucherClick(voucher);
    }

    private final void cancelTimer() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timer = null;
    }

    // Falls back to black when the hex colour can't be parsed
    private final int parseColorOrDefault(String hexColor) {
        // A '#' is prepended, so 'FF0000' gives red, while a null colour becomes '#null', which
        // fails to parse and falls back to black.
        try {
            return Color.parseColor("#" + hexColor);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    /**
     * ExpiryCountDownTimer reaches the row through this getter to write its tick text and the
     * expired state.
     */
    public final LoyaltyVoucherItemView getView() {
        return this.view;
    }
}

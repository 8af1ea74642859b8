/*
 * Callback contract through which results reach a display layer. Lists, single records, dates,
 * sessions, errors and user messages each get their own method. Progress is ended separately
 * through hideProgress, so implementations need not infer it from which result arrived.
 */
package com.norrarex.lib.messaging;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.VoucherPushDetails;

import java.util.Date;
import java.util.List;

public interface AppView {
    void showActivities(List<Activity> activities);
    void showVouchers(List<Voucher> vouchers);
    void showError(String error);
    void showToken(String token);
    /**
     * mode is one of the two NotificationMode constants, so the same message text can be shown
     * loudly or silently.
     */
    void showMessage(NotificationMode mode, String message);
    void showBalances(List<Balance> balances);
    void showCount(String name, Integer Count);
    void showUser(User user);
    void hideProgress();
    /**
     * Differs from showError only by the numeric code passed alongside the text.
     */
    void showErrorCode(int code, String error);
    void showVoucher(Voucher voucher);
    void showVoucherPushDetails(VoucherPushDetails voucherPushDetails);
    void showStampCards(List<StampCard> stampCards);
    void showReferrals(List<ReferredCampaign> referredCampaignList);
    void showDate(Date date);
    void setExpiryDate(Date date);
    void showCompetitionEntry(CompetitionEntry entry);
    void showPushMessage(PushMessage pushMessage);
    void showVoucherPush(VoucherPushDetails voucherPushDetails);
    void showPoints(List<Points> points);
    /**
     * Unlike showUser, this delivers the user paired with a token string.
     */
    void setUser(User user, String token);
    void setSession(Session session);
}

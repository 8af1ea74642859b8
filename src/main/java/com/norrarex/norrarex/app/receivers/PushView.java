/*
 * Display sink that PushHandlerImpl calls only while a view is set. It takes voucher pushes tagged
 * "STAMP_CARD" or "CAMPAIGN", voucher names, raw push messages, status codes, and the full stored
 * list of competition entries.
 */
package com.norrarex.norrarex.app.receivers;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.VoucherPushDetails;
import com.norrarex.lib.messaging.PushMessage;

import java.util.ArrayList;

public interface PushView {

    void showVoucherPush(VoucherPushDetails voucherPush, String type);

    void showVoucherName(String voucherName);

    void showYoyoMessage(PushMessage yoyoMessage);

    void showPushStatus(int statusCode, String status);

    void showCompetitionEntries(ArrayList<CompetitionEntry> competitionEntries);
}

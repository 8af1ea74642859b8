/*
 * share and shareVoucher build a plain-text ACTION_SEND intent and wrap it in a chooser.
 * shareVoucherLink sends ACTION_SENDTO to an smsto: address with the message filled in. Every path
 * ends in start, which adapts the intent to the kind of context and quietly drops the case where
 * no app can take it.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norrarex.norrarex.R;

/**
 * Shares a voucher or a link through the apps the user picks (or, with a phone number, by text
 * message to that number).
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    public static void share(Context context, String subject, String message, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, message + " " + link);
        // The text sent is the message, a space, then the link.
        start(context, Intent.createChooser(intent, context.getString(R.string.share_chooser_title)));
    }

    public static void shareVoucher(Context context, String voucherName, String retailerName, String link) {
        // The voucher name is both the subject and the first argument of the message format.
        share(context, voucherName, context.getString(R.string.share_voucher_message, voucherName, retailerName), link);
    }

    public static void shareVoucherLink(Context context, String phoneNumber, String voucherName, String retailerName, String link) {
        // No chooser here; the smsto: address sets the recipient and is handled by an SMS app.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber))
                .putExtra("sms_body", context.getString(R.string.share_voucher_message, voucherName, retailerName) + " " + link);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // No app on the device can share it.
        }
    }
}

/*
 * Static helpers over the app's default SharedPreferences: typed getters with caller-given or
 * fixed defaults, putters, counters that step an int by one, and helpers that add or remove one
 * string in a stored string set. Each write uses its own editor and apply, so the new value is
 * visible in memory at once while the disk write happens in the background. The string and
 * string-set getters catch any read exception and fall back to empty values. clearAppPreferences
 * drops a fixed list of app keys in one batch, and the plain-named methods forward to the ones
 * suffixed 2.
 */
package com.norrarex.norrarex.storage;

import android.content.Context;
import android.preference.PreferenceManager;

import com.norrarex.norrarex.AbTestFlowKt;
import com.norrarex.norrarex.AfterLinkCardFlow;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class PreferenceHelper {

    /**
     * The single instance behind the private constructor; INSTANCE refers to the same object, and
     * since every method is static it carries no state.
     */
    public final static PreferenceHelper instance = new PreferenceHelper();
    public final static PreferenceHelper INSTANCE = instance;
    private static final int invalidValue = -100;

    private PreferenceHelper() {
    }

    public static void addStringSetItem(String key, String link, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "link");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        // A missing key reads as an empty set.
        Set stringSet = PreferenceManager.getDefaultSharedPreferences(context).getStringSet(key, SetsKt.emptySet());

        // plus builds a new set holding the old items and link, so the set read from the
        // preferences is not changed in place; adding a link that is already present writes an
        // equal set.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet(key,
                stringSet == null ? null : SetsKt.plus(stringSet, link)).apply();
    }

    public static void removeKey(String key, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Removing a key that is absent leaves the preferences unchanged.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }


    public static void decrementInt(String key, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        // A missing key reads as 0.
        int count = PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);

        // The count never goes below zero: at 0 or a missing key nothing is written, and at 3 the
        // stored value becomes 2.
        if (count > 0) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, count - 1).apply();
        }
    }


    public static boolean getBoolean2(String key, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // An absent key reads as false; a value stored under this key as another type makes
        // SharedPreferences throw ClassCastException, which is not caught here, unlike in
        // getString2 and getStringSet2.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }


    public static int getInvalidValue() {
        return invalidValue;
    }

    public static int getInt2(String key, Context context, int defaultValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // defaultValue is returned only when the key is absent.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }


    public static long getLong2(String key, Context context, long defaultValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue);
    }


    public static Set<String> getStringSet2(String key, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        Set<String> set;
        // Any exception, such as a value stored under this key as another type, and a null result
        // both yield an empty set.
        try {
            set = PreferenceManager.getDefaultSharedPreferences(context).getStringSet(key, SetsKt.emptySet());
            if (set == null) {
                set = SetsKt.emptySet();
            }
        } catch (Exception ex) {
            set = SetsKt.emptySet();
        }

        return set;
    }

    public static String getString2(String key, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        String result;

        try {
            String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
            // An absent key or a null stored string comes back as an empty string, so callers
            // never get null.
            result = value == null ? "" : value;

        } catch (Exception ex) {
            // A read failure, such as a non-string value under the key, also yields the empty
            // string.
            result = "";
        }

        return result;
    }


    public static void incrementInt(String key, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        // A missing key starts from 0, so the first call stores 1; no upper bound is checked, so
        // Integer.MAX_VALUE would wrap to Integer.MIN_VALUE.
        int count = PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);

        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, count + 1).apply();
    }


    public static void clearAppPreferences(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        // All removals and the one putString go into a single editor and apply, so readers see
        // either none or all of these changes; the phone verification test segment key is not
        // removed but reset to the string for AfterLinkCardFlow, and keys not listed here survive.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove("tile_state")
                .remove("wallet_saved")
                .remove("HARRIS_PREF")
                .remove("share_voucher_pref")
                .remove("yoyo_last_retailer_transacted")
                .remove("yoyo_last_retailer_view")
                .remove("yoyo_last_retailer_selected")
                .remove("yoyo_add_retailers")
                .remove("yoyo_delete_retailers")
                .remove("yoyo_disable_preference")
                .remove("yoyo_enable_preference")
                .remove("BIRTHDAY_COUNTER_SHOW")
                .remove("ptc_opt_in_flag")
                .remove("announcements_opt_in_status")
                .remove("announcements_opt_in_limit")
                .remove("offers_opt_in_flag")
                .remove("activity_opt_in_flag")
                .remove("yoyo_user_feedback_choice")
                .remove("account_created")
                .remove("ARTICLES_ZENDESK")
                .remove("card_favorited_id")
                .remove("card_favorited_payment_id")
                .remove("should_open_bottom_sheet")
                .remove("LAST_UPDATED_TICKET_LIST")
                .remove("LAST_UPDATED_TICKET_LIST_SEEN")
                .remove("LAST_UPDATED_SETTINGS_SEEN")
                .remove("student_verification_send_email")
                .remove("student_verification_resend_email")
                .putString("PhoneVerificationTestSegmentAndroid", AbTestFlowKt.flowToString(AfterLinkCardFlow.INSTANCE))
                .remove("EXPIRE_CARDS_ID")
                .remove("accepted_order_count")
                .remove("accepted_order_date")
                .remove("app_review_shown")
                .apply();

    }


    public static void putBoolean2(String key, boolean value, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        // Each put overwrites any earlier value under the key, including one stored as a different
        // type.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }


    public static void putInt2(String key, int value, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }


    public static void putLong2(String key, long value, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static void putString2(String key, String value, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        // Unlike the other putters, a null value is rejected here before any write, where
        // SharedPreferences itself would treat null as removing the key.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }


    public static void removeStringSetItem(String key, String link, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "link");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        // A missing key reads as an empty set, so removing from it writes an empty set under the
        // key.
        Set stringSet = PreferenceManager.getDefaultSharedPreferences(context).getStringSet(key, SetsKt.emptySet());

        // minus returns a new set without link; if link is not present the content stays the same
        // but the set is still rewritten.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet(key,
                stringSet == null ? null : SetsKt.minus(stringSet, link)).apply();
    }

    // The names the key-value store and the screens call; each is the method above under that name.

    public static int getInt(String key, Context context, int defaultValue) {
        return getInt2(key, context, defaultValue);
    }

    public static void putInt(String key, int value, Context context) {
        putInt2(key, value, context);
    }

    public static long getLong(String key, Context context, long defaultValue) {
        return getLong2(key, context, defaultValue);
    }

    public static void putLong(String key, long value, Context context) {
        putLong2(key, value, context);
    }

    public static boolean getBoolean(String key, Context context) {
        return getBoolean2(key, context);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        putBoolean2(key, value, context);
    }

    public static String getString(String key, Context context) {
        return getString2(key, context);
    }

    public static void putString(String key, String value, Context context) {
        // Passes value straight through, so a null value fails the check in putString2.
        putString2(key, value, context);
    }

    public static Set<String> getStringSet(String key, Context context) {
        // Never returns null; read failures and absent keys give an empty set.
        return getStringSet2(key, context);
    }

    public static void remove(String key, Context context) {
        removeKey(key, context);
    }

    /** Adds link to the string set under key. */
    public static void putUrl(String key, String link, Context context) {
        // Delegates to addStringSetItem, so the same missing-key and duplicate rules apply.
        addStringSetItem(key, link, context);
    }

    /** Removes link from the string set under key. */
    public static void putLink(String key, String link, Context context) {
        // Delegates to removeStringSetItem, so a missing key ends up stored as an empty set.
        removeStringSetItem(key, link, context);
    }
}

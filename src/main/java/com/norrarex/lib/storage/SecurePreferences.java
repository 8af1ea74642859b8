/*
 * Keeps the app's user, session, pin, payment and device data in an encrypted preferences store
 * named secure, set up from a fingerprint of the device. Objects are saved as JSON through the
 * converter from RetrofitHolder and read back with readJson, which turns missing, empty or
 * unparsable entries into null. One editor is reused for every write: setters call apply so writes
 * finish in the background, while clear calls commit so its removals are written before it
 * returns. A single shared instance is created on demand through the Companion. The pin, its
 * attempt count and its first-attempt time share one colon-joined entry.
 */
package com.norrarex.lib.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorrenor.encryption.SecureSharedPreferences;
import com.lorrenor.encryption.EncryptionException;
import com.lorrenor.encryption.EncryptionHelper;
import com.lorrenor.encryption.EncryptionProvider;
import com.norrarex.lib.cardvalidation.DeviceIdProvider;
import com.norrarex.lib.push.digest.DeviceFingerprint;
import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataPaymentSources;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import okio.ByteString;

public class SecurePreferences {

    public static final Companion Companion = new Companion();
    /**
     * Set by Companion.getInstance(Context) or directly by setInstance, and null until one of them
     * runs.
     */
    private static SecurePreferences instance;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    public SecurePreferences(Context context) {
        // The encryption helper is built before the store exists, so a failure there throws
        // IllegalStateException from this constructor and no instance is made.
        SharedPreferences securePreferences = SecureSharedPreferences.create(context, "secure", Context.MODE_PRIVATE, createEncryptionHelper(new DeviceFingerprint(context)));
        this.preferences = securePreferences;
        SharedPreferences.Editor edit = this.preferences.edit();
        this.editor = edit;
    }

    private final void savePinCode(String[] parts) {
        // Parts are joined with colons, so a pin that itself contains a colon splits into more
        // than three parts on the next read; it then reads as a null pin with a zero count.
        String joined = TextUtils.join(":", parts);
        this.editor.putString("pin_code", joined).apply();
    }

    public void setUser(User user) {
        // A null user is written as a null value under the key.
        String json = user == null ? null : RetrofitHolder.INSTANCE.getGson().toJson(user, User.class);
        this.editor.putString("current_user_object", json).apply();
    }

    private final ByteString createInstallationId() {
        // The full nonce is stored in Base64, while the returned value keeps at most its first 255
        // bytes, matching the under-256 check in getInstallationId.
        ByteString nonce = DeviceIdProvider.INSTANCE.createNonce();
        this.editor.putString("installation_id", nonce.base64()).apply();
        // Keep at most 255 bytes of the generated id
        ByteString installationId = nonce.substring(0, nonce.size() <= 255 ? nonce.size() : 255);
        return installationId;
    }

    private final <T> T readJson(String key, Class<T> type) {
        String json = this.preferences.getString(key, null);
        // isEmpty already covers null and the empty string, so any present, non-empty text is
        // parsed.
        if (!TextUtils.isEmpty(json) && !TextUtils.equals(json, null) && !TextUtils.equals(json, "")) {
            try {
                return RetrofitHolder.INSTANCE.getGson().fromJson(json, type);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    // Stored as "pin:attemptCount:timeOfFirstCountedAttempt"
    private final String[] getPinCodeParts() {
        // With no stored entry, the default splits into an empty pin, count 0 and time 0.
        // TextUtils.split keeps empty fields, so a value like 1234:2:0 gives three parts.
        String[] parts = TextUtils.split(this.preferences.getString("pin_code", ":0:0"), ":");
        // Any other shape is replaced by a new array with count and time set to 0 and a null pin.
        if (parts.length != 3) {
            parts = new String[3];
            parts[1] = "0";
            parts[2] = "0";
        }
        return parts;
    }

    public final void setLastSeenVoucher(long voucherId) {
        this.editor.putLong("last_seen_voucher", voucherId).apply();
        // Also pushes the id to the long subject in AppDataCache so its subscribers see the
        // change.
        AppDataCache.instance.getLongSubject().onNext(voucherId);
    }

    public final void setUserOptInDetermined(boolean determined) {
        this.editor.putBoolean("user_opt_in_determined", determined).apply();
    }

    public final void setMinimumRegisterVersion(Integer version) {
        // Null is stored as -1, the same as the getter's default, so null and never-set both read
        // back as -1.
        this.editor.putInt("minimum_register_version", version != null ? version.intValue() : -1).apply();
    }

    public final void setUserOptInStatus(boolean optedIn) {
        this.editor.putBoolean("user_opt_in_status", optedIn).apply();
    }

    /**
     * Replacing the pin resets the attempt count and first-attempt time; a null pin is stored as
     * empty.
     */
    public void setPinCode(String pinCode) {
        String[] pinCodeParts = getPinCodeParts();
        if (pinCode == null) {
            pinCode = "";
        }
        pinCodeParts[0] = pinCode;
        pinCodeParts[1] = "0";
        pinCodeParts[2] = "0";
        savePinCode(pinCodeParts);
    }

    /**
     * The argument replaces the stored count rather than adding to it. The time marks the first
     * counted attempt: it is set only when the stored count is 0 and the new count is positive,
     * kept on later increases, and reset to 0 when the count returns to 0. For example, counts 0
     * then 1 stamp the current time, 2 keeps it, and 0 clears it.
     */
    public final void recordPinAttempt(int attempts) {
        String[] pinCodeParts = getPinCodeParts();
        if ("0".equals(pinCodeParts[1]) && attempts > 0) {
            Calendar calendar = Calendar.getInstance();
            pinCodeParts[2] = String.valueOf(calendar.getTimeInMillis());
        }
        if (attempts == 0) {
            pinCodeParts[2] = "0";
        }
        pinCodeParts[1] = String.valueOf(attempts);
        savePinCode(pinCodeParts);
    }

    public final void setPaymentSources(DataPaymentSources dataPaymentSources) {
        if (dataPaymentSources == null) {
            this.editor.putString("current_payments_object", null).apply();
        } else {
            String json = RetrofitHolder.INSTANCE.getGson().toJson(dataPaymentSources, DataPaymentSources.class);
            this.editor.putString("current_payments_object", json).apply();
        }
    }

    public final void setPushToken(String token) {
        this.editor.putString("push_token", token).apply();
    }

    public final void setGcmRegisteredVersion(int version) {
        this.editor.putInt("gcm_registered_version", version).apply();
    }

    public final void setSession(Session session) {
        String json = session == null ? null : RetrofitHolder.INSTANCE.getGson().toJson(session, Session.class);
        this.editor.putString("current_session_object", json).apply();
    }

    public final void clear() {
        // Removes login, pin, payment, opt-in, voucher and registration entries but keeps
        // installation_id, push_token, loyalty_reference and minimum_register_version, so the
        // installation id outlives a clear.
        this.editor.remove("user_token").remove("user_token_expiry").remove("current_user_object").remove("current_session_object").remove("current_payments_object").remove("pin_code").remove("android_pay_jwt").remove("gcm_registered_version").remove("gcm_registration_id").remove("user_opt_in_status").remove("user_opt_in_determined").remove("last_seen_voucher").remove("cards_loaded").commit();
    }

    public final Observable<String> getInstallationIdObservable() {
        // Each call builds a new observable. cache makes its first subscription read the id on the
        // io scheduler and replays that result or error to later subscribers of the same
        // observable.
        Observable<String> cached = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public final void subscribe(ObservableEmitter<String> subscriber) {
                try {
                    subscriber.onNext(SecurePreferences.this.getInstallationId().base64());
                    subscriber.onComplete();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).cache();
        return cached;
    }

    /**
     * Returns the stored id when it decodes from Base64 to fewer than 256 bytes. An absent, empty,
     * undecodable or oversized value causes a new id to be made, saved and returned.
     */
    public final ByteString getInstallationId() {
        SharedPreferences sharedPreferences = this.preferences;
        String storedId = sharedPreferences.getString("installation_id", null);
        if (!TextUtils.isEmpty(storedId)) {
            ByteString decoded = ByteString.decodeBase64(storedId);
            ByteString installationId = null;
            if (decoded != null) {
                boolean fits = decoded.size() < 256;
                if (fits) {
                    installationId = decoded;
                }
                if (installationId != null) {
                    return installationId;
                }
            }
            return createInstallationId();
        }
        return createInstallationId();
    }

    public final String getAndroidPayJwt() {
        // An unset value reads as an empty string, never null.
        String jwt = this.preferences.getString("android_pay_jwt", "");
        return jwt == null ? "" : jwt;
    }

    public final Long getLastSeenVoucher() {
        return Long.valueOf(this.preferences.getLong("last_seen_voucher", 0L));
    }

    public final Integer getMinimumRegisterVersion() {
        return Integer.valueOf(this.preferences.getInt("minimum_register_version", -1));
    }

    public String getPinCode() {
        return getPinCodeParts()[0];
    }

    public final int getPinAttemptCount() {
        // Throws NumberFormatException if the stored count field is not a number.
        return Integer.parseInt(getPinCodeParts()[1]);
    }

    public final DataPaymentSources getPaymentSources() {
        return readJson("current_payments_object", DataPaymentSources.class);
    }

    public final String getPushToken() {
        String token = this.preferences.getString("push_token", "");
        return token == null ? "" : token;
    }

    public final int getGcmRegisteredVersion() {
        return this.preferences.getInt("gcm_registered_version", -1);
    }

    public final Session getSession() {
        return readJson("current_session_object", Session.class);
    }

    public User getUser() {
        return readJson("current_user_object", User.class);
    }

    /**
     * Prefers the id from the stored session, falls back to the stored user's id, and returns null
     * when neither is present.
     */
    public Long getUserId() {
        Session session = getSession();
        if (session != null) {
            return Long.valueOf(session.getUserId());
        }
        User user = getUser();
        if (user != null) {
            return Long.valueOf(user.getId());
        }
        return null;
    }

    public String getUserToken() {
        String token;
        Session session = getSession();
        // A missing session, or one with a null token, falls through to the separate user_token
        // entry.
        if (session != null && (token = session.getToken()) != null) {
            return token;
        }
        return this.preferences.getString("user_token", null);
    }

    public final boolean isUserOptInDetermined() {
        return this.preferences.getBoolean("user_opt_in_determined", false);
    }

    public final boolean isUserOptInStatus() {
        return this.preferences.getBoolean("user_opt_in_status", false);
    }

    /**
     * Called from the constructor; an EncryptionException is turned into an unchecked
     * IllegalStateException.
     */
    public EncryptionHelper createEncryptionHelper(DeviceFingerprint deviceFingerprint) {
        try {
            EncryptionHelper encryptionHelper = EncryptionProvider.get(deviceFingerprint.finish());
            return encryptionHelper;
        } catch (EncryptionException e) {
            throw new IllegalStateException("Could not generate EncryptionHelper");
        }
    }

    public final void setLoyaltyReference(String reference) {
        this.editor.putString("loyalty_reference", reference).apply();
    }

    public final void setAndroidPayJwt(String jwt) {
        this.editor.putString("android_pay_jwt", jwt).apply();
    }

    public final void setCardsLoaded(boolean loaded) {
        this.editor.putBoolean("cards_loaded", loaded).apply();
    }

    public final boolean areCardsLoaded() {
        return this.preferences.getBoolean("cards_loaded", false);
    }

    public static final SecurePreferences getInstance() {
        // Returns null until an instance has been created or set.
        return instance;
    }

    public static final SecurePreferences getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final void setInstance(SecurePreferences securePreferences) {
        // Later getInstance calls return this instance.
        instance = securePreferences;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synchronized so concurrent first callers of this method create only one instance. The
         * context is used only on that first call and ignored afterward.
         */
        public final synchronized SecurePreferences getInstance(Context context) {
            if (SecurePreferences.getInstance() == null) {
                SecurePreferences.setInstance(new SecurePreferences(context));
            }
            SecurePreferences instance = SecurePreferences.getInstance();
            return instance;
        }
    }
}

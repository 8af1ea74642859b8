/*
 * Sorts a caught Throwable into the API failure cases the app reacts to, and reads structured
 * details out of the error body. Most predicates follow one path: the Throwable must be a
 * YoyoException, its status must be 400, and its ResponseError code must equal the code of one
 * ApiErrorCode constant. A few predicates look only at the status. The extract methods read the
 * body's ErrorExtra without checking the status. isSpecificError and triggerSpecificError combine
 * four of the predicates, and triggerSpecificError sends the matching case to the
 * AppUpdateListener held by YoyoSdk.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.AppUpdateError;
import com.norrarex.lib.io.model.yoyo.Card3DS;
import com.norrarex.lib.io.model.yoyo.ErrorExtra;
import com.norrarex.lib.io.model.yoyo.ErrorExtraKt;
import com.norrarex.lib.io.model.yoyo.InvalidBasketItem;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.response.ResponseError;
import com.norrarex.lib.YoyoSdk;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers that classify a Throwable by HTTP status and API error code. Each takes the Throwable as
 * its first argument and throws only when that argument is null; any non-YoyoException answers
 * false or null, but for isNetworkError.
 */
public final class YoyoErrorChecks {
    /**
     * Walks from the YoyoException to its ResponseError and then to its ErrorExtra, returning null
     * as soon as one link is missing. The status code is not checked, so a 3DS payload is returned
     * whatever the status. The result can also be null when the extra carries no Card3DS.
     */
    public static final Card3DS extractCard3ds(final Throwable $this$card3Ds) {
        Intrinsics.checkNotNullParameter($this$card3Ds, "$this$card3Ds");
        final boolean b = $this$card3Ds instanceof YoyoException;
        final Card3DS card3DS = null;
        if (!b) {
            return null;
        }
        final ResponseError error = ((YoyoException)$this$card3Ds).getError();
        if (error != null) {
            final ErrorExtra extra = error.getExtra();
            if (extra != null) {
                return extra.getCard3DS();
            }
        }
        return card3DS;
    }

    /**
     * Follows the same null-tolerant walk as extractCard3ds and returns the extra's invalid
     * elements. Status and error code are not checked, so this can return a list while
     * hasInvalidBasketItems is false. Likewise, hasInvalidBasketItems can be true while this
     * returns null because the body has no extra.
     */
    public static final List<InvalidBasketItem> extractInvalidBasketItems(final Throwable $this$invalidBasketItems) {
        Intrinsics.checkNotNullParameter($this$invalidBasketItems, "$this$invalidBasketItems");
        final boolean b = $this$invalidBasketItems instanceof YoyoException;
        final List<InvalidBasketItem> list = null;
        if (!b) {
            return null;
        }
        final ResponseError error = ((YoyoException)$this$invalidBasketItems).getError();
        if (error != null) {
            final ErrorExtra extra = error.getExtra();
            if (extra != null) {
                return extra.getInvalidElements();
            }
        }
        return list;
    }

    /**
     * Example: a YoyoException with status 400 and an error code equal to INVALID_ITEMS.getCode()
     * gives true. The same code under status 409 gives false, as does a 400 whose body has no
     * ResponseError. The items themselves come from extractInvalidBasketItems.
     */
    public static final boolean hasInvalidBasketItems(final Throwable $this$hasInvalidBasketItems) {
        Intrinsics.checkNotNullParameter($this$hasInvalidBasketItems, "$this$hasInvalidBasketItems");
        if ($this$hasInvalidBasketItems instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$hasInvalidBasketItems;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.INVALID_ITEMS.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only for a 400 whose error code equals THREE_DS_AUTH_ERROR. The four 3DS predicates
     * share the 400 gate and differ only in the ApiErrorCode they compare against.
     */
    public static final boolean is3dsAuthError(final Throwable $this$is3dsAuthError) {
        Intrinsics.checkNotNullParameter($this$is3dsAuthError, "$this$is3dsAuthError");
        if ($this$is3dsAuthError instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$is3dsAuthError;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.THREE_DS_AUTH_ERROR.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same 400-plus-code test against THREE_DS_CARD_NOT_ENROLLED; a non-400 status or
     * a missing ResponseError gives false.
     */
    public static final boolean is3dsCardNotEnrolledError(final Throwable $this$is3dsCardNotEnrolledError) {
        Intrinsics.checkNotNullParameter($this$is3dsCardNotEnrolledError, "$this$is3dsCardNotEnrolledError");
        if ($this$is3dsCardNotEnrolledError instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$is3dsCardNotEnrolledError;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.THREE_DS_CARD_NOT_ENROLLED.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same test against THREE_DS_REQUIRED. The 3DS data that may come with such an
     * error is read separately by extractCard3ds, and neither method calls the other.
     */
    public static final boolean is3dsRequiredError(final Throwable $this$is3dsRequiredError) {
        Intrinsics.checkNotNullParameter($this$is3dsRequiredError, "$this$is3dsRequiredError");
        if ($this$is3dsRequiredError instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$is3dsRequiredError;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.THREE_DS_REQUIRED.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same 400-plus-code test against THREE_DS_SESSION_VERIFICATION_ERROR.
     */
    public static final boolean is3dsSessionVerificationError(final Throwable $this$is3dsSessionVerificationError) {
        Intrinsics.checkNotNullParameter($this$is3dsSessionVerificationError, "$this$is3dsSessionVerificationError");
        if ($this$is3dsSessionVerificationError instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$is3dsSessionVerificationError;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.THREE_DS_SESSION_VERIFICATION_ERROR.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same 400-plus-code test against STUDENT_ALREADY_VERIFIED.
     */
    public static final boolean isAlreadyVerified(final Throwable $this$isAlreadyVerified) {
        Intrinsics.checkNotNullParameter($this$isAlreadyVerified, "$this$isAlreadyVerified");
        if ($this$isAlreadyVerified instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$isAlreadyVerified;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.STUDENT_ALREADY_VERIFIED.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stricter than the other 400 checks: besides status 400 and the APP_UPDATE_REQUIRED code, the
     * body's extra must exist and must convert through ErrorExtraKt.toAppUpdateError to a non-null
     * AppUpdateError. Example: status 400 with the right code but no extra gives false, so
     * triggerSpecificError falls through to its onUpdateFailed branch instead.
     */
    public static final boolean isAppUpdateRequiredError(final Throwable $this$isAppUpdateRequiredError) {
        Intrinsics.checkNotNullParameter($this$isAppUpdateRequiredError, "$this$isAppUpdateRequiredError");
        if ($this$isAppUpdateRequiredError instanceof YoyoException) {
            final YoyoException yoyoException = (YoyoException)$this$isAppUpdateRequiredError;
            if (yoyoException.getStatusCode() == 400) {
                final ResponseError error = yoyoException.getError();
                final boolean b = error != null && error.getCode() == ApiErrorCode.APP_UPDATE_REQUIRED.getCode();
                AppUpdateError appUpdateError = null;
                if (b) {
                    // Calls getError() a second time instead of using the local error; b being
                    // true already means the first call returned non-null.
                    final ErrorExtra extra = yoyoException.getError().getExtra();
                    if (extra != null) {
                        appUpdateError = ErrorExtraKt.toAppUpdateError(extra);
                    }
                    // The converted value is only tested for null and then dropped;
                    // triggerSpecificError converts the extra again when it needs the object.
                    if (appUpdateError != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Applies the same 400-plus-code test against EMAIL_ALREADY_TAKEN_ERROR_CODE.
     */
    public static final boolean isEmailAlreadyTaken(final Throwable $this$isEmailAlreadyTaken) {
        Intrinsics.checkNotNullParameter($this$isEmailAlreadyTaken, "$this$isEmailAlreadyTaken");
        if ($this$isEmailAlreadyTaken instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$isEmailAlreadyTaken;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.EMAIL_ALREADY_TAKEN_ERROR_CODE.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same 400-plus-code test against EMAIL_TOKEN_EXPIRED.
     */
    public static final boolean isEmailTokenExpired(final Throwable $this$isEmailTokenExpired) {
        Intrinsics.checkNotNullParameter($this$isEmailTokenExpired, "$this$isEmailTokenExpired");
        if ($this$isEmailTokenExpired instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$isEmailTokenExpired;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.EMAIL_TOKEN_EXPIRED.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the request never got an HTTP answer (no connection, unknown host, timeout): such
     * failures reach the callers as the IOException itself, while HTTP errors become YoyoException.
     */
    public static final boolean isNetworkError(final Throwable $this$isNetworkError) {
        Intrinsics.checkNotNullParameter($this$isNetworkError, "$this$isNetworkError");
        // A pure type test with no status or body inspection. It is the only predicate here that
        // can return true for a Throwable that is not a YoyoException.
        return $this$isNetworkError instanceof IOException;
    }

    /**
     * Applies the same 400-plus-code test against NOT_STUDENT_EMAIL.
     */
    public static final boolean isNotStudentEmail(final Throwable $this$isNotStudentEmail) {
        Intrinsics.checkNotNullParameter($this$isNotStudentEmail, "$this$isNotStudentEmail");
        if ($this$isNotStudentEmail instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$isNotStudentEmail;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.NOT_STUDENT_EMAIL.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares against STORE_NOT_SUPPORTING_ORDERING. This differs from
     * isStoreCurrentlyNotAcceptingOrders, which compares a different ApiErrorCode under the same
     * 400 gate.
     */
    public static final boolean isOrderingNotSupported(final Throwable $this$isOrderingNotSupported) {
        Intrinsics.checkNotNullParameter($this$isOrderingNotSupported, "$this$isOrderingNotSupported");
        if ($this$isOrderingNotSupported instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$isOrderingNotSupported;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.STORE_NOT_SUPPORTING_ORDERING.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same 400-plus-code test against PASSWORD_DOES_NOT_MEET_SECURITY_REQUIREMENTS.
     */
    public static final boolean isPasswordNotMeetingSecurityRequirements(final Throwable $this$isPasswordNotMeetingSecurityRequirements) {
        Intrinsics.checkNotNullParameter($this$isPasswordNotMeetingSecurityRequirements, "$this$isPasswordNotMeetingSecurityRequirements");
        if ($this$isPasswordNotMeetingSecurityRequirements instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$isPasswordNotMeetingSecurityRequirements;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.PASSWORD_DOES_NOT_MEET_SECURITY_REQUIREMENTS.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same 400-plus-code test against PAYMENT_FAILED.
     */
    public static final boolean isPaymentFailed(final Throwable $this$isPaymentFailed) {
        Intrinsics.checkNotNullParameter($this$isPaymentFailed, "$this$isPaymentFailed");
        if ($this$isPaymentFailed instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$isPaymentFailed;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.PAYMENT_FAILED.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same 400-plus-code test against REFERRAL_CAMPAIGN_EXPIRED.
     */
    public static final boolean isReferralCampaignExpired(final Throwable $this$isReferralCampaignExpired) {
        Intrinsics.checkNotNullParameter($this$isReferralCampaignExpired, "$this$isReferralCampaignExpired");
        if ($this$isReferralCampaignExpired instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$isReferralCampaignExpired;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.REFERRAL_CAMPAIGN_EXPIRED.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any of isUnauthorised, isUserBlocked, isUserMustAcceptTermsAndConditions or
     * isAppUpdateRequiredError holds. These are exactly the four cases triggerSpecificError sends
     * to dedicated listener calls, so false here means triggerSpecificError would take its
     * onUpdateFailed branch.
     */
    public static final boolean isSpecificError(final Throwable $this$isSpecificError) {
        Intrinsics.checkNotNullParameter($this$isSpecificError, "$this$isSpecificError");
        // Non-short-circuit: every check is evaluated.
        final boolean b = isUnauthorised($this$isSpecificError) | isUserBlocked($this$isSpecificError) | isUserMustAcceptTermsAndConditions($this$isSpecificError);
        // Because | does not short-circuit, isAppUpdateRequiredError still runs its extra
        // conversion even when an earlier check already matched.
        return isAppUpdateRequiredError($this$isSpecificError) | b;
    }

    /**
     * Applies the same 400-plus-code test against STORE_NOT_CURRENTLY_ACCEPTING_ORDERS.
     */
    public static final boolean isStoreCurrentlyNotAcceptingOrders(final Throwable $this$isStoreCurrentlyNotAcceptingOrders) {
        Intrinsics.checkNotNullParameter($this$isStoreCurrentlyNotAcceptingOrders, "$this$isStoreCurrentlyNotAcceptingOrders");
        if ($this$isStoreCurrentlyNotAcceptingOrders instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$isStoreCurrentlyNotAcceptingOrders;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.STORE_NOT_CURRENTLY_ACCEPTING_ORDERS.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Looks only at status 401 and ignores the body, so any 401 counts, including one with no
     * ResponseError. It never overlaps the 400-gated checks.
     */
    public static final boolean isUnauthorised(final Throwable $this$isUnauthorised) {
        Intrinsics.checkNotNullParameter($this$isUnauthorised, "$this$isUnauthorised");
        return $this$isUnauthorised instanceof YoyoException && ((YoyoException)$this$isUnauthorised).getStatusCode() == 401;
    }

    /**
     * Applies the same 400-plus-code test against USER_IS_BLOCKED; it is one of the four cases
     * used by isSpecificError.
     */
    public static final boolean isUserBlocked(final Throwable $this$isUserBlocked) {
        Intrinsics.checkNotNullParameter($this$isUserBlocked, "$this$isUserBlocked");
        if ($this$isUserBlocked instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$isUserBlocked;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.USER_IS_BLOCKED.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same 400-plus-code test against USER_MUST_ACCEPT_TERMS_AND_CONDITIONS; it is
     * also one of the four cases used by isSpecificError.
     */
    public static final boolean isUserMustAcceptTermsAndConditions(final Throwable $this$isUserMustAcceptTermsAndConditions) {
        Intrinsics.checkNotNullParameter($this$isUserMustAcceptTermsAndConditions, "$this$isUserMustAcceptTermsAndConditions");
        if ($this$isUserMustAcceptTermsAndConditions instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$isUserMustAcceptTermsAndConditions;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.USER_MUST_ACCEPT_TERMS_AND_CONDITIONS.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same 400-plus-code test against REFERRAL_USER_NOT_ENTITLED.
     */
    public static final boolean isUserNotEntitledReferral(final Throwable $this$isUserNotEntitledReferral) {
        Intrinsics.checkNotNullParameter($this$isUserNotEntitledReferral, "$this$isUserNotEntitledReferral");
        if ($this$isUserNotEntitledReferral instanceof YoyoException) {
            final YoyoException e = (YoyoException)$this$isUserNotEntitledReferral;
            if (e.getStatusCode() == 400) {
                final ResponseError error = e.getError();
                if (error != null && error.getCode() == ApiErrorCode.REFERRAL_USER_NOT_ENTITLED.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A status-only check for 410; the error body and code are not read.
     */
    public static final boolean isVoucherBeaten(final Throwable $this$isVoucherBeaten) {
        Intrinsics.checkNotNullParameter($this$isVoucherBeaten, "$this$isVoucherBeaten");
        return $this$isVoucherBeaten instanceof YoyoException && ((YoyoException)$this$isVoucherBeaten).getStatusCode() == 410;
    }

    /**
     * A status-only check for 498, shaped like isVoucherBeaten; the two never both hold, since a
     * YoyoException has one status.
     */
    public static final boolean isVoucherExpired(final Throwable $this$isVoucherExpired) {
        Intrinsics.checkNotNullParameter($this$isVoucherExpired, "$this$isVoucherExpired");
        return $this$isVoucherExpired instanceof YoyoException && ((YoyoException)$this$isVoucherExpired).getStatusCode() == 498;
    }

    // Notifies the registered listener of the matching error; returns null when no listener is set.
    public static final Unit triggerSpecificError(final Throwable $this$triggerSpecificError) {
        Intrinsics.checkNotNullParameter($this$triggerSpecificError, "$this$triggerSpecificError");
        // Branches are tried in this order and the first match wins. isUnauthorised needs 401,
        // while the next three need 400 with different ApiErrorCode constants. Each branch fetches
        // the listener itself, so a missing listener yields null whatever the error was.
        if (isUnauthorised($this$triggerSpecificError)) {
            final AppUpdateListener appConfig = YoyoSdk.getAppConfig();
            if (appConfig == null) {
                return null;
            }
            // Listeners must read these calls by this mapping, not by the method names: the 401
            // case calls onUpdateDownloaded, a blocked user calls onNoUpdateAvailable, and the
            // terms case calls onUpdateCancelled.
            appConfig.onUpdateDownloaded();
            return Unit.INSTANCE;
        }
        else if (isUserBlocked($this$triggerSpecificError)) {
            final AppUpdateListener appConfig = YoyoSdk.getAppConfig();
            if (appConfig == null) {
                return null;
            }
            appConfig.onNoUpdateAvailable();
            return Unit.INSTANCE;
        }
        else if (isUserMustAcceptTermsAndConditions($this$triggerSpecificError)) {
            final AppUpdateListener appConfig = YoyoSdk.getAppConfig();
            if (appConfig == null) {
                return null;
            }
            appConfig.onUpdateCancelled();
            return Unit.INSTANCE;
        }
        else if (isAppUpdateRequiredError($this$triggerSpecificError)) {
            final AppUpdateListener appConfig = YoyoSdk.getAppConfig();
            if (appConfig == null) {
                return null;
            }
            // The cast holds because isAppUpdateRequiredError returns true only for a
            // YoyoException.
            final ResponseError error = ((YoyoException)$this$triggerSpecificError).getError();
            AppUpdateError appUpdateError = null;
            if (error != null) {
                final ErrorExtra extra = error.getExtra();
                if (extra != null) {
                    appUpdateError = ErrorExtraKt.toAppUpdateError(extra);
                }
            }
            // isAppUpdateRequiredError already required this conversion to be non-null, so the
            // check passes as long as getError and toAppUpdateError give the same result on this
            // second call. Otherwise it throws NullPointerException before the listener is called.
            Intrinsics.checkNotNull(appUpdateError);
            appConfig.onUpdateError(appUpdateError);
            return Unit.INSTANCE;
        }
        else {
            // The fallback for everything else, including IOExceptions, 400s with other codes, and
            // any other Throwable: the Throwable itself is passed to onUpdateFailed.
            final AppUpdateListener appConfig = YoyoSdk.getAppConfig();
            if (appConfig == null) {
                return null;
            }
            appConfig.onUpdateFailed($this$triggerSpecificError);
            return Unit.INSTANCE;
        }
    }
}

/*
 * Translates between the string names of A/B flows and variants and their singleton objects, and
 * checks a User's phone-verification state. Each from-string method falls back to a default object
 * and each to-string method falls back to a default string. Round trips therefore hold for every
 * named case.
 */
package com.norrarex.norrarex;

import com.norrarex.lib.io.model.yoyo.PhoneVerificationStatus;
import com.norrarex.lib.io.model.yoyo.User;

import kotlin.jvm.internal.Intrinsics;

public final class AbTestFlowKt {
    public static final boolean isPhoneVerificationNotVerified(User user) {
        // isAlwaysTrue returns true, so the result depends only on whether the status equals
        // NOT_VERIFIED.
        return isAlwaysTrue() && user.getPhoneVerificationStatus() == PhoneVerificationStatus.NOT_VERIFIED;
    }

    public static final ScreenState flowFromString(String flowName) {
        // hashCode picks a candidate case and equals confirms it, so an unknown or colliding name
        // reaches DefaultFlow; a null name throws.
        switch (flowName.hashCode()) {
            case -1702764506:
                if (flowName.equals("afterLinkCard")) {
                    return AfterLinkCardFlow.INSTANCE;
                }
                break;
            case -1350309703:
                if (flowName.equals("registration")) {
                    return RegistrationFlow.INSTANCE;
                }
                break;
            case -1019296055:
                if (flowName.equals("beforeLinkCard")) {
                    return BeforeLinkCardFlow.INSTANCE;
                }
                break;
        }
        return DefaultFlow.INSTANCE;
    }

    public static final AbTestVariant variantFromString(String variantName) {
        // Any other name, including "Control", yields ControlVariant; a null name throws.
        switch (variantName) {
            case "Variant1":
                return Variant1Group.INSTANCE;
            case "Variant2":
                // "Variant2" maps to EmptyState2, which variantToString maps back to "Variant2".
                return EmptyState2.INSTANCE;
            default:
                return ControlVariant.INSTANCE;
        }
    }

    // A user who signed up with a loyalty card (the loyalty flow) carries its loyalty code; the
    // flow lasts until the phone is verified.
    public static final boolean isLoyaltyFlow(User user) {
        return user.getLoyaltyCode() != null && isPhoneVerificationNotVerified(user);
    }

    public static final boolean isAlwaysTrue() {
        return true;
    }

    public static final String variantToString(AbTestVariant abTestVariant) {
        return Intrinsics.areEqual(abTestVariant, Variant1Group.INSTANCE) ? "Variant1" : Intrinsics.areEqual(abTestVariant, EmptyState2.INSTANCE) ? "Variant2" : "Control";
    }

    public static final String flowToString(ScreenState screenState) {
        // DefaultFlow and any other state give "", and flowFromString("") returns DefaultFlow
        // again.
        return Intrinsics.areEqual(screenState, RegistrationFlow.INSTANCE) ? "registration" : Intrinsics.areEqual(screenState, BeforeLinkCardFlow.INSTANCE) ? "beforeLinkCard" : Intrinsics.areEqual(screenState, AfterLinkCardFlow.INSTANCE) ? "afterLinkCard" : "";
    }
}

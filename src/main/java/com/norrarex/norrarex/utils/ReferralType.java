/*
 * Referral kinds, each with a display label. The companion's fromLabel maps a label string back to
 * its constant and uses UNKNOWN for anything unrecognised.
 */
package com.norrarex.norrarex.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ReferralType {
    PARTNER_REFERRAL("Partner Referral"),
    UNKNOWN("UNKNOWN");
    
    public static final Companion companion = new Companion(null);
    private final String label;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker gVar) {
            this();
        }

        /**
         * Scans the constants in declaration order and compares labels exactly and
         * case-sensitively. "Partner Referral" gives PARTNER_REFERRAL, while "partner referral"
         * and any other text give UNKNOWN.
         */
        public final ReferralType fromLabel(String label) {
            ReferralType it;
            // The null check reports the parameter under the name "value".
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "value");
            ReferralType[] values = ReferralType.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    it = null;
                    break;
                }
                it = values[i];
                if (Intrinsics.areEqual(it.getLabel(), label)) {
                    break;
                }
                i++;
            }
            if (it != null) {
                return it;
            }
            return ReferralType.UNKNOWN;
        }
    }

    private ReferralType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}

/*
 * Table indexed by ReferralType ordinal and sized to values(): PARTNER_REFERRAL holds 1 and every
 * other constant holds the default 0.
 */
package com.norrarex.norrarex;

import com.norrarex.norrarex.utils.ReferralType;

public final class PartnerTypeSwitchMap {
    public static final int[] $SwitchMap$com$norrarex$norrarex$utils$PartnerType;

    static {
        int[] iArr = new int[ReferralType.values().length];
        $SwitchMap$com$norrarex$norrarex$utils$PartnerType = iArr;
        iArr[ReferralType.PARTNER_REFERRAL.ordinal()] = 1;
    }
}

/*
 * Lazy initializer for FeatureFlags.isVatEnabled: returns true unless one of the three VAT-hidden
 * brand checks holds. For such a brand the Taplytics flag decides, and it is queried only then.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.Taplytics;
import com.norrarex.norrarex.brand.CafeBrand;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VatFlag extends Lambda implements Function0 {
    public static final VatFlag INSTANCE = new VatFlag();

    VatFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        CafeBrand.Companion companion = CafeBrand.companion;
        return (!companion.isFirstVatHiddenBrand() && !companion.isSecondVatHiddenBrand() && !companion.isThirdVatHiddenBrand()) || Taplytics.featureFlagEnabled("showVATAndroid");
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}

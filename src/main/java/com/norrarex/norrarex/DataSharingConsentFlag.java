/*
 * Lazy initializer for FeatureFlags.isDataSharingConsentEnabled: true for consent-required brands,
 * otherwise the Taplytics flag decides; the short-circuit skips the Taplytics query when the brand
 * check already returns true.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.Taplytics;
import com.norrarex.norrarex.brand.CafeBrand;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DataSharingConsentFlag extends Lambda implements Function0 {
    public static final DataSharingConsentFlag INSTANCE = new DataSharingConsentFlag();

    DataSharingConsentFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return CafeBrand.companion.isConsentRequiredBrand() || Taplytics.featureFlagEnabled("showDataSharingConsentAndroid");
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}

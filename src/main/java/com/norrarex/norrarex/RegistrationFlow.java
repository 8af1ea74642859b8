/*
 * Singleton flow reached from "registration" in AbTestFlowKt or segment code "A" in FeatureFlags.
 */
package com.norrarex.norrarex;

public final class RegistrationFlow extends ScreenState {
    public static final RegistrationFlow INSTANCE = new RegistrationFlow();

    private RegistrationFlow() {
        super(null);
    }
}

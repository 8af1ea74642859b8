/*
 * Singleton flow reached from "beforeLinkCard" in AbTestFlowKt or segment code "B" in
 * FeatureFlags.
 */
package com.norrarex.norrarex;

public final class BeforeLinkCardFlow extends ScreenState {
    public static final BeforeLinkCardFlow INSTANCE = new BeforeLinkCardFlow();

    private BeforeLinkCardFlow() {
        super(null);
    }
}

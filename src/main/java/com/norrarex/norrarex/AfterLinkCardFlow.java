/*
 * Singleton flow reached from "afterLinkCard" in AbTestFlowKt or segment code "C" in FeatureFlags.
 */
package com.norrarex.norrarex;

public final class AfterLinkCardFlow extends ScreenState {
    public static final AfterLinkCardFlow INSTANCE = new AfterLinkCardFlow();

    private AfterLinkCardFlow() {
        super(null);
    }
}

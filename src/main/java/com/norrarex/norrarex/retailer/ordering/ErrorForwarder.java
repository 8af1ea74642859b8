/*
 * Adapts a single error callback into a StampCardRetailerView. Stamp card state updates fall
 * through to the interface defaults, while each showError call is passed straight to the stored
 * function.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.norrarex.account.model.RetailerStampCardItem;
import com.norrarex.norrarex.account.model.StampCardErrorItem;

/**
 * Uses the default stamp card behaviour and hands errors to the given callback.
 */
public final class ErrorForwarder implements StampCardRetailerView {
    private final kotlin.jvm.functions.Function1<StampCardErrorItem, kotlin.Unit> effectFunc;

    public ErrorForwarder(kotlin.jvm.functions.Function1<? super StampCardErrorItem, kotlin.Unit> effectFunc) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(effectFunc, "effectFunc");
        // The cast drops the wildcard. The function is only ever called here with
        // StampCardErrorItem values, which match its input type.
        this.effectFunc = (kotlin.jvm.functions.Function1<StampCardErrorItem, kotlin.Unit>) effectFunc;
    }

    @Override
    public void showStampCardState(RetailerStampCardItem stampCardItem, boolean isNewCard, boolean isCardUpdated) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampCardItem, "stampCardItem");
        StampCardRetailerView.StampCardRetailerViewDefaults.showStampCardState(this, stampCardItem, isNewCard, isCardUpdated);
    }

    @Override
    public void showError(StampCardErrorItem errorDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorDataHolder, "errorDataHolder");
        effectFunc.invoke(errorDataHolder);
    }
}

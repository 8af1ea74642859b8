/*
 * Declares the binder calls for a stamp card retailer row, on top of Clearable. One shows a card
 * state with update and new-card flags; the other shows an error.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.norrarex.account.model.RetailerStampCardItem;
import com.norrarex.norrarex.account.model.StampCardErrorItem;
import com.norrarex.norrarex.viewholders.Clearable;

import kotlin.jvm.internal.Intrinsics;

public interface StampCardRetailerView extends Clearable {

    /**
     * Default bodies for both methods. Each only null-checks its item argument and otherwise does
     * nothing, so an implementation that relies on them draws nothing.
     */
    static final class StampCardRetailerViewDefaults {
        public static void showStampCardState(StampCardRetailerView binder, RetailerStampCardItem stampCardItem, boolean updateFlag, boolean newCardFlag) {
            Intrinsics.checkNotNullParameter(stampCardItem, "stampCardItem");
        }

        public static void showError(StampCardRetailerView binder, StampCardErrorItem errorDataHolder) {
            Intrinsics.checkNotNullParameter(errorDataHolder, "errorDataHolder");
        }
    }

    void showError(StampCardErrorItem errorDataHolder);

    void showStampCardState(RetailerStampCardItem stampCardItem, boolean updateFlag, boolean newCardFlag);
}

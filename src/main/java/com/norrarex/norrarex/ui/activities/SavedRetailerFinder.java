/*
 * Looks up a retailer space by id in a list, returning the first match or null. The invalid-value
 * marker from PreferenceHelper means no id was saved, so in that case it returns null without
 * scanning. It is a singleton Kotlin two-argument lambda, so callers can use findRetailerById
 * directly or invoke generically.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.storage.PreferenceHelper;

import java.util.Iterator;
import java.util.List;

final class SavedRetailerFinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final SavedRetailerFinder INSTANCE = new SavedRetailerFinder();

    SavedRetailerFinder() {
        super(2);
    }

    public final RetailerSpace findRetailerById(List<RetailerSpace> retailerSpaces, int retailerId) {
        // The list is checked first, so a null list throws even when retailerId is the invalid
        // marker.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retailerSpaces, "$this$getSavedRetailer");
        RetailerSpace found = null;
        // The invalid marker means no retailer was saved.
        Integer savedId = retailerId != PreferenceHelper.instance.getInvalidValue() ? Integer.valueOf(retailerId) : null;
        if (savedId != null) {
            int intValue = savedId.intValue();
            Iterator<RetailerSpace> it = retailerSpaces.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                RetailerSpace next = it.next();
                // The scan stops at the first match, so when ids repeat, the earlier space in the
                // list wins.
                if (next.getRetailerId() == intValue) {
                    found = next;
                    break;
                }
            }
        }
        return found;
    }

    @Override
    public Object invoke(Object list, Object retailerId) {
        // invoke accepts any Number as the id, but throws ClassCastException if either argument
        // has another type.
        return findRetailerById((List<RetailerSpace>) list, ((Number) retailerId).intValue());
    }
}

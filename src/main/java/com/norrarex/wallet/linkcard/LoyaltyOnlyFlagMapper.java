/*
 * Picks one content flag out of a list: the first flag whose name equals
 * "rba-loyalty-only-link-card".
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

final
class LoyaltyOnlyFlagMapper<T, R> implements Function<List<ContentFlag>, ContentFlag> {
    public static final LoyaltyOnlyFlagMapper INSTANCE = new LoyaltyOnlyFlagMapper();

    @Override
    public final ContentFlag apply(List<ContentFlag> flags) {
        // Scans in list order and stops at the first match, so among duplicates the earliest wins;
        // for [a, rba-loyalty-only-link-card, rba-loyalty-only-link-card] the second element is
        // returned.
        Iterator iterator = flags.iterator();
        Object match;
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                // Intrinsics.areEqual compares with null safety, so a flag with a null name counts
                // as a non-match and does not throw.
                if (Intrinsics.areEqual(((ContentFlag) next).getName(), "rba-loyalty-only-link-card")) {
                    match = next;
                    break;
                }
            } else {
                // An empty list, or a list with no match, leaves the result as null.
                match = null;
                break;
            }
        }
        return (ContentFlag) match;
    }

}

/*
 * Maps a list of content flags to true when any flag is named "rba-loyalty-only-link-card", and to
 * false otherwise. An empty list gives false, and a null list fails the Kotlin null check with an
 * exception.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class LinkCardFlagMapper<T, R> implements Function<List<ContentFlag>, Boolean> {

    public static final LinkCardFlagMapper INSTANCE = new LinkCardFlagMapper<>();

    @Override
    public final Boolean apply(List<ContentFlag> contentFlags) {
        Intrinsics.checkNotNullParameter(contentFlags, "contentFlags");
        ContentFlag flag;
        search:
        {
            Iterator<ContentFlag> iterator = contentFlags.iterator();

            while (iterator.hasNext()) {
                flag = (ContentFlag) iterator.next();
                if (Intrinsics.areEqual(flag.getName(), "rba-loyalty-only-link-card")) {
                    break search;
                }
            }

            // This line runs only when the loop ends without a match, so flag becomes null and the
            // result is false. A match breaks out of the labelled block and skips it.
            flag = null;
        }

        boolean shouldBeAbleToLink = flag != null;
        return shouldBeAbleToLink;
    }


}

/*
 * Static helper that tells whether a CardNumberEditText holds exactly its maximum number of
 * characters.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.ui.views.CardNumberEditText;

import kotlin.jvm.internal.Intrinsics;

public final class CardNumberEditTextKt {
    public static final boolean isMaxLengthReached(CardNumberEditText $this$isMaxLengthReached) {
        Intrinsics.checkNotNullParameter($this$isMaxLengthReached, "$this$isMaxLengthReached");
        int length = $this$isMaxLengthReached.length();
        Integer maxLength = $this$isMaxLengthReached.getMaxLength();
        // A null max length gives false, and so does text longer than the limit: with a limit of
        // 19, only a length of exactly 19 returns true.
        return maxLength != null && length == maxLength.intValue();
    }
}

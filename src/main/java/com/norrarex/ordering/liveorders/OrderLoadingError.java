/*
 * Value type for an order loading failure, holding a title and a message that both must be
 * non-null. It passes both to OrderMessage and keeps its own copies behind overridden getters.
 * Equality, hashing and text form all read through those getters.
 */
package com.norrarex.ordering.liveorders;

import kotlin.jvm.internal.Intrinsics;

public final class OrderLoadingError extends OrderMessage {
    private final String message;
    private final String title;

    public OrderLoadingError(String title, String message) {
        // The third constructor argument is passed as null. Title and message are only
        // null-checked after this call returns.
        super(title, message, null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        this.title = title;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another OrderLoadingError whose title and message match. Because the
            // fields are read through the getters, any override of those getters also changes
            // equality.
            return (obj instanceof OrderLoadingError) && Intrinsics.areEqual(getTitle(), ((OrderLoadingError) obj).getTitle()) && Intrinsics.areEqual(getMessage(), ((OrderLoadingError) obj).getMessage());
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = getTitle();
        int i = 0;
        // The hash is titleHash * 31 + messageHash, using 0 for null. For example, title "a" (97)
        // and message "b" (98) give 97 * 31 + 98 = 3105.
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String message = getMessage();
        if (message != null) {
            i = message.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "OrderLoadingError(title=" + getTitle() + ", message=" + getMessage() + ")";
    }
}

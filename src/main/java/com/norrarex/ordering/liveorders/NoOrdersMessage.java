/*
 * Value type carrying the title and text for the no-orders state; two instances are equal when
 * both strings match.
 */
package com.norrarex.ordering.liveorders;

import kotlin.jvm.internal.Intrinsics;

public final class NoOrdersMessage extends OrderMessage {
    private final String message;
    private final String title;

    public NoOrdersMessage(String title, String message) {
        // The superclass gets the same strings, but the getters here read this class's own fields.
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
    public boolean equals(Object other) {
        return this == other || ((other instanceof NoOrdersMessage) && Intrinsics.areEqual(getTitle(), ((NoOrdersMessage) other).getTitle()) && Intrinsics.areEqual(getMessage(), ((NoOrdersMessage) other).getMessage()));
    }

    @Override
    public int hashCode() {
        String title = getTitle();
        // Combines the hashes as title hash times 31 plus message hash, so it agrees with equals;
        // for example, hashes 2 and 5 give 67, and a null string counts as 0.
        int result = (title != null ? title.hashCode() : 0) * 31;
        String message = getMessage();
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NoOrders(title=" + getTitle() + ", message=" + getMessage() + ")";
    }
}

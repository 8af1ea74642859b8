/*
 * Holds an error flag and a non-null message as a value object with no getters, compared by both
 * fields.
 */
package com.norrarex.norrarex.retailer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorViewState {
    private final boolean isError;
    private final String message;

    public ErrorViewState(boolean isError, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.isError = isError;
        this.message = message;
    }

    /**
     * The no-error default is false with an empty message, which still passes the null check.
     */
    public ErrorViewState() {
        this(false, "");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorViewState)) {
            return false;
        }
        ErrorViewState other = (ErrorViewState) o;
        return isError == other.isError && Intrinsics.areEqual(message, other.message);
    }

    @Override
    public int hashCode() {
        // The seed is 1 or 0 from the flag, then it is multiplied by 31 and the message hash is
        // added.
        int result = isError ? 1 : 0;
        result = result * 31 + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ErrorViewState(isError=" + isError + ", message=" + message + ")";
    }
}

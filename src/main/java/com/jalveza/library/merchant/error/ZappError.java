/*
 * A serializable error value that pairs an error kind with an optional custom title, message and
 * argument list. The shorter constructors chain into the four-argument one and pass null for each
 * piece they leave out, and toString renders every field as one line of text.
 */
package com.jalveza.library.merchant.error;

import android.text.TextUtils;

import java.io.Serializable;

public class ZappError implements Serializable {

    private final String customTitle;
    private final String customMessage;
    private final String[] arguments;
    /**
     * Not final, unlike the other fields, because it has an initializer and is then assigned again
     * in the constructor body.
     */
    private ZappErrorType errorType = ZappErrorType.GENERIC_INTERNAL_ERROR;

    /**
     * Shortest form: the title, message and arguments all stay null.
     */
    public ZappError(ZappErrorType errorType) {
        this(errorType,
             null,
             null);
    }

    public ZappError(ZappErrorType errorType,
                     String customTitle,
                     String customMessage) {
        this(errorType,
             customTitle,
             customMessage,
             null);
    }

    public ZappError(ZappErrorType errorType,
                     String customTitle,
                     String customMessage,
                     String[] arguments) {
        // checks the field, which already holds the default type, not the parameter
        if (this.errorType == null) {
            throw new IllegalArgumentException("type == null");
        }
        this.errorType = errorType;
        this.customTitle = customTitle;
        this.customMessage = customMessage;
        this.arguments = arguments;
    }

    @Override
    public String toString() {
        // A null array prints as N/A; otherwise the elements are joined with commas and no spaces,
        // so {"a","b"} gives a,b.
        String argumentStr = arguments == null
                             ? "N/A"
                             : TextUtils.join(",",
                                              arguments);
        // A null title or message prints as the text null inside the quotes, because String.format
        // renders null that way.
        return String.format(
                "ZappError[type:%s, customTitle:'%s', customMessage:'%s', arguments:[%s]]",
                errorType.name(),
                customTitle,
                customMessage,
                argumentStr
        );
    }
}

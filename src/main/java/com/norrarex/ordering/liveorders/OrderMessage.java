/*
 * Base for the titled messages the presenter passes to LiveOrdersView.showMessage; subclasses such
 * as NoOrdersMessage supply the title and text through the abstract getters.
 */
package com.norrarex.ordering.liveorders;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class OrderMessage {
    private final String title;
    private final String message;

    private OrderMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    // Entry point for subclasses; the marker argument is not used.
    public OrderMessage(String title, String message, DefaultConstructorMarker marker) {
        this(title, message);
    }

    public abstract String getMessage();

    public abstract String getTitle();
}

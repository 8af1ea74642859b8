/*
 * Forwards each support request straight to the view it was built with, adapting TicketRequestView
 * to RequestView; the request itself is neither inspected nor changed.
 */
package com.norrarex.zendeskportal.adapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import zendesk.support.Request;

public final class RequestPresenterImpl implements TicketRequestView {
    private final RequestView view;

    public RequestPresenterImpl(@NotNull RequestView view) {
        Intrinsics.checkNotNullParameter(view, "view");

        this.view = view;
    }

    @Override
    public void showRequest(@NotNull Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
        view.renderRequest(request);
    }
}

/*
 * Forwards each tag straight to the view it was built with, keeping no state beyond that view; all
 * rendering happens in the view.
 */
package com.norrarex.zendeskportal.adapter;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import kotlin.jvm.internal.Intrinsics;

public final class TagPresenterImpl implements TagPresenter {
    private final TagView view;

    public TagPresenterImpl(TagView view) {
        Intrinsics.checkNotNullParameter(view, "view");

        this.view = view;
    }

    @Override
    public void presentTag(Tag tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        view.renderTag(tag);
    }
}

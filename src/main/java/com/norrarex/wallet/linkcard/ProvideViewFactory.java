package com.norrarex.wallet.linkcard;

import com.norrarex.wallet.linkcard.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<LinkCardView> {

    /**
     * Static entry point; the view goes through Preconditions.e first.
     */
    public static LinkCardView provideView(LinkCardModule instance, LinkCardFragment fragment) {
        LinkCardView view = instance.provideView(fragment);
        Preconditions.checkNotNull(view);
        return view;
    }

}

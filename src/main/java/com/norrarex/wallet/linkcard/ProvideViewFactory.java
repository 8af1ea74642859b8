/*
 * Wraps LinkCardModule.provideView for Dagger and checks that the returned fragment view is not
 * null.
 */
package com.norrarex.wallet.linkcard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideViewFactory implements Factory<LinkCardView> {

    public static LinkCardView provideView(LinkCardModule instance, LinkCardFragment fragment) {
        LinkCardView view = instance.provideView(fragment);
        Preconditions.checkNotNull(view);
        return view;
    }

}

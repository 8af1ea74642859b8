package com.norrarex.norrarex.linkcard2;

import dagger.MembersInjector;

public final class LinkCardFragment_MembersInjector implements MembersInjector<LinkCardFragment> {

    /**
     * Sets the field directly, so presenter must stay non-private.
     */
    public static void injectPresenter(LinkCardFragment linkCardFragment, LinkCardPresenter linkCardPresenter) {
        linkCardFragment.presenter = linkCardPresenter;
    }
}

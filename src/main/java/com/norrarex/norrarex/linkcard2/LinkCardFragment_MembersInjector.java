/*
 * Assigns the presenter field of a LinkCardFragment. injectMembers takes one instance from the
 * provider on each call and passes it to the static injectPresenter, which can also be called
 * directly with any presenter.
 */
package com.norrarex.norrarex.linkcard2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LinkCardFragment_MembersInjector implements MembersInjector<LinkCardFragment> {
    private final Provider<LinkCardPresenter> presenterProvider;

    public LinkCardFragment_MembersInjector(Provider<LinkCardPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LinkCardFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LinkCardFragment linkCardFragment, LinkCardPresenter linkCardPresenter) {
        linkCardFragment.presenter = linkCardPresenter;
    }
}

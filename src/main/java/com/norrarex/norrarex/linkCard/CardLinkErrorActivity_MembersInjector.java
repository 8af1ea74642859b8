/*
 * Fills a CardLinkErrorActivity's presenter and injector fields from two providers. The providers
 * are held from construction, through create or the constructor. injectMembers takes one value
 * from each and passes it to the static inject methods, which do the assignment.
 */
package com.norrarex.norrarex.linkCard;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Assigns the activity's injected fields directly, so presenter and injector must stay
 * non-private.
 */
public final class CardLinkErrorActivity_MembersInjector implements MembersInjector<CardLinkErrorActivity> {
    private final Provider<CardLinkErrorPresenter> presenterProvider;

    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    public CardLinkErrorActivity_MembersInjector(Provider<CardLinkErrorPresenter> presenterProvider,
            Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
        this.presenterProvider = presenterProvider;
        this.injectorProvider = injectorProvider;
    }

    public static MembersInjector<CardLinkErrorActivity> create(
            Provider<CardLinkErrorPresenter> presenterProvider,
            Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
        return new CardLinkErrorActivity_MembersInjector(presenterProvider, injectorProvider);
    }

    @Override
    public void injectMembers(CardLinkErrorActivity instance) {
        // Both providers are asked again on every injectMembers call. The presenter is set here
        // because onCreate calls showError on it right after injection.
        injectPresenter(instance, presenterProvider.get());
        injectInjector(instance, injectorProvider.get());
    }

    /**
     * There is no null check, so a null presenter is stored as is. The activity's getPresenter
     * would then throw the uninitialized-property exception.
     */
    public static void injectPresenter(CardLinkErrorActivity instance,
            CardLinkErrorPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectInjector(CardLinkErrorActivity instance,
            DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }
}

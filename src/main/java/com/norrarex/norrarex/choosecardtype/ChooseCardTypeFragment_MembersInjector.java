/*
 * Sets the fragment's public presenter field from a provider: injectMembers asks the provider for
 * an instance on each call and passes it to the static injectPresenter, which does the assignment.
 */
package com.norrarex.norrarex.choosecardtype;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseCardTypeFragment_MembersInjector implements MembersInjector<ChooseCardTypeFragment> {
  private final Provider<ChooseCardTypePresenter> presenterProvider;

  public ChooseCardTypeFragment_MembersInjector(Provider<ChooseCardTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChooseCardTypeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChooseCardTypeFragment fragment, ChooseCardTypePresenter presenter) {
    fragment.presenter = presenter;
  }
}

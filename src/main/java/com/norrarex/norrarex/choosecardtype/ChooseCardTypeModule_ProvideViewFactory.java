/*
 * Supplies ChooseCardTypeView on demand: get() takes the current fragment from its provider and
 * passes it with the module to the static provideView, which delegates to the module's method.
 */
package com.norrarex.norrarex.choosecardtype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChooseCardTypeModule_ProvideViewFactory implements Factory<ChooseCardTypeView> {
  private final ChooseCardTypeModule module;
  private final Provider<ChooseCardTypeFragment> fragmentProvider;

  public ChooseCardTypeModule_ProvideViewFactory(ChooseCardTypeModule module, Provider<ChooseCardTypeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChooseCardTypeView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static ChooseCardTypeView provideView(ChooseCardTypeModule module, ChooseCardTypeFragment fragment) {
    ChooseCardTypeView chooseCardTypeView = module.provideView(fragment);
    // Throws a NullPointerException if the module returns null, so the view is never handed out as
    // null.
    Preconditions.checkNotNull(chooseCardTypeView);
    return chooseCardTypeView;
  }
}

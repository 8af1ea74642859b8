package com.norrarex.norrarex.choosecardtype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseCardTypeModule_ProvideViewFactory implements Factory<ChooseCardTypeView> {
  /**
   * Builds the view through the module, passes the result to Preconditions.e, then returns it.
   */
  public static ChooseCardTypeView provideView(ChooseCardTypeModule module, ChooseCardTypeFragment fragment) {
    ChooseCardTypeView chooseCardTypeView = module.provideView(fragment);
    Preconditions.checkNotNull(chooseCardTypeView);
    return chooseCardTypeView;
  }
}

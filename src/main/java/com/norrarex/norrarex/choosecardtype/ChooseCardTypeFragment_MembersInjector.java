package com.norrarex.norrarex.choosecardtype;

import dagger.MembersInjector;

public final class ChooseCardTypeFragment_MembersInjector implements MembersInjector<ChooseCardTypeFragment> {
  /**
   * Sets the field directly; presenter stays null until this runs.
   */
  public static void injectPresenter(ChooseCardTypeFragment fragment, ChooseCardTypePresenter presenter) {
    fragment.presenter = presenter;
  }
}

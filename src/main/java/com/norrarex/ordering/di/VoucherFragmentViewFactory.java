package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment;
import com.norrarex.ordering.ui.MenuSelectorView;

import dagger.a.g_2;
import com.norrarex.ordering.di.Factory;

public final class VoucherFragmentViewFactory
  implements Factory<MenuSelectorView>
{
  /**
   * Returns the MenuSelectorBottomSheetFragment itself; no wrapper is made.
   */
  public static MenuSelectorView createFragmentView(VoucherViewModule paramVoucherViewModule, MenuSelectorBottomSheetFragment paramMenuSelectorBottomSheetFragment)
  {
    MenuSelectorView view = paramVoucherViewModule.provideVoucherFragmentView(paramMenuSelectorBottomSheetFragment);
    g_2.e(view);
    return view;
  }
}

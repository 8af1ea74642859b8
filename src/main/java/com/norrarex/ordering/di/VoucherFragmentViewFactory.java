/*
 * Static wrapper over VoucherViewModule.provideVoucherFragmentView: the
 * MenuSelectorBottomSheetFragment itself comes back as its MenuSelectorView, and a null result is
 * rejected with a NullPointerException before returning.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment;
import com.norrarex.ordering.ui.MenuSelectorView;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class VoucherFragmentViewFactory
  implements Factory<MenuSelectorView>
{
  public static MenuSelectorView createFragmentView(VoucherViewModule paramVoucherViewModule, MenuSelectorBottomSheetFragment paramMenuSelectorBottomSheetFragment)
  {
    MenuSelectorView view = paramVoucherViewModule.provideVoucherFragmentView(paramMenuSelectorBottomSheetFragment);
    Preconditions.checkNotNull(view);
    return view;
  }
}

package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment;
import com.norrarex.ordering.ui.MenuSelectorView;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.Module;
import dagger.Provides;
import kotlin.a0.d.k_2;

/**
 * Bindings for the menu selector bottom sheet. Both methods return objects that already exist.
 */
@Module
public final class VoucherViewModule
{
  @Provides
  public final OrderingActivityInterface provideActivityView(OrderingActivity paramOrderingActivity)
  {
    k_2.f(paramOrderingActivity, "activity");
    return paramOrderingActivity;
  }

  /**
   * The bottom sheet fragment itself serves as the MenuSelectorView.
   */
  @Provides
  public final MenuSelectorView provideVoucherFragmentView(MenuSelectorBottomSheetFragment paramMenuSelectorBottomSheetFragment)
  {
    k_2.f(paramMenuSelectorBottomSheetFragment, "fragment");
    return paramMenuSelectorBottomSheetFragment;
  }
}

/*
 * Serves the MenuSelectorBottomSheetFragment screen by handing out objects already in the graph
 * rather than building new ones: the OrderingActivity as OrderingActivityInterface and the bottom
 * sheet fragment as MenuSelectorView.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment;
import com.norrarex.ordering.ui.MenuSelectorView;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class VoucherViewModule
{
  @Provides
  public final OrderingActivityInterface provideActivityView(OrderingActivity paramOrderingActivity)
  {
    Intrinsics.checkNotNullParameter(paramOrderingActivity, "activity");
    return paramOrderingActivity;
  }

  @Provides
  public final MenuSelectorView provideVoucherFragmentView(MenuSelectorBottomSheetFragment paramMenuSelectorBottomSheetFragment)
  {
    Intrinsics.checkNotNullParameter(paramMenuSelectorBottomSheetFragment, "fragment");
    // The same fragment instance is returned, so MenuSelectorView calls reach it directly.
    return paramMenuSelectorBottomSheetFragment;
  }
}

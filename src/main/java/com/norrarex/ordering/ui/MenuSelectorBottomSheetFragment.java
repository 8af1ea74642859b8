/*
 * Bottom sheet that lists ordering menus in a vertical RecyclerView and passes selectedMenuIndex
 * to the adapter along with the list. The menus and the index come in through the constructor and
 * are kept only in final fields. The adapter gets the injected menuSelectorView as its callback.
 * onMenuSelected, implemented here too, sends the picked index to the activity interface's
 * showVoucherCount and closes the sheet. Views come from findViewCached, whose map is cleared in
 * onDestroyView.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.ordering.menu.MenuSelectorAdapter;
import com.norrarex.norrarex.fragments.BaseBottomSheetFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class MenuSelectorBottomSheetFragment extends BaseBottomSheetFragment implements MenuSelectorView {
  @Inject
  public MenuSelectorView menuSelectorView;
  @Inject
  public OrderingActivityInterface orderingActivityInterface;

  /**
   * Handed to MenuSelectorAdapter unchanged; bounds on selectedMenuIndex are the adapter's
   * concern.
   */
  private final List<OrderingMenu> menus;
  private final int selectedMenuIndex;
  private HashMap viewCache;

  public MenuSelectorBottomSheetFragment(List<OrderingMenu> menus, int selectedMenuIndex) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menus, "menus");
    this.menus = menus;
    this.selectedMenuIndex = selectedMenuIndex;
  }

  @Override
  public int getTheme() {
    return com.norrarex.norrarex.R.style.BottomSheetDialogTheme;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so both injected fields are set before any view work.
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_menu_selector_bottom_sheet, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    // getView already returns the inflated view inside onViewCreated, so this lookup finds the
    // RecyclerView.
    RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.fragment_menu_selector_bottom_sheet_menu_rv);
    // Tells RecyclerView that item changes do not resize the list itself, so it can skip a full
    // relayout.
    recyclerView.setHasFixedSize(true);
    Context context = recyclerView.getContext();
    // A vertical list, not reversed.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "this");
    recyclerView.setLayoutManager(linearLayoutManager);
    // The adapter gets the injected MenuSelectorView, not this fragment. Item clicks reach
    // whatever object that binding supplies.
    MenuSelectorView menuSelectorView = this.menuSelectorView;
    if (menuSelectorView != null) {
      recyclerView.setAdapter(new MenuSelectorAdapter(this.menus, menuSelectorView, this.selectedMenuIndex));
    } else {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuSelectorBottomSheetFragment");
      throw null;
    }
  }

  @Override // com.norrarex.ordering.ui.MenuSelectorView
  public void onMenuSelected(int index) {
    OrderingActivityInterface orderingActivityInterface = this.orderingActivityInterface;
    if (orderingActivityInterface != null) {
      orderingActivityInterface.showVoucherCount(index);
      dismiss();
      return;
    }
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderingActivityInterface");
    throw null;
  }

  @Override // com.norrarex.norrarex.fragments.BaseBottomSheetFragment
  public void clearViewCache() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  /**
   * Caches each id's view and returns null when there is no root view; a miss on an absent id is
   * retried on every call.
   */
  public View findViewCached(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    HashMap hashMap = this.viewCache;
    View view = (View) hashMap.get(Integer.valueOf(viewId));
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(viewId);
      hashMap.put(Integer.valueOf(viewId), view);
    }
    return view;
  }
}

/*
 * Lists ordering menus for selection. Each row is bound with its menu, the selection callback and
 * the single selected position, and the row decides from its own position whether to mark itself
 * selected.
 */
package com.norrarex.ordering.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuSelectorView;

import java.util.List;

public final class MenuSelectorAdapter extends RecyclerView.Adapter<MenuSelectorViewHolder> {

    private final List<OrderingMenu> menus;
    private final MenuSelectorView menuSelectorFragment;
    /**
     * Fixed when the adapter is built; every row compares its own position against it.
     */
    private final int selectedPosition;

    public MenuSelectorAdapter(final List<OrderingMenu> menus, final MenuSelectorView menuSelectorBottomSheetFragment, final int selectedPosition) {
        this.menus = menus;
        this.menuSelectorFragment = menuSelectorBottomSheetFragment;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(MenuSelectorViewHolder holder, final int position) {
        // Every row gets the same selectedPosition; with selectedPosition 1, only the row at
        // position 1 shows its chevron.
        holder.getPresenter().bindMenu(menus.get(position), menuSelectorFragment, selectedPosition);
    }

    @Override
    public MenuSelectorViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new MenuSelectorViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_menu_selector_item_view, parent, false));
    }
}

/*
 * Row holder for the menu item detail list that also acts as the OptionGroupView for its own
 * presenter. The presenter is created with the holder and kept for its lifetime. The adapter hands
 * that presenter each bound group, and showOptionGroup writes the group's name and a sub-header
 * describing its choice rule into the row's section header.
 */
package com.norrarex.ordering.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.ordering.R;
import com.norrarex.ordering.util.MenuOptionGroupKt;
import com.norrarex.norrarex.components.ListSectionHeader;

public final class MenuItemOptionViewHolder2 extends RecyclerView.ViewHolder implements OptionGroupView {
    /**
     * Created once with this holder and reused on every rebind of it.
     */
    private final OptionGroupView2 presenter = new OptionGroupPresenter(this);

    public MenuItemOptionViewHolder2(View view) {
        super(view);
    }

    private final void setSubHeader(String subHeader) {
        View view = this.itemView;
        ((ListSectionHeader) view.findViewById(R.id.menu_item_detail_view_list_section_header)).setSubHeader(subHeader);
    }

    public final OptionGroupView2 getPresenter() {
        return this.presenter;
    }

    @Override
    public void showOptionGroup(MenuItemOptionGroup menuItemOptionGroup) {
        View view = this.itemView;
        ((ListSectionHeader) view.findViewById(R.id.menu_item_detail_view_list_section_header)).setHeader(menuItemOptionGroup.getName());
        // The first rule that matches wins. The chosen string resource is formatted with the
        // group's min and/or max limit.
        if (MenuOptionGroupKt.allowsNoMinimum(menuItemOptionGroup)) {
            View itemView = this.itemView;
            String subHeader = itemView.getContext().getString(R.string.pick_up_to, new Object[]{Integer.valueOf(menuItemOptionGroup.getChoiceLimitMax())});
            setSubHeader(subHeader);
        } else if (MenuOptionGroupKt.allowsSelectionInBetween(menuItemOptionGroup)) {
            View itemView = this.itemView;
            // The min limit is passed as a String and the max as an Integer, so the resource's
            // placeholders must accept those types.
            String subHeader = itemView.getContext().getString(R.string.pick_up_between, new Object[]{String.valueOf(menuItemOptionGroup.getChoiceLimitMin()), Integer.valueOf(menuItemOptionGroup.getChoiceLimitMax())});
            setSubHeader(subHeader);
        } else if (MenuOptionGroupKt.allowsAtLeastOneNoMax(menuItemOptionGroup)) {
            View itemView = this.itemView;
            String subHeader = itemView.getContext().getString(R.string.pick_more, new Object[]{Integer.valueOf(menuItemOptionGroup.getChoiceLimitMin())});
            setSubHeader(subHeader);
        } else if (MenuOptionGroupKt.allowsExactly(menuItemOptionGroup) || MenuOptionGroupKt.allowsExactlyOne(menuItemOptionGroup)) {
            View itemView = this.itemView;
            String subHeader = itemView.getContext().getString(R.string.pick, new Object[]{Integer.valueOf(menuItemOptionGroup.getChoiceLimitMin())});
            setSubHeader(subHeader);
        } else {
            View itemView = this.itemView;
            ((ListSectionHeader) itemView.findViewById(R.id.menu_item_detail_view_list_section_header)).hideSubHeader();
        }
    }
}

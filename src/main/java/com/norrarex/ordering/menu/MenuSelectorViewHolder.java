/*
 * Draws one selector row inside a StandardRow and reports taps. The presenter built from this
 * holder sets the title, marks the row as selected with a chevron, and attaches a click listener.
 */
package com.norrarex.ordering.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuSelectorView;
import com.norrarex.norrarex.components.StandardRow;

public final class MenuSelectorViewHolder extends RecyclerView.ViewHolder implements MenuSelectorRowView {

    private final MenuSelectorItemView presenter = new MenuSelectorPresenter(this);

    public MenuSelectorViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindFragmentClick(final MenuSelectorView menuSelectorBottomSheetFragment) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The adapter position is read when the tap happens, so the callback gets the
                // row's current position.
                menuSelectorBottomSheetFragment.onMenuSelected(getAdapterPosition());
            }
        });
    }

    public MenuSelectorItemView getPresenter() {
        return presenter;
    }

    @Override
    public void setSelectedState(int selectedPosition) {
        StandardRow standardRow = itemView.findViewById(R.id.fragment_menu_selector_item_view_standard_row);
        // Compared with the holder's position during binding. Only the matching row shows the
        // chevron; every other row hides it, so a reused row drops a chevron left from an earlier
        // bind.
        if (selectedPosition == getAdapterPosition()) {
            standardRow.showChevron();
        } else {
            standardRow.hideChevron();
        }
    }

    @Override
    public void showTitle(String title) {
        ((StandardRow) itemView.findViewById(R.id.fragment_menu_selector_item_view_standard_row)).setBody(title);
    }
}

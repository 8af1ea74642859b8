/*
 * Lists the options of one MenuItemOptionGroup, one MenuItemOptionViewHolder per option. Every
 * bind hands the holder's OptionItemView presenter the same group, currency, listeners, order
 * service, selected indices and six lists. As a result, all rows of the group work on one set of
 * selection state owned by whoever built the adapter. The lists are stored by reference, so a
 * change made through one row is seen by the other rows and by the caller. The last row hides its
 * divider.
 */
package com.norrarex.ordering.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.OptionSelectionListener;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.components.ListControl;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OptionsAdapter extends RecyclerView.Adapter<MenuItemOptionViewHolder> {
    private final MenuItemOptionGroup optionGroup;
    /**
     * The six lists are held as given and passed to every row's presenter on each bind; this
     * adapter never reads or modifies their contents itself.
     */
    private final ArrayList<MenuItemOption> userSingleItemSelected;
    private final ArrayList<RadioButton> singleRadioButtonSelected;
    private final ArrayList<MenuItemOption> userLimitedItemsSelected;
    private final ArrayList<AppCompatTextView> limitedSectionTextViews;
    private final ArrayList<MenuItemOption> userAddOnsSelected;
    private final ArrayList<AppCompatTextView> addOnSectionTextViews;
    private final OptionSelectionListener menuItemFragmentInterface;
    private final OrderingActivityInterface orderingActivityInterface;
    private final String currency;
    private final OrderService optionService;
    /**
     * Not null-checked in the constructor, so it may be null; it is passed on to each presenter
     * exactly as received.
     */
    private List<Integer> selectedIndices;

    public OptionsAdapter(@NotNull MenuItemOptionGroup optionGroup, @NotNull String currency, @NotNull OrderingActivityInterface orderingActivityInterface, @NotNull OptionSelectionListener menuItemFragmentInterface, @NotNull ArrayList<MenuItemOption> userSingleItemSelected, @NotNull ArrayList<RadioButton> singleRadioButtonSelected, @NotNull ArrayList<MenuItemOption> userLimitedItemsSelected, @NotNull ArrayList<AppCompatTextView> limitedSectionTextViews, @NotNull ArrayList<MenuItemOption> userAddOnsSelected, @NotNull ArrayList<AppCompatTextView> addOnSectionTextViews, @NotNull OrderService optionService, List<Integer> selectedIndices) {
        Intrinsics.checkNotNullParameter(optionGroup, "optionGroup");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(orderingActivityInterface, "orderingActivityInterface");
        Intrinsics.checkNotNullParameter(menuItemFragmentInterface, "menuItemFragmentInterface");
        Intrinsics.checkNotNullParameter(userSingleItemSelected, "userSingleItemSelected");
        Intrinsics.checkNotNullParameter(singleRadioButtonSelected, "singleRadioButtonSelected");
        Intrinsics.checkNotNullParameter(userLimitedItemsSelected, "userLimitedItemsSelected");
        Intrinsics.checkNotNullParameter(limitedSectionTextViews, "limitedSectionTextViews");
        Intrinsics.checkNotNullParameter(userAddOnsSelected, "userAddOnsSelected");
        Intrinsics.checkNotNullParameter(addOnSectionTextViews, "addOnSectionTextViews");
        Intrinsics.checkNotNullParameter(optionService, "optionService");
        this.optionGroup = optionGroup;
        this.currency = currency;
        this.orderingActivityInterface = orderingActivityInterface;
        this.menuItemFragmentInterface = menuItemFragmentInterface;
        this.userSingleItemSelected = userSingleItemSelected;
        this.singleRadioButtonSelected = singleRadioButtonSelected;
        this.userLimitedItemsSelected = userLimitedItemsSelected;
        this.limitedSectionTextViews = limitedSectionTextViews;
        this.userAddOnsSelected = userAddOnsSelected;
        this.addOnSectionTextViews = addOnSectionTextViews;
        this.optionService = optionService;
        this.selectedIndices = selectedIndices;
    }

    @Override
    public int getItemCount() {
        // Read from the group on every call; an empty options list yields no rows, so
        // onBindViewHolder is never called.
        return this.optionGroup.getOptions().size();
    }

    @Override
    public void onBindViewHolder(@NotNull MenuItemOptionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only the last position hides the divider, judged by the list size at bind time; e.g.
        // with 3 options only position 2 hides it.
        if (position == this.optionGroup.getOptions().size() - 1) {
            ((ListControl)holder.itemView.findViewById(R.id.item_detail_options_list_control)).hideDivider();
        }

        OptionItemView presenter = holder.getPresenter();
        MenuItemOptionGroup optionGroup = this.optionGroup;
        // get(position) relies on position staying below the options size that getItemCount
        // reported.
        presenter.bindOption(optionGroup, (MenuItemOption)optionGroup.getOptions().get(position), this.currency, this.userSingleItemSelected, this.singleRadioButtonSelected, this.userLimitedItemsSelected, this.limitedSectionTextViews, this.userAddOnsSelected, this.addOnSectionTextViews, this.orderingActivityInterface, this.menuItemFragmentInterface, this.optionService, this.selectedIndices);
    }

    @NotNull
    @Override
    public MenuItemOptionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false so the parent supplies layout params while RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_menu_item_detail_options_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater\n         \u2026ions_view, parent, false)");
        return new MenuItemOptionViewHolder(view);
    }
}

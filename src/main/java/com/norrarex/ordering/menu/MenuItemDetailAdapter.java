/*
 * Builds the menu item detail screen as a RecyclerView with one row per option group, or a single
 * row when the item has none. The first row carries the item's image, name, description and price.
 * The last row carries the quantity stepper and the allergen-info entry. Every row with a group
 * gets a section header and a nested list of options fed by OptionsAdapter. The quantity lives in
 * this adapter; the stepper listeners change it through the static accessors and then report the
 * new value to the OptionSelectionListener.
 */
package com.norrarex.ordering.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.OptionSelectionListener;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.components.AtomDivider;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.components.ListSectionHeader;
import com.norrarex.norrarex.components.StandardRow;
import com.norrarex.norrarex.components.StepperCard;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.PriceFormatter;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.DoubleUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MenuItemDetailAdapter extends RecyclerView.Adapter<MenuItemOptionViewHolder2> {
    private final AnalyticsStringService analyticsStringService;
    private final String currency;
    /**
     * Current count shown by the stepper. It starts from the constructor value and afterwards
     * changes only through setQuantity, which the stepper listeners call.
     */
    private int quantity;
    /**
     * Passed unchanged to every OptionsAdapter this adapter creates.
     */
    private List<Integer> selectedIndexes;
    private final OrderService orderService;
    private final OrderingActivityInterface orderingActivity;
    private final AnalyticsTracker analytics;
    private final OptionSelectionListener menuItemFragment;
    private final double price;
    private final List<MenuItemOptionGroup> optionGroups;
    private final MenuItem menuItem;
    /**
     * Header text view last bound for each option group. It is filled in onBindViewHolder and read
     * by updateHeaderIcon, and its keys follow MenuItemOptionGroup equality.
     */
    private final HashMap<MenuItemOptionGroup, AppCompatTextView> sectionHeaders;
    /**
     * One pool shared by every nested option list, so option row views can be reused across the
     * lists of different groups.
     */
    private final RecyclerView.RecycledViewPool viewPool;

    public MenuItemDetailAdapter(List<MenuItemOptionGroup> menuItemOptionGroups, MenuItem menuItem, double price, String currency, OrderingActivityInterface orderingActivityInterface, OptionSelectionListener menuItemFragmentInterface, OrderService optionService, AnalyticsTracker analytics, AnalyticsStringService analyticsStringService, int quantity, List<Integer> selectedIndexes) {
        this.optionGroups = menuItemOptionGroups;
        this.menuItem = menuItem;
        this.price = price;
        this.currency = currency;
        this.orderingActivity = orderingActivityInterface;
        this.menuItemFragment = menuItemFragmentInterface;
        this.orderService = optionService;
        this.analytics = analytics;
        this.analyticsStringService = analyticsStringService;
        this.quantity = quantity;
        this.selectedIndexes = selectedIndexes;
        this.viewPool = new RecyclerView.RecycledViewPool();
        this.sectionHeaders = new HashMap<>();
    }

    /**
     * Binds the stepper to the current quantity and attaches new minus and plus listeners on each
     * bind. The listeners hold this adapter rather than a copy of the count, so quantity changes
     * survive the row being rebound.
     */
    private final void bindStepperCard(View view) {
        StepperCard stepperCard = (StepperCard) view.findViewById(R.id.menu_item_detail_view_stepper_card);
        stepperCard.setQuantityText(String.valueOf(this.quantity));
        // The card itself is passed as the view. View.findViewById matches a view's own id, so
        // bindStepperButton finds this same card.
        bindStepperButton(stepperCard);
        stepperCard.updateControlsForState(this.quantity);
        stepperCard.setMinusIconOnClickListener(new StepperMinusListener(stepperCard, this));
        stepperCard.setPlusIconOnClickListener(new StepperPlusListener(stepperCard, this));
    }

    private final void showAllergenContainer(View view) {
        ViewExtensionsKt.show(view.findViewById(R.id.menu_item_allergen_container));
    }

    private final void showStepperCard(View view) {
        ViewExtensionsKt.show(view.findViewById(R.id.menu_item_detail_view_stepper_card));
    }

    // A reused row that has no stepper hides it with its divider and the allergen row.
    private final void hideStepperSection(View view) {
        ViewExtensionsKt.gone(view.findViewById(R.id.menu_item_detail_view_stepper_card_top_atom_divider));
        ViewExtensionsKt.gone(view.findViewById(R.id.menu_item_detail_view_stepper_card));
        ViewExtensionsKt.gone(view.findViewById(R.id.menu_item_allergen_container));
    }

    /**
     * These static accessors let the listener classes in this package read and change the private
     * fields.
     */
    public static final AnalyticsTracker getAnalytics(MenuItemDetailAdapter adapter) {
        return adapter.analytics;
    }

    public static final AnalyticsStringService getAnalyticsStringService(MenuItemDetailAdapter adapter) {
        return adapter.analyticsStringService;
    }

    public static final int getQuantity(MenuItemDetailAdapter adapter) {
        return adapter.quantity;
    }

    public static final OptionSelectionListener getMenuItemFragment(MenuItemDetailAdapter adapter) {
        return adapter.menuItemFragment;
    }

    public static final OrderingActivityInterface getOrderingActivity(MenuItemDetailAdapter adapter) {
        return adapter.orderingActivity;
    }

    public static final void setQuantity(MenuItemDetailAdapter adapter, int quantity) {
        adapter.quantity = quantity;
    }

    /**
     * Shows and binds the stepper. The divider above it is shown for rows that have an option
     * group and gone for the single row used when there are no groups.
     */
    private final void bindStepperSection(View view, boolean showDivider) {
        bindStepperCard(view);
        showStepperCard(view);
        AtomDivider atomDivider = (AtomDivider) view.findViewById(R.id.menu_item_detail_view_stepper_card_top_atom_divider);
        if (showDivider) {
            ViewExtensionsKt.show(atomDivider);
        } else {
            ViewExtensionsKt.gone(atomDivider);
        }
    }

    /**
     * Gives the row's nested list the option group at this position, plus the adapter's currency,
     * listeners, order service and selected indexes.
     */
    private final void setupOptionList(View view, int position) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.menu_item_detail_view_rv);
        // setHasFixedSize tells RecyclerView that adapter content changes will not alter the
        // list's own size, so it can skip relayout.
        recyclerView.setHasFixedSize(true);
        Context context = recyclerView.getContext();
        // A vertical list, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        MenuItemOptionGroup menuItemOptionGroup = this.optionGroups.get(position);
        String currency = this.currency;
        OrderingActivityInterface orderingActivityInterface = this.orderingActivity;
        OptionSelectionListener optionSelectionListener = this.menuItemFragment;
        // New, empty selection and view lists are built on every bind, so each OptionsAdapter
        // starts with nothing in them; selectedIndexes is the only shared selection input.
        ArrayList<MenuItemOption> userSingleItemSelected = new ArrayList<>();
        ArrayList<RadioButton> singleRadioButtonSelected = new ArrayList<>();
        ArrayList<MenuItemOption> userLimitedItemsSelected = new ArrayList<>();
        ArrayList<AppCompatTextView> limitedSectionTextViews = new ArrayList<>();
        ArrayList<MenuItemOption> userAddOnsSelected = new ArrayList<>();
        ArrayList<AppCompatTextView> addOnSectionTextViews = new ArrayList<>();
        recyclerView.setAdapter(new OptionsAdapter(menuItemOptionGroup, currency, orderingActivityInterface, optionSelectionListener, userSingleItemSelected, singleRadioButtonSelected, userLimitedItemsSelected, limitedSectionTextViews, userAddOnsSelected, addOnSectionTextViews, this.orderService, this.selectedIndexes));
        // Every nested list draws from the same shared view cache.
        recyclerView.setRecycledViewPool(this.viewPool);
    }

    /**
     * Wires the allergen-info row inside the allergen container to AllergenInfoClickListener,
     * which reports the click and opens the allergen info.
     */
    private final void bindAllergenInfo(View view) {
        ((StandardRow) ((LinearLayout) view.findViewById(R.id.menu_item_allergen_container)).findViewById(R.id.menu_item_allergen_info)).setOnRowClickListener(new AllergenInfoClickListener(this));
    }

    /**
     * Every row inflates the same layout as the details row, so rows after the first clear its
     * header, body and price to keep a recycled view from showing stale item text.
     */
    private final void resetListItem(View view) {
        ListItem listItem = (ListItem) view.findViewById(R.id.menu_item_detail_view_list_item);
        listItem.hideHeader();
        listItem.hideBody();
        listItem.hideBodyTwo();
    }

    /**
     * Hides the base price when isZero reports it as zero, or when any of the item's option groups
     * has the price modifier "OVERRIDES"; otherwise it shows the price formatted with the
     * adapter's currency. Example: 4.5 with one OVERRIDES group is hidden, while 4.5 with no such
     * group is shown formatted.
     */
    private final void bindPriceText(MenuItem menuItem, View view) {
        boolean hidePrice;
        if (DoubleUtilsKt.isZero(this.price)) {
            hidePrice = true;
        } else {
            hidePrice = false;
        }
        // A group whose price overrides the item's price hides the base price
        for (MenuItemOptionGroup menuItemOptionGroup : menuItem.getOptionGroups()) {
            // The loop reads menuItem.getOptionGroups(), not the adapter's optionGroups list, and
            // a single match is enough to hide the price.
            if (Objects.equals(menuItemOptionGroup.getPriceModifier(), "OVERRIDES")) {
                hidePrice = true;
            }
        }
        if (hidePrice) {
            ((ListItem) view.findViewById(R.id.menu_item_detail_view_list_item)).hideBodyTwo();
        } else {
            ((ListItem) view.findViewById(R.id.menu_item_detail_view_list_item)).setBodyTwoText(PriceFormatter.formatAmount$default(this.currency, this.price, null, false, 12, null));
        }
    }

    /**
     * Fills the details part of the first row, or of the single row: image, then name, then
     * description, then price.
     */
    private final void bindItemDetails(View view) {
        boolean isImageMissing;
        boolean hasDescription = true;
        // An image URL that is null or empty hides the image view; any other URL shows the view
        // and loads the image into it.
        if (this.menuItem.getImageUrl() == null || this.menuItem.getImageUrl().length() == 0) {
            isImageMissing = true;
        } else {
            isImageMissing = false;
        }
        if (!isImageMissing) {
            ViewExtensionsKt.show(view.findViewById(R.id.menu_item_detail_view_imageview));
            ImageExtensionsKt.loadImage(view.findViewById(R.id.menu_item_detail_view_imageview), this.menuItem.getImageUrl(), null, null, false, false);
        } else {
            ViewExtensionsKt.gone(view.findViewById(R.id.menu_item_detail_view_imageview));
        }
        // The name is written only when it is non-empty; with an empty name the header text is not
        // touched here.
        if (this.menuItem.getName().length() > 0) {
            ((ListItem) view.findViewById(R.id.menu_item_detail_view_list_item)).setHeaderText(this.menuItem.getName());
        }
        // An empty description hides the body view instead of showing blank text.
        if (this.menuItem.getDescription().length() <= 0) {
            hasDescription = false;
        }
        if (hasDescription) {
            ((ListItem) view.findViewById(R.id.menu_item_detail_view_list_item)).setBodyText(this.menuItem.getDescription());
            ((ListItem) view.findViewById(R.id.menu_item_detail_view_list_item)).showBodyView();
        } else {
            ((ListItem) view.findViewById(R.id.menu_item_detail_view_list_item)).hideBody();
        }
        bindPriceText(this.menuItem, view);
    }

    /**
     * The bottom button is shown and given StepperBottomButtonListener only when the listener
     * reports the current options as valid; otherwise this method does not touch the button.
     */
    private final void bindStepperButton(View view) {
        if (this.menuItemFragment.isOptionValid()) {
            StepperCard stepperCard = (StepperCard) view.findViewById(R.id.menu_item_detail_view_stepper_card);
            stepperCard.showBottomButton();
            stepperCard.setBottomButtonOnClickListener(new StepperBottomButtonListener(this));
        }
    }

    /**
     * Sets the drawable and colour on the header recorded for the given group. A group whose row
     * has not been bound yet has no entry and nothing changes. HashMap keys are unique under
     * equals, so at most one entry matches.
     */
    public final void updateHeaderIcon(MenuItemOptionGroup menuItemOptionGroup, Drawable drawable, int colour) {
        Iterator<Map.Entry<MenuItemOptionGroup, AppCompatTextView>> iterator = this.sectionHeaders.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<MenuItemOptionGroup, AppCompatTextView> entry = iterator.next();
            if (Objects.equals((MenuItemOptionGroup) entry.getKey(), menuItemOptionGroup)) {
                TextViewUtilsKt.setTitleColourAndImage(entry.getValue(), drawable, colour);
            }
        }
    }

    @Override
    public int getItemCount() {
        // There is always at least one row: with no option groups, a single row still shows the
        // item details and the stepper. Example: 3 groups give 3 rows, and 0 groups give 1.
        return !this.optionGroups.isEmpty() ? this.optionGroups.size() : 1;
    }

    @Override
    public void onBindViewHolder(MenuItemOptionViewHolder2 menuItemOptionViewHolder, int position) {
        View view = menuItemOptionViewHolder.itemView;
        if (!this.optionGroups.isEmpty()) {
            MenuItemOptionGroup menuItemOptionGroup = this.optionGroups.get(position);
            int lastPosition = getItemCount() - 1;
            // Row roles by position: position 0 shows the item details, the last position shows
            // the stepper and allergen row, and middle rows show neither. With one group, position
            // 0 is also the last and gets the details plus the stepper. Example with 3 groups: row
            // 0 shows details, row 1 is plain, row 2 shows the stepper and allergens.
            if (position == 0) {
                bindItemDetails(view);
                if (lastPosition == 0) {
                    bindStepperSection(view, true);
                } else {
                    // The stepper is hidden explicitly because a recycled holder may have been the
                    // last row before.
                    hideStepperSection(view);
                }
            } else if (position == lastPosition) {
                bindStepperSection(view, true);
                bindAllergenInfo(view);
                showAllergenContainer(view);
                resetListItem(view);
                // The image belongs only to the first row, so a reused view hides it here.
                ViewExtensionsKt.gone(view.findViewById(R.id.menu_item_detail_view_imageview));
            } else {
                resetListItem(view);
                ViewExtensionsKt.gone(view.findViewById(R.id.menu_item_detail_view_imageview));
                hideStepperSection(view);
            }
            menuItemOptionViewHolder.getPresenter().setOptionGroup(menuItemOptionGroup);
            // Records this row's header text view for its group, overwriting any earlier entry for
            // an equal group, so updateHeaderIcon reaches the header bound most recently.
            this.sectionHeaders.put(menuItemOptionGroup, ((ListSectionHeader) view.findViewById(R.id.menu_item_detail_view_list_section_header)).getHeaderText());
            setupOptionList(view, position);
            // Returning here keeps the no-group path below from running.
            return;
        }
        // Without option groups a single row shows the item details and the stepper
        bindItemDetails(view);
        ((ListSectionHeader) view.findViewById(R.id.menu_item_detail_view_list_section_header)).hideDivider();
        bindStepperSection(view, false);
        // The listener is told the options are cancelled each time this single row is bound.
        this.menuItemFragment.onOptionsCancelled();
    }

    @Override
    public MenuItemOptionViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates this same layout, which is why binding shows or hides parts by
        // position.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_menu_item_detail_view, parent, false);
        return new MenuItemOptionViewHolder2(view);
    }
}

/*
 * Drives the screen where a shopper picks options for one menu item, then adds it to the basket or
 * edits an existing basket entry. loadMenuItem puts the option groups in order, with
 * price-overriding groups first, and seeds an empty selection for each one. updateOptionGroup then
 * records the selections as they change, and updatePrice turns them into a unit price: the
 * override groups replace the base price, and the add-on groups add to it. On submit or add,
 * required groups are checked unless a fixed price was set. The result becomes a SelectedMenuItem,
 * which is written both to the screen's basket and to BasketStorage.
 */
package com.norrarex.ordering.options;

import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.MenuPrice;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.feed.basket.BasketStorage;
import com.norrarex.norrarex.pricing.OptionPricing;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.context.DoubleUtilsKt;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemOptionsPresenter extends BasePresenter implements MenuItemOptionsView {

    private final MenuItemOptionsScreen view;

    private final KeyValueStore sharedPreferenceService;

    private final OptionPricing priceInteractor;

    private final BasketStorage basketDatabaseService;

    private final AnalyticsTracker analytics;

    private final AnalyticsStringService analyticsStringPropertyService;

    private final AnalyticsStrings analyticsStringValueService;
    /**
     * editingBasket and addingToBasket are set only by the mark methods and are read only by
     * getAnalyticsEventName. Together they choose the analytics event name.
     */
    private boolean editingBasket;
    private boolean addingToBasket;
    /**
     * When true, proceedIfOptionsValid skips the required-group check. Nothing in this class sets
     * it back to false.
     */
    private boolean priceFixed;
    /**
     * Unit price of the last non-zero calculation, or the fixed price given to
     * setPriceAndQuantity. The basket item takes this value when it is built.
     */
    private double price;
    private int quantity;

    private String menuTitle;

    private String menuSubtitle;

    private MenuItem menuItem;

    /**
     * Keyed by option group, in the order of optionGroups, so override groups come first. The
     * value is the current selection, and an empty list means nothing is selected yet or the
     * minimum was not met.
     */
    private final LinkedHashMap<MenuItemOptionGroup, List<MenuItemOption>> userOptionGroupsOrdered;

    private final ArrayList<MenuItemOptionGroup> optionGroups;

    public MenuItemOptionsPresenter(MenuItemOptionsScreen view, Observable<LifecycleEvent> lifecycle, OptionPricing priceInteractor, KeyValueStore sharedPreferenceService, BasketStorage basketDatabaseService, AnalyticsTracker analytics, AnalyticsStringService analyticsStringPropertyService, AnalyticsStrings analyticsStringValueService) {
        this.view = view;
        this.priceInteractor = priceInteractor;
        this.sharedPreferenceService = sharedPreferenceService;
        this.basketDatabaseService = basketDatabaseService;
        this.analytics = analytics;
        this.analyticsStringPropertyService = analyticsStringPropertyService;
        this.analyticsStringValueService = analyticsStringValueService;
        this.userOptionGroupsOrdered = new LinkedHashMap<>();
        this.optionGroups = new ArrayList<>();
        // Quantity starts at 1, so the item can be built even if neither updatePrice nor
        // setPriceAndQuantity has been called.
        this.quantity = 1;
    }

    @Override
    public void loadOptionGroups() {
        analytics.trackScreen(analyticsStringPropertyService.getOptionGroupsScreenName());
        getView().showOptionGroups(optionGroups, analytics, analyticsStringPropertyService);
    }

    @Override
    public void loadMenuItem(MenuItem menuItem) {
        // loadMenuItem must run before updateOptionGroup and before submitting, because
        // updateOptionGroup only replaces the values of groups it finds here by id.
        sortOptionGroups(optionGroups, menuItem);
        for (MenuItemOptionGroup menuItemOptionGroup : optionGroups) {
            userOptionGroupsOrdered.put(menuItemOptionGroup, CollectionsKt.emptyList());
        }
        this.menuItem = menuItem;
    }

    /**
     * Uses two passes so that each bucket keeps the item's own group order. For example, groups
     * A(ADDS), B(OVERRIDES), C(ADDS) end up as B, A, C.
     */
    private void sortOptionGroups(ArrayList<MenuItemOptionGroup> optionGroups, MenuItem menuItem) {
        // groups that override the price come first, then all the others
        for (MenuItemOptionGroup menuItemOptionGroup : menuItem.getOptionGroups()) {
            if (Intrinsics.areEqual(menuItemOptionGroup.getPriceModifier(), "OVERRIDES")) {
                optionGroups.add(menuItemOptionGroup);
            }
        }
        for (MenuItemOptionGroup menuItemOptionGroup : menuItem.getOptionGroups()) {
            if (!Intrinsics.areEqual(menuItemOptionGroup.getPriceModifier(), "OVERRIDES")) {
                optionGroups.add(menuItemOptionGroup);
            }
        }
    }

    @Override
    public void updatePrice(OrderService orderServiceSelected, double basePrice, int quantity) {
        // A zero result shows an error and leaves the stored price and quantity as they were.
        // Otherwise both are stored and the total is shown. For example, a unit price of 4.50 with
        // quantity 2 shows 9.0.
        double currentMenuItemPrice = calculatePrice(orderServiceSelected, basePrice, userOptionGroupsOrdered);
        if (DoubleUtilsKt.isZero(currentMenuItemPrice)) {
            getView().showZeroPriceError();
        } else {
            this.quantity = quantity;
            this.price = currentMenuItemPrice;
            getView().showTotalPrice(quantity * price);
        }
    }

    /**
     * Override groups are applied before add-on groups, so add-ons add to the overridden price
     * rather than to the base price. If several override groups have selections, the last one in
     * map order sets the price. For example, base 4.00 with an override selection priced 6.00 and
     * an add-on priced 1.50 gives 7.50.
     */
    private double calculatePrice(OrderService orderService, double price, Map<MenuItemOptionGroup, ? extends List<MenuItemOption>> userOptionGroups) {
        List<MenuItemOption> userItemsSelectedWithNewPrice;
        // fixed price
        for (Map.Entry<MenuItemOptionGroup, ? extends List<MenuItemOption>> response : userOptionGroups.entrySet()) {
            String priceModifier = response.getKey().getPriceModifier();
            // The hashCode test comes before equals, so equals only runs on a matching hash. A
            // group whose selection is empty turns into null here and is skipped.
            if (priceModifier.hashCode() == 2036624903 && priceModifier.equals("OVERRIDES") && (userItemsSelectedWithNewPrice = response.getValue().isEmpty() ? null : response.getValue()) != null) {
                price = priceInteractor.calculateOptionsPrice(response.getKey(), orderService, userItemsSelectedWithNewPrice);
                // A zero override price only tells the screen. The calculation goes on, and the
                // add-ons are still summed onto the zero.
                handleZeroPrice(price);
            }
        }
        //add on
        for (Map.Entry<MenuItemOptionGroup, ? extends List<MenuItemOption>> response : userOptionGroups.entrySet()) {
            List<MenuItemOption> userItemsSelectedAddMore;
            String priceModifier = response.getKey().getPriceModifier();
            if (priceModifier.hashCode() == 2003954 && priceModifier.equals("ADDS") && (userItemsSelectedAddMore = response.getValue().isEmpty() ? null : response.getValue()) != null) {
                double priceAdditionalItems = priceInteractor.calculateOptionsPrice(response.getKey(), orderService, userItemsSelectedAddMore);
                showMissingPrices(userItemsSelectedAddMore, orderService);
                price += priceAdditionalItems;
            }
        }
        // The total is rounded to two decimals only at the end, so the intermediate sums keep
        // their full precision.
        return DoubleUtilsKt.roundToTwoDecimals(price);
    }

    // collects the options that have no price for the selected order service
    private void showMissingPrices(List<MenuItemOption> userItemsSelectedAddMore, OrderService orderService) {
        ArrayList<String> missingOptionsName = new ArrayList<>();
        for (MenuItemOption userItemSelectedMore : userItemsSelectedAddMore) {
            for (MenuPrice menuPrice : userItemSelectedMore.getPrices()) {
                // A name is added once for each price entry that matches the service and has a
                // null price. The service is compared by reference.
                if (menuPrice.getService() == orderService && menuPrice.getPrice() == null) {
                    missingOptionsName.add(userItemSelectedMore.getName());
                }
            }
        }
        if (!missingOptionsName.isEmpty()) {
            // The limit is -1, so every name is listed with no truncation, for example "Cheese,
            // Bacon".
            getView().showMissingOptions(CollectionsKt.joinToString(missingOptionsName, ", ", "", "", -1, "...", null));
        }
    }

    private void handleZeroPrice(double price) {
        if (DoubleUtilsKt.isZero(price)) {
            getView().showEmptyPrice();
        }
    }

    /**
     * Passes false, so a new basket item is created rather than an existing one updated.
     */
    @Override
    public void onAddToBasket(String currencyCode, long orderId, MenuType menuType) {
        analytics.trackAddToBasket(analyticsStringPropertyService.getAddToBasketEvent());
        proceedIfOptionsValid(currencyCode, orderId, false, menuType);
    }

    /**
     * Groups that allow the same item more than once store one key per option, made of the group
     * name followed by the option name. Other groups store a single key named after the group.
     */
    @Override
    public void setMenuItem(MenuItem menuItem) {
        // clear the stored selections for the option groups of this menu item
        for (MenuItemOptionGroup menuItemOptionGroup : menuItem.getOptionGroups()) {
            if (menuItemOptionGroup.getAllowMultipleSameItem()) {
                storeOptionsInSharedPreferences(menuItemOptionGroup);
            } else {
                sharedPreferenceService.remove(menuItemOptionGroup.getName());
            }
        }
    }

    @Override
    public void markAddingToBasket() {
        addingToBasket = true;
    }

    @Override
    public void markEditingBasket() {
        editingBasket = true;
    }

    /**
     * If there are enough selections, they replace the value of the entry whose group id matches.
     * setValue does not change the map's structure, so calling it during iteration is allowed.
     * Below the minimum, the group's entry is reset to an empty list. For example, with a minimum
     * of 2, a single choice clears the group.
     */
    @Override
    public void updateOptionGroup(MenuItemOptionGroup menuItemOptionGroup, ArrayList<MenuItemOption> userItemsSelected, int allowMultipleChoiceMinimum) {
        if (userItemsSelected.size() >= allowMultipleChoiceMinimum) {
            for (Map.Entry<MenuItemOptionGroup, List<MenuItemOption>> userOptionGroup : userOptionGroupsOrdered.entrySet()) {
                if (userOptionGroup.getKey().getId() == menuItemOptionGroup.getId()) {
                    userOptionGroup.setValue(userItemsSelected);
                }
            }
        } else {
            userOptionGroupsOrdered.put(menuItemOptionGroup, CollectionsKt.emptyList());
        }
    }

    @Override
    public void setPriceAndQuantity(double price, int quantity) {
        // Setting priceFixed means later submits bypass the required-group check, and this fixed
        // price is used as it is.
        this.priceFixed = true;
        this.quantity = quantity;
        this.price = price;
        getView().showTotalPrice(quantity * this.price);
    }

    @Override
    public void setMenuTitle(String menuTitle, String menuSubtitle) {
        this.menuTitle = menuTitle;
        this.menuSubtitle = menuSubtitle;
    }

    /**
     * Passes true, so the existing basket item is updated. The analytics event is logged only when
     * getAnalyticsEventName gives a name.
     */
    @Override
    public void onSubmitOptions(String currencyCode, long orderId, MenuType menuType) {
        trackMenuTitle(getAnalyticsEventName());
        proceedIfOptionsValid(currencyCode, orderId, true, menuType);
    }

    private void proceedIfOptionsValid(String currencyCode, long orderId, boolean editingBasket, MenuType menuType) {
        boolean hasError = false;
        if (!priceFixed) {
            // Every group is visited even after an error, so the screen marks each group as
            // satisfied or not. setFirstMissingGroup runs once for each failing group.
            for (Map.Entry<MenuItemOptionGroup, List<MenuItemOption>> menuItemOptionGroupListEntry : userOptionGroupsOrdered.entrySet()) {
                if (menuItemOptionGroupListEntry.getValue().isEmpty() && menuItemOptionGroupListEntry.getKey().getChoiceLimitMin() > 0) {
                    getView().showGroupWithoutOptions(menuItemOptionGroupListEntry);
                    getView().setFirstMissingGroup(firstUnsatisfiedGroupIndex());
                    hasError = true;
                } else {
                    getView().showGroupWithOptions(menuItemOptionGroupListEntry);
                }
            }
            if (!hasError) {
                addToBasket(currencyCode, orderId, editingBasket, menuType);
            }
        } else {
            addToBasket(currencyCode, orderId, editingBasket, menuType);
        }
    }

    private void storeOptionsInSharedPreferences(MenuItemOptionGroup allowedMultipleOptionsGroup) {
        for (MenuItemOption multipleOption : allowedMultipleOptionsGroup.getOptions()) {
            sharedPreferenceService.remove(allowedMultipleOptionsGroup.getName() + multipleOption.getName());
        }
    }

    /**
     * Returns the position, in map order, of the first entry with an empty selection, whether or
     * not that group is required. For example, with entries [filled, empty, empty] it returns 1.
     * If every entry has a selection, it returns 0.
     */
    private int firstUnsatisfiedGroupIndex() {
        int index = 0;
        for (Iterator iterator = userOptionGroupsOrdered.values().iterator(); iterator.hasNext(); index++) {
            if (((List) iterator.next()).isEmpty()) {
                return index;
            }
        }
        return 0;
    }

    private void addToBasket(String currencyCode, long orderId, boolean editingBasket, MenuType menuType) {
        // The progress indicator is hidden before the item is built and stored.
        getView().hideOrderProgress();
        SelectedMenuItem selectedMenuItem = buildSelectedMenuItem(userOptionGroupsOrdered);
        if (editingBasket) {
            updateBasketItem(selectedMenuItem);
        } else {
            addItemToBasket(selectedMenuItem, currencyCode, orderId, menuType);
        }
    }

    private String getAnalyticsEventName() {
        String eventName = null;
        // If neither flag is set, the name is null and trackMenuTitle logs nothing.
        if (addingToBasket && !editingBasket) {
            eventName = analyticsStringValueService.getAddToBasketValue();
        } else if (!addingToBasket && editingBasket) {
            eventName = analyticsStringValueService.getEditBasketValue();
        } else if (addingToBasket && editingBasket) {
            eventName = analyticsStringValueService.getAddAndEditBasketValue();
        }
        return eventName;
    }

    private SelectedMenuItem buildSelectedMenuItem(LinkedHashMap<MenuItemOptionGroup, List<MenuItemOption>> userOptionGroups) {
        // Uses the stored price and quantity, not a fresh calculation, so these reflect the last
        // updatePrice or setPriceAndQuantity call.
        return new SelectedMenuItem(menuItem.getId(), collectOptionIds(userOptionGroups), price, quantity);
    }

    /**
     * Ids are flattened in map order, so the options of override groups come before the others.
     */
    private ArrayList<Integer> collectOptionIds(LinkedHashMap<MenuItemOptionGroup, List<MenuItemOption>> userOptionGroups) {
        ArrayList<Integer> optionIds = new ArrayList<>();
        for (Map.Entry<MenuItemOptionGroup, List<MenuItemOption>> userOptionGroup : userOptionGroups.entrySet()) {
            for (MenuItemOption menuItemOption : userOptionGroup.getValue()) {
                optionIds.add(menuItemOption.getId());
            }
        }
        return optionIds;
    }

    private void addItemToBasket(SelectedMenuItem selectedMenuItem, String currencyCode, long orderId, MenuType menuType) {
        getView().addBasketItem(selectedMenuItem);
        // The basket is read from the screen after addBasketItem, so the save sees the screen's
        // basket as it stands after that call.
        basketDatabaseService.saveBasket(getView().getBasket(), currencyCode, orderId, menuType);
    }

    private void trackMenuTitle(String eventName) {
        if (eventName == null) {
            return;
        }
        analytics.logMenuChange(menuSubtitle, menuTitle, eventName);
    }

    private void updateBasketItem(SelectedMenuItem selectedMenuItem) {
        getView().updateBasketItem(selectedMenuItem);
        // Only the single item is saved here, not the whole basket as on the add path.
        basketDatabaseService.saveMenuItem(selectedMenuItem);
    }

    public MenuItemOptionsScreen getView() {
        return view;
    }
}

/*
 * Turns one MenuItem into display calls on a MenuItemDetailView. showMenuItem computes the final
 * price for the given order service once, then shows name, description, price, image, tag label,
 * stock state and tag icon, and registers an add-to-basket callback. Tag text, icon and color come
 * from the TagStyleProvider, and only the first tag in the list is ever used.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.Tag;
import com.norrarex.ordering.TagStyleProvider;
import com.norrarex.ordering.ui.MenuItemListener;
import com.norrarex.ordering.util.MenuPricingKt;
import com.norrarex.norrarex.utils.context.DoubleUtilsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class MenuItemPresenter implements MenuItemView {

    private final MenuItemDetailView view;

    private final TagStyleProvider itemTagProvider;

    public MenuItemPresenter(final MenuItemDetailView view, TagStyleProvider itemTagProvider) {
        this.view = view;
        this.itemTagProvider = itemTagProvider;
    }

    private final void addItemToBasket(final MenuItem menuItem, final String currency, final double price, final MenuItemListener menuFragment) {
        // The callback is handed to the view to run later. The stock flag is read when the
        // callback runs, so an item that is out of stock at that moment is not added.
        view.runWhenInStock(new Function0<Unit>() {
            public final Unit invoke() {
                if (menuItem.getInStock()) {
                    menuFragment.onItemAdded(menuItem, currency, price);
                    return Unit.INSTANCE;
                }
                return null;
            }
        });
    }

    private final void showDescriptionOrHide(String description) {
        // An empty description hides the field rather than showing a blank one; the description
        // must be non-null.
        if (description.length() > 0) {
            this.view.showDescription(description);
        } else {
            this.view.hideDescription();
        }
    }

    private final void showImageUrl(String imageUrl) {
        this.view.showImage(imageUrl);
    }

    private final void showItemName(String name) {
        this.view.setName(name);
    }

    private final void showItemPrice(String currency, double price) {
        // A zero price shows the free label. For example, 0.0 calls showFreePrice, while 3.5 calls
        // showPriceLabel with the currency as its first argument and 3.5 as its second.
        if (DoubleUtilsKt.isZero(price)) {
            this.view.showFreePrice();
        } else {
            this.view.showPriceLabel(currency, price);
        }
    }

    private final void showTagLabel(List<Tag> tags) {
        if (tags.isEmpty()) {
            this.view.showNoTags();
        } else {
            // Only the first tag is used. If the provider returns no label for it, no tags are
            // shown, even when later tags would have labels.
            Tag tag = (Tag) CollectionsKt.first(tags);
            TagStyleProvider tagProvider = this.itemTagProvider;
            String tagText = tagProvider.tagLabel(tag);
            if (tagText != null) {
                this.view.showTagLabel(tagText, tagProvider.tagColor());
                this.view.showTagVisible();
            } else {
                this.view.showNoTags();

            }
        }
    }

    private final void showTagCount(List<Tag> tags) {
        if (tags.isEmpty()) {
            this.view.hideTagCount();
        } else {
            Tag tag = (Tag) CollectionsKt.first(tags);
            int tagInt;
            TagStyleProvider tagProvider = this.itemTagProvider;
            Integer tagIcon = tagProvider.tagIcon(tag);
            // A null icon hides the count, just as an empty tag list does.
            if (tagIcon != null) {
                tagInt = tagIcon.intValue();
                this.view.showTagCount(tagInt, tagProvider.tagColor());
                this.view.showTagCountVisible();
            } else {
                this.view.hideTagCount();
            }
        }

    }

    private final void showStockState(boolean isInStock) {
        this.view.showStock(isInStock);
    }

    @Override
    public void showMenuItem(MenuItem menuItem, String currency, MenuItemListener menuFragment, OrderService optionService) {
        // The same computed price is both shown and passed to the add callback, so the added item
        // carries the displayed price.
        double price = MenuPricingKt.calculateFinalPrice(menuItem, optionService);
        showItemName(menuItem.getName());
        showDescriptionOrHide(menuItem.getDescription());
        showItemPrice(currency, price);
        showImageUrl(menuItem.getImageUrl());
        showTagLabel(menuItem.getTags());
        showStockState(menuItem.getInStock());
        addItemToBasket(menuItem, currency, price, menuFragment);
        showTagCount(menuItem.getTags());
    }
}

/*
 * Builds the outer menu list, where each entry of a category-to-items map becomes one
 * CategoryViewHolder row. Binding pairs a category with its item list by index and lets the
 * holder's presenter set up the header and first-section rows. It then gives the row's nested
 * RecyclerView a new MenuItemsAdapter holding the items sorted by display order. Currency, order
 * service, listener and config pass through unchanged to every nested adapter, and all nested
 * lists share one recycled view pool.
 */
package com.norrarex.ordering.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuCategory;
import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuItemListener;
import com.norrarex.norrarex.location.AppConfigService;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MenuCategoriesAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    /**
     * One pool is shared by every nested items list, so item rows scrolled away in one category
     * can be reused by another category instead of being inflated again.
     */
    private final RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Its size is the row count, and bind reads its keys and values by the same index, so
     * categories appear in the map's iteration order.
     */
    private final HashMap<MenuCategory, List<MenuItem>> itemsPerCategory;
    private final String currency;
    private final OrderService optionService;
    private final boolean showMinimumAge;
    private final MenuItemListener menuFragmentInterface;
    private final AppConfigService appConfigService;

    public MenuCategoriesAdapter(@NotNull HashMap<MenuCategory, List<MenuItem>> itemsPerCategory, @NotNull String currency, @NotNull OrderService optionService, boolean showMinimumAge, @NotNull MenuItemListener menuFragmentInterface, @NotNull AppConfigService appConfigService) {
        Intrinsics.checkNotNullParameter(itemsPerCategory, "itemsPerCategory");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(optionService, "optionService");
        Intrinsics.checkNotNullParameter(menuFragmentInterface, "menuFragmentInterface");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        this.itemsPerCategory = itemsPerCategory;
        this.currency = currency;
        this.optionService = optionService;
        this.showMinimumAge = showMinimumAge;
        this.menuFragmentInterface = menuFragmentInterface;
        this.appConfigService = appConfigService;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public int getItemCount() {
        return this.itemsPerCategory.size();
    }

    @Override
    public void onBindViewHolder(@NotNull CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // keySet and values of the same unmodified HashMap iterate in the same order, so one index
        // refers to the same entry in both lists; e.g. keys [Drinks, Mains] and values [d, m] give
        // position 1 the pair Mains and m.
        Set<MenuCategory> categories = this.itemsPerCategory.keySet();
        Intrinsics.checkNotNullExpressionValue(categories, "itemsPerCategory.keys");
        List<MenuCategory> categoriesList = CollectionsKt.toList(categories);
        Collection<List<MenuItem>> itemLists = this.itemsPerCategory.values();
        Intrinsics.checkNotNullExpressionValue(itemLists, "itemsPerCategory.values");
        // Both lists are rebuilt from the map on every bind, so each bind costs time linear in the
        // number of categories.
        List<MenuItem> itemsList = CollectionsKt.toList(itemLists).get(position);
        Intrinsics.checkNotNullExpressionValue(itemsList, "itemsPerCategory.values.toList()[position]");
        // sortedWith returns a new list and leaves the map's list untouched; the sort is stable,
        // so items with equal display order keep their original relative order.
        List<MenuItem> sortedItems = CollectionsKt.sortedWith(itemsList, new DisplayOrderComparator<MenuItem>());
        CategoryView presenter = holder.getPresenter();
        MenuCategory category = categoriesList.get(position);
        Intrinsics.checkNotNullExpressionValue(category, "categoriesList[position]");
        presenter.showCategory(category, position, showMinimumAge, menuFragmentInterface);
        RecyclerView itemsRecyclerView = (RecyclerView) holder.itemView.findViewById(R.id.categories_items_rv);
        itemsRecyclerView.setHasFixedSize(true);
        // A fresh layout manager and adapter are set on each bind, replacing whatever item list a
        // reused holder showed before.
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(itemsRecyclerView.getContext()));
        itemsRecyclerView.setAdapter(new MenuItemsAdapter(sortedItems, currency, this.menuFragmentInterface, this.optionService, this.appConfigService));
        itemsRecyclerView.setRecycledViewPool(this.recycledViewPool);
    }

    @NotNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_categories_item_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater\n         \u2026item_view, parent, false)");
        return new CategoryViewHolder(view);
    }

    /**
     * Orders MenuItems by getDisplayOrder through compareValues, which ranks null below any
     * non-null value. The type parameter is cast unchecked to MenuItem, so comparing any other
     * type throws ClassCastException.
     */
    public static final class DisplayOrderComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T a, T b) {
            return ComparisonsKt.compareValues(((MenuItem) a).getDisplayOrder(), ((MenuItem) b).getDisplayOrder());
        }
    }
}

/*
 * Shows a list of outlets in a RecyclerView, either as plain store rows or as ordering rows for
 * one menu type. showStores records the full list both as the shown list and as a saved original.
 * filterById narrows the shown list to outlets with one ID, starting again from the saved original
 * whenever one exists. Whether a menu type was given decides the row kind for the whole list.
 * Store rows report a chosen outlet back through this adapter, which forwards it to the fragment
 * interface set by showStores.
 */
package com.norrarex.norrarex.outlet.selector;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.storeFinder.outlets.OutletOrderingViewHolder;
import com.norrarex.norrarex.storeFinder.outlets.StoreListViewHolder;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragmentInterface;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OutletSelectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OutletSelectionListener {

    private final boolean selectable;

    private FindStoreFragmentInterface findStoreFragmentInterface;

    /**
     * stores is what the rows show; originalStores keeps the last list given to showStores so
     * filtering can be undone.
     */
    private final ArrayList<Outlet> stores = new ArrayList();
    private final ArrayList<Outlet> originalStores = new ArrayList();

    private MenuType menuType;
    /**
     * -1 matches no position until setSelectedPosition sets one; it is read only when ordering
     * rows bind.
     */
    private int selectedPosition = -1;

    public OutletSelectorAdapter(boolean selectable) {
        this.selectable = selectable;
    }

    private void clearStores() {
        this.stores.clear();
        this.originalStores.clear();
    }

    private void restoreOriginalStores() {
        if (!this.originalStores.isEmpty()) {
            setStores(this.originalStores);
        }
    }

    @Override
    public void onOutletSelected(@NotNull Outlet outlet) {
        this.findStoreFragmentInterface.onOutletSelected(outlet);
    }

    @Override
    public int getItemCount() {
        return this.stores.size();
    }

    /**
     * Returns the same type for every position: 1 for store rows when no menu type is set, 2 for
     * ordering rows otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        return this.menuType == null ? 1 : 2;
    }

    /**
     * Example: originals with IDs 3 and 5, filtered by 5, show only the outlet with ID 5. A later
     * filter by 3 restores both first and shows the one with ID 3. No match leaves an empty list,
     * and outlets with equal IDs are all kept.
     */
    public final void filterById(long id) {
        restoreOriginalStores();
        List<Outlet> destination = new ArrayList<>();
        for (Outlet element : this.stores) {
            if (element.getId() == id) {
                destination.add(element);
            }
        }
        setStores(destination);
    }

    /**
     * Copies the given elements into stores, so the caller's list is not held; originalStores is
     * left unchanged.
     */
    public void setStores(@NotNull List<Outlet> outlets) {
        this.stores.clear();
        this.stores.addAll(outlets);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        MenuType menuType;
        // The casts rely on onCreateViewHolder having built the holder for the same type.
        if (getItemViewType(position) == 1) {
            ((StoreListViewHolder) holder).getPresenter().bindRetailerOutlet(this.stores.get(position), this.selectable, position, this);
        } else {
            menuType = this.menuType;
            if (menuType != null) {
                ((OutletOrderingViewHolder) holder).getPresenter().bindOrderingOutlet(this.stores.get(position), position, this.selectedPosition, menuType, this.findStoreFragmentInterface);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any type other than 1 gets the ordering layout.
        if (viewType != 1) {
            View view = ViewGroupExtensionsKt.inflate(parent, R.layout.outlet_selector_ordering_item_view);
            viewHolder = new OutletOrderingViewHolder(view);
        } else {
            View view = ViewGroupExtensionsKt.inflate(parent, R.layout.view_item_store_list);
            viewHolder = new StoreListViewHolder(view);
        }
        return viewHolder;
    }

    public final void showStores(@NotNull List<Outlet> outlets, @Nullable MenuType menuType, @NotNull FindStoreFragmentInterface findStoreFragmentInterface) {
        // Clearing first leaves stores empty, so the new outlets always become the saved originals
        // as well as the shown list.
        clearStores();
        if (this.stores.isEmpty()) {
            this.originalStores.addAll(outlets);
        }
        this.stores.addAll(outlets);
        this.menuType = menuType;
        notifyDataSetChanged();
        this.findStoreFragmentInterface = findStoreFragmentInterface;
    }

    /**
     * Stores the index without redrawing; it takes effect when ordering rows are next bound.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}

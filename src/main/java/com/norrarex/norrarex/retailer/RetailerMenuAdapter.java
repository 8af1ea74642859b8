/*
 * Backs a RecyclerView of retailer switcher rows built from a list of ViewTypeItem objects.
 * getItemViewType returns each item's view-type code. onCreateViewHolder maps that code back to a
 * RetailerSwitcherType and builds a store or add-favourite holder. onBindViewHolder clears the
 * holder's binder and lets the item bind itself, and as the PositionListener the adapter removes a
 * row in onPositionChanged.
 */
package com.norrarex.norrarex.retailer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.norrarex.norrarex.retailer.ui.AddPlaceViewHolder;
import com.norrarex.norrarex.retailer.ui.StoreViewHolder;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class RetailerMenuAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends RetailerSwitcherView, ? extends RetailerSpaceListener>> implements PositionListener {
    private final RetailerSpaceListener parentView;
    /**
     * Replaced as a whole by setItems and onPositionChanged rather than edited in place.
     */
    private List<? extends ViewTypeItem> items;

    public RetailerMenuAdapter(@NotNull RetailerSpaceListener parentView) {
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        this.parentView = parentView;
        this.items = new ArrayList();
    }

    public final List<? extends ViewTypeItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((ViewTypeItem)items.get(position)).getViewType().getCode();
    }

    // Rebuilds the list without the item at the given position.
    @Override
    public void onPositionChanged(int position) {
        List list;
        // Position 0 keeps the tail from index 1, so [A,B,C] becomes [B,C]; this branch is taken
        // even for a two-item list, where 0 is also size minus 2.
        if (position == 0) {
            List itemBefore = items;
            list = itemBefore.subList(1, itemBefore.size());
        } else if (position == items.size() - 2) {
            // For the second-last row, the first size minus 2 items are kept and the last item is
            // appended, so [A,B,C,D] at 2 gives [A,B,D].
            List itemBefore = items;
            List itemAfter = items;
            list = CollectionsKt.plus(itemBefore.subList(0, itemBefore.size() - 2), CollectionsKt.last(itemAfter));
        } else {
            // Any other position joins the parts before and after it, so [A,B,C,D] at 1 gives
            // [A]+[C,D]; at the last index the after part is empty.
            List itemBefore = items;
            List itemAtPos = items;
            List itemAfter = items;
            list = CollectionsKt.plus(itemBefore.subList(0, position), itemAfter.subList(position + 1, itemAtPos.size()));
        }

        items = list;

        // Announces the removal, then rebinds from the position onward so the rows that moved up
        // are refreshed.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(@NotNull ListenerViewHolder<? extends RetailerSwitcherView, ? extends RetailerSpaceListener> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Clears first, so a recycled holder loses the previous item's content before the new item
        // binds.
        holder.getBinder().clear();

        items.get(position).bindView(holder.getBinder());

    }


    @Override
    public @NotNull ListenerViewHolder<RetailerSwitcherView, RetailerSpaceListener> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Scans every switcher type for the one whose code matches viewType; a code with no match
        // throws NoSuchElementException.
        RetailerSwitcherType[] types = RetailerSwitcherType.values();
        int count = types.length;

        for (int index = 0; index < count; ++index) {
            RetailerSwitcherType type = types[index];

            ListenerViewHolder vh;
            if (type.getCode() == viewType) {
                switch (type) {
                    case STORE:
                        // Only the store holder also receives this adapter, the PositionListener
                        // whose onPositionChanged removes rows.
                        vh = new StoreViewHolder(parent, parentView, this);
                        break;
                    case ADD_FAVOURITE_STORE:
                        vh = new AddPlaceViewHolder(parent, parentView);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return vh;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    public final void setItems(@NotNull List<? extends ViewTypeItem> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        // Swaps the reference only and makes no notify call, so the caller must refresh the view.
        this.items = items;
    }
}

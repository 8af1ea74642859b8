/*
 * Shows challenge groups in a RecyclerView, one RetailerChallengeViewHolder per group. setGroups
 * wraps each ChallengeGroup in a ChallengeGroupBindable and keeps them in input order. Binding
 * hands the holder's ChallengeGroupBinder to the bindable, which pushes its own data into it.
 * Every row has the same view type, and the listener and compact flag from construction go to each
 * holder.
 */
package com.norrarex.norrarex.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.norrarex.viewholders.ChallengeBindable;
import com.norrarex.norrarex.viewholders.ChallengeGroupBindable;
import com.norrarex.norrarex.viewholders.ChallengeGroupBinder;
import com.norrarex.norrarex.viewholders.ChallengeListener;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import com.norrarex.norrarex.viewholders.RetailerChallengeViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeGroupsAdapter extends RecyclerView.Adapter {

    private ChallengeListener listener;
    private final boolean compact;
    /**
     * Cleared and refilled by setGroups; position i holds the wrapper for the i-th group of the
     * last list given.
     */
    private ArrayList<ChallengeBindable> groups = new ArrayList();

    public ChallengeGroupsAdapter(@NotNull ChallengeListener challengeListener, boolean compact) {
        Intrinsics.checkNotNullParameter(challengeListener, "listener");
        this.listener = challengeListener;
        this.compact = compact;
    }

    public void setGroups(@NotNull List<ChallengeGroup> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.groups.clear();
        for (ChallengeGroup challengeGroup : list) {
            this.groups.add(new ChallengeGroupBindable(challengeGroup));
        }
        // Full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    // forwards the raw adapter callback to the typed overload
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RetailerChallengeViewHolder
        // instances.
        onBindViewHolder((ListenerViewHolder<ChallengeGroupBinder, ? extends ChallengeListener>) viewHolder, position);
    }

    @NotNull
    @Override
    public ListenerViewHolder<ChallengeGroupBinder, ChallengeListener> onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // viewType is ignored, so every row gets the same holder kind.
        return new RetailerChallengeViewHolder(viewGroup, listener, compact);
    }

    public void onBindViewHolder(@NotNull ListenerViewHolder<ChallengeGroupBinder, ? extends ChallengeListener> listenerViewHolder, int position) {
        Intrinsics.checkNotNullParameter(listenerViewHolder, "viewHolder");
        ChallengeBindable challengeBindable = this.groups.get(position);
        ChallengeGroupBinder verticalChallengeGroupBinder = listenerViewHolder.getBinder();
        // The bindable, not the adapter, decides what the binder displays.
        challengeBindable.bindTo(verticalChallengeGroupBinder);
    }
}

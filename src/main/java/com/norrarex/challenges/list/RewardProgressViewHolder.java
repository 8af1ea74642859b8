/*
 * Progress row: ProgressBinder computes a percentage, and this holder pushes it into the
 * ProgressionTree in its layout.
 */
package com.norrarex.challenges.list;

import android.view.ViewGroup;

import com.norrarex.challenges.R;
import com.norrarex.norrarex.components.ProgressionTree;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class RewardProgressViewHolder extends ListenerViewHolder<SeasonRewardBinder, RewardListener> implements ProgressViewHolderView {

    private final RewardListener listener;
    private final SeasonRewardBinder binder;

    public RewardProgressViewHolder(ViewGroup parent, RewardListener listener) {
        super(R.layout.view_item_reward_progress, parent, listener);
        this.listener = listener;
        // One binder per holder, reused each time the row is bound.
        binder = new ProgressBinder(this);
    }

    @Override
    public SeasonRewardBinder getBinder() {
        return binder;
    }

    /**
     * Looks the ProgressionTree up by id on every call.
     */
    @Override
    public void setProgressPercent(int percent) {
        ((ProgressionTree) itemView.findViewById(R.id.view_item_reward_progress_spacer)).setProgress(percent);
    }
}

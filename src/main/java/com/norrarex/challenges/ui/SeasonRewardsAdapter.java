/*
 * Shows a season's rewards in a vertical RecyclerView. setRewards sorts the rewards by points,
 * turns them into display items through RewardItemMapper and refreshes the whole list, then asks
 * the listener to scroll to a chosen position. Each item's SeasonRewardType picks one of three
 * view holders, and every holder gets the same listener.
 */
package com.norrarex.challenges.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.challenges.list.RewardClaimedViewHolder;
import com.norrarex.challenges.list.RewardItemMapper;
import com.norrarex.challenges.list.RewardListener;
import com.norrarex.challenges.list.RewardProgressViewHolder;
import com.norrarex.challenges.list.RewardUnclaimedViewHolder;
import com.norrarex.challenges.list.SeasonRewardBinder;
import com.norrarex.challenges.list.SeasonRewardItem;
import com.norrarex.challenges.list.SeasonRewardType;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class SeasonRewardsAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends SeasonRewardBinder, ? extends RewardListener>> {

    private RewardListener listener;
    private ArrayList<SeasonRewardItem> items;

    public SeasonRewardsAdapter(RewardListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the item's SeasonRewardType, and onCreateViewHolder maps
        // it back with values()[viewType], so both sides stay in step as long as they use the same
        // enum.
        return items.get(position).getType().ordinal();
    }

    public void attachTo(RecyclerView recyclerView) {
        // Fixed size tells RecyclerView that its own size does not change with the adapter's
        // contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this);
    }

    @Override
    public void onBindViewHolder(ListenerViewHolder<? extends SeasonRewardBinder, ? extends RewardListener> listenerViewHolder, int position) {
        items.get(position).bind(listenerViewHolder.getBinder());
    }

    @Override
    public ListenerViewHolder<SeasonRewardBinder, RewardListener> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ListenerViewHolder viewHolder;
        switch (SeasonRewardType.values()[viewType]) {
            case SEASON_REWARD_PROGRESS:
                viewHolder = new RewardProgressViewHolder(viewGroup, listener);
                break;
            case SEASON_REWARD_UNCLAIMED:
                viewHolder = new RewardUnclaimedViewHolder(viewGroup, listener);
                break;
            case SEASON_REWARD_CLAIMED:
                viewHolder = new RewardClaimedViewHolder(viewGroup, listener);
                break;
            default:
                // A type with no branch above fails here instead of returning no holder.
                throw new NoWhenBranchMatchedException();
        }
        return viewHolder;
    }

    public void setRewards(List<SeasonReward> list, int totalPoints, int selectedPosition) {
        RewardItemMapper rewardItemMapper = new RewardItemMapper();
        // sortedWith returns a new ascending list: rewards at 300, 100 and 200 points are mapped
        // in the order 100, 200, 300. The mapper also receives totalPoints to build the items.
        items = rewardItemMapper.buildRewardItems(kotlin.collections.CollectionsKt.sortedWith(list, new RewardPointsComparator<>()), totalPoints);
        notifyDataSetChanged();
        // The scroll request goes out only after notifyDataSetChanged, so the target position
        // refers to the new items.
        listener.onRewardSwiped(selectedPosition);
    }

    public static final class RewardPointsComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T first, T second) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((SeasonReward) first).getPoints(), ((SeasonReward) second).getPoints());
        }
    }
}

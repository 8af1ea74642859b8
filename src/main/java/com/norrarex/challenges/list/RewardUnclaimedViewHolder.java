/*
 * Renders an unclaimed season reward as a large card and hands out a RewardBinder created with
 * this holder through getBinder. Each view method touches one part of the card: title,
 * points-to-unlock description, lock or gift image, button label, button tap, card tap, or hiding
 * the description or the button. Taps go to the RewardListener, the card tap with the SeasonReward
 * and the button tap with a reward id string.
 */
package com.norrarex.challenges.list;

import android.view.View;
import android.view.ViewGroup;

import com.norrarex.challenges.R;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import com.norrarex.norrarex.components.ListLargeCard;

import kotlin.Unit;

public final class RewardUnclaimedViewHolder
        extends ListenerViewHolder<SeasonRewardBinder, RewardListener>
        implements RewardViewHolderView {

    private final SeasonRewardBinder binder;
    private final RewardListener listener;

    public RewardUnclaimedViewHolder(ViewGroup parent, RewardListener listener) {
        super(R.layout.view_item_reward_unclaimed, parent, listener);
        this.listener = listener;
        // The binder field is typed by the SeasonRewardBinder interface; the holder passes itself
        // as the view the binder drives.
        this.binder = new RewardBinder(this);
    }

    @Override
    public void showClaimedId(final String rewardId) {
        ((ListLargeCard) itemView.findViewById(R.id.view_item_reward_unclaimed_card)).setButtonClickListener(() -> {
            listener.onErrorAction(rewardId);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void hideProgress() {
        ((ListLargeCard) itemView.findViewById(R.id.view_item_reward_unclaimed_card)).setButtonText(itemView.getContext().getString(R.string.challenges_claim_reward));
    }

    @Override
    public void showProgressBar() {
        ((ListLargeCard) itemView.findViewById(R.id.view_item_reward_unclaimed_card)).setImageResource(R.drawable.ic_reward_lock);
    }

    @Override
    public void setRewardName(String rewardName) {
        ((ListLargeCard) itemView.findViewById(R.id.view_item_reward_unclaimed_card)).setTitle(rewardName);
    }

    @Override
    public void setProgress(int rewardPoints, int totalPoints) {
        ((ListLargeCard) itemView.findViewById(R.id.view_item_reward_unclaimed_card)).setDescription(itemView.getContext().getString(R.string.challenges_cell_points_unlock, rewardPoints - totalPoints));
    }

    @Override
    public void hideClaimed() {
        ((ListLargeCard) itemView.findViewById(R.id.view_item_reward_unclaimed_card)).setImageResource(R.drawable.ic_reward_gift);
    }

    @Override
    public SeasonRewardBinder getBinder() {
        return this.binder;
    }

    @Override
    public void showClaimButton() {
        ((ListLargeCard) itemView.findViewById(R.id.view_item_reward_unclaimed_card)).hideDescription();
    }

    @Override
    public void showProgress() {
        ((ListLargeCard) itemView.findViewById(R.id.view_item_reward_unclaimed_card)).hideButton();
    }

    @Override
    public void showReward(final SeasonReward reward) {
        ((ListLargeCard) itemView.findViewById(R.id.view_item_reward_unclaimed_card)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onSeasonRewardClicked(reward);
            }
        });
    }
}

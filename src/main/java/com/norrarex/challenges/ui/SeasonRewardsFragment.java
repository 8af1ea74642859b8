/*
 * Lists a season's rewards and acts as the view for SeasonRewardsPresenter. onViewCreated reads
 * the Season argument, attaches the adapter to the list and passes the season to the presenter,
 * which then calls back through the show and hide methods. User actions arrive through
 * RewardListener from the adapter's view holders and are sent on to the presenter or open other
 * activities. The season is kept in a field because claiming and showing rewards need it, and both
 * do nothing while it is null.
 */
package com.norrarex.challenges.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.challenges.R;
import com.norrarex.challenges.list.RewardListener;
import com.norrarex.challenges.season.SeasonRewardsPresenter;
import com.norrarex.challenges.season.SeasonRewardsView;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class SeasonRewardsFragment extends BaseLifecycleFragment implements RewardListener, SeasonRewardsView {
    public static final Factory Companion = new Factory();

    /**
     * Filled by the inject call in onCreate; every presenter call here happens after that.
     */
    @Inject
    public SeasonRewardsPresenter presenter;
    private HashMap viewCache;
    /**
     * Created with the fragment, with this as its listener, so it outlives view recreation and is
     * reattached to each new RecyclerView in onViewCreated.
     */
    private final SeasonRewardsAdapter rewardsAdapter = new SeasonRewardsAdapter(this);
    private Season season;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        View findViewById = root.findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_season_rewards, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is disposed on every stop, and only onViewCreated calls onSeasonLoaded
        // again.
        presenter.dispose();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Season loadedSeason;
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            loadedSeason = (Season) arguments.getParcelable("Season");
        } else {
            loadedSeason = null;
        }
        this.season = loadedSeason;
        // Without a season the list is never attached and the presenter gets nothing to load, so
        // the screen stays in its layout defaults.
        if (loadedSeason != null) {
            SeasonRewardsAdapter seasonRewardsAdapter = this.rewardsAdapter;
            RecyclerView season_rewards_rv = (RecyclerView) _$_findCachedViewById(R.id.season_rewards_rv);
            seasonRewardsAdapter.attachTo(season_rewards_rv);
            presenter.onSeasonLoaded(loadedSeason);
        }
    }

    @Override
    public void onErrorAction(String rewardId) {
        Season currentSeason = this.season;
        if (currentSeason != null) {
            // The error action retries the claim for the given reward with the stored season's id
            // and retailer id.
            presenter.claimReward(rewardId, currentSeason.getId(), currentSeason.getRetailerId());
        }
    }

    @Override
    public void onRewardPositionClicked(int position) {
        presenter.loadVoucher(position);
    }

    @Override
    public void onRewardSwiped(final int position) {
        ((RecyclerView) _$_findCachedViewById(R.id.season_rewards_rv)).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // The view may already be gone when the delayed scroll runs.
                RecyclerView rewardsList = (RecyclerView) SeasonRewardsFragment.this._$_findCachedViewById(R.id.season_rewards_rv);
                // After onDestroyView the cache is empty and getView() is null, so the lookup
                // returns null instead of a detached list.
                if (rewardsList != null) {
                    rewardsList.smoothScrollToPosition(position);
                }
            }
        }, 500L);
    }

    @Override
    public void onSeasonRewardClicked(SeasonReward reward) {
        // Claimed rewards open nothing; unclaimed ones open the detail screen with the reward and
        // the current season as extras.
        if (!reward.isClaimed()) {
            startActivity(new Intent(getActivity(), SeasonRewardDetailActivity.class).putExtra("season_reward_extra", reward).putExtra("season_reward_extra_season", this.season));
        }
    }

    @Override
    public void showAllClaimed() {
        // Fills in the completed state's texts, then hides the list and shows that state;
        // showRewardList does the reverse toggle.
        TextView layout_completed_state_title = (TextView) _$_findCachedViewById(R.id.layout_completed_state_title);
        layout_completed_state_title.setText(getResources().getString(R.string.challenges_empty_rewards_title));
        TextView layout_completed_state_description = (TextView) _$_findCachedViewById(R.id.layout_completed_state_description);
        layout_completed_state_description.setText(getResources().getString(R.string.challenges_empty_rewards_description));
        RecyclerView season_rewards_rv = (RecyclerView) _$_findCachedViewById(R.id.season_rewards_rv);
        ViewExtensionsKt.gone(season_rewards_rv);
        View season_rewards_completed = _$_findCachedViewById(R.id.season_rewards_completed);
        ViewExtensionsKt.show(season_rewards_completed);
    }

    @Override
    public void showError() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setTitle(R.string.challenges_modal_error_title);
            builder.setMessage(com.norrarex.norrarex.R.string.yoyo_application_offline_message_subtitle);
            // The OK button has no listener, so it only dismisses the dialog. Nothing is shown if
            // the fragment is not attached to an activity.
            builder.setPositiveButton(android.R.string.ok, null);
            builder.create();
            builder.show();
        }
    }

    @Override
    public void showLoading() {
        getHelper().show();
    }

    @Override
    public void showRewardList() {
        RecyclerView season_rewards_rv = (RecyclerView) _$_findCachedViewById(R.id.season_rewards_rv);
        ViewExtensionsKt.show(season_rewards_rv);
        View season_rewards_completed = _$_findCachedViewById(R.id.season_rewards_completed);
        ViewExtensionsKt.gone(season_rewards_completed);
    }

    @Override
    public void showRewards(List<SeasonReward> rewards, int position) {
        Season currentSeason = this.season;
        if (currentSeason != null) {
            // Items are built against the season's total points, and position is the item the list
            // scrolls to afterwards.
            this.rewardsAdapter.setRewards(rewards, currentSeason.getTotalPoints(), position);
        }
    }

    @Override
    public void showVoucher(Voucher voucher) {
        startActivity(new Intent(getActivity(), DetailedVoucherAlligatorActivity.class).putExtra("retailer_voucher", voucher));
    }

    @Override
    public void hideLoading() {
        getHelper().hide();
    }

    public static final class Factory {
        private Factory() {
        }

        public final SeasonRewardsFragment newInstance(Season season) {
            Bundle bundle = new Bundle();
            // Puts the season under the same key that onViewCreated reads.
            bundle.putParcelable("Season", season);
            SeasonRewardsFragment seasonRewardsFragment = new SeasonRewardsFragment();
            seasonRewardsFragment.setArguments(bundle);
            return seasonRewardsFragment;
        }
    }
}

/*
 * Row for a reward that has already been claimed, drawn as a StandardRow inside the inflated
 * layout. Its SeasonRewardViewBinder is built once, with this holder as its view, and drives the
 * RewardClaimedView methods. Rows made clickable report back to the RewardListener with a list
 * position. Each method looks the row up by id again instead of keeping a reference to it.
 */
package com.norrarex.challenges.list;

import android.content.Context;
import android.view.ViewGroup;

import com.norrarex.challenges.R;
import com.norrarex.norrarex.components.StandardRow;
import com.norrarex.norrarex.utils.UiUtils;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.Date;

public final class RewardClaimedViewHolder extends ListenerViewHolder<SeasonRewardBinder, RewardListener> implements RewardClaimedView {

  private final RewardListener listener;
  private final SeasonRewardBinder binder;

  public RewardClaimedViewHolder(ViewGroup parent, RewardListener listener) {
    super(R.layout.view_item_reward_claimed, parent, listener);
    this.listener = listener;
    // One binder per holder, returned by getBinder on every bind.
    binder = new SeasonRewardViewBinder(this);
  }

  @Override
  public SeasonRewardBinder getBinder() {
    return binder;
  }

  @Override
  public void showTickIcon() {
    ((StandardRow) itemView.findViewById(R.id.view_item_reward_claimed_row)).setImageRight(R.drawable.ic_circle_tick);
    // Replaces any click listener on the whole item with one that ignores clicks, so a tap on the
    // item does nothing.
    itemView.setOnClickListener(NoOpClickListener.INSTANCE);
  }

  @Override
  public void showExpiry(Date expiryDate) {
    Context context = itemView.getContext();
    // The expiry date, formatted by UiUtils, fills the subtitle resource's placeholder.
    // showExpiry, showClaimedInWallet and showUsedSubtitle all write the second body line, so
    // whichever of them runs last decides the subtitle.
    String text = context.getString(R.string.challenges_claimed_reward_subtitle, UiUtils.toPrettyDateString(expiryDate));
    ((StandardRow) itemView.findViewById(R.id.view_item_reward_claimed_row)).setBodyTwo(text);
  }

  @Override
  public void showClaimedInWallet() {
    Context context = itemView.getContext();
    ((StandardRow) itemView.findViewById(R.id.view_item_reward_claimed_row)).setBodyTwo(context.getString(R.string.challenges_claimed_reward_subtitle_in_wallet));
  }

  /**
   * The listener goes on the StandardRow itself, not on itemView. The lambda captures this
   * position, so a click reports the position given at bind time.
   */
  @Override
  public void setRewardClickable(int position) {
    ((StandardRow) itemView.findViewById(R.id.view_item_reward_claimed_row)).setImageRight(R.drawable.ic_small_chevron);
    ((StandardRow) itemView.findViewById(R.id.view_item_reward_claimed_row)).setOnClickListener(view -> listener.onRewardPositionClicked(position));
  }

  @Override
  public void clearBackgroundImage() {
    ((StandardRow) itemView.findViewById(R.id.view_item_reward_claimed_row)).setBackgroundImageLeft(0);
  }

  @Override
  public void showUsedSubtitle() {
    Context context = itemView.getContext();
    ((StandardRow) itemView.findViewById(R.id.view_item_reward_claimed_row)).setBodyTwo(context.getString(R.string.challenges_claimed_reward_subtitle_used));
  }

  @Override
  public void setTitle(String titleText) {
    ((StandardRow) itemView.findViewById(R.id.view_item_reward_claimed_row)).setBody(titleText);
  }
}

/*
 * Renders one challenge as a ListItem row and owns a ChallengeBinder that drives it through the
 * ChallengeView methods. In-progress rows become tappable and report their challenge to the click
 * listener given at construction. Completed rows lose their tap action and progress text and show
 * a tick icon instead.
 */
package com.norrarex.challenges.list;

import android.view.View;
import android.view.ViewGroup;

import com.norrarex.challenges.R;
import com.norrarex.lib.io.model.yoyo.Challenge;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import com.norrarex.norrarex.components.ListItem;

public final class ChallengeViewHolder
        extends ListenerViewHolder<ChallengeBinder, ChallengeClickListener>
        implements ChallengeView {

    private final ChallengeBinder binder;
    private final ChallengeClickListener listener;

    public ChallengeViewHolder(ViewGroup parent, ChallengeClickListener listener) {
        super(R.layout.view_item_challenge_task, parent, listener);
        this.listener = listener;
        this.binder = new ChallengeBinder(this);
    }

    @Override
    public void showInfoIcon(final Challenge challenge) {
        View view = this.itemView;
        // The click listener captures this challenge, so each bind installs a fresh one for the
        // current item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onChallengeClicked(challenge);
            }
        });
        ((ListItem) view.findViewById(R.id.view_item_challenge_task)).setRightImage(R.drawable.ic_info_primary);
    }

    @Override
    public void setProgressText(int progress, int target) {
        View view = this.itemView;
        ((ListItem) view.findViewById(R.id.view_item_challenge_task)).setBodyRight(view.getContext().getString(R.string.challenge_cell_progress, progress, target));
    }

    @Override
    public void setBonusPoints(int points) {
        ListItem task = itemView.findViewById(R.id.view_item_challenge_task);
        // The snippet is shown before its text is set, undoing an earlier hideSnippet on a reused
        // row.
        task.showSnippetView();
        task.setSnippetText(task.getResources().getString(R.string.challenges_cell_bonus_points, points));
    }

    @Override
    public void hideSnippet() {
        ((ListItem) itemView.findViewById(R.id.view_item_challenge_task)).hideSnippet();
    }

    @Override
    public void setName(String challengeName) {
        ((ListItem) itemView.findViewById(R.id.view_item_challenge_task)).setBodyText(challengeName);
    }

    @Override
    public void showCompletedIcon() {
        View view = this.itemView;
        // Removing the click listener drops the tap action a previous showInfoIcon may have
        // installed on this reused row.
        view.setOnClickListener(null);
        ((ListItem) view.findViewById(R.id.view_item_challenge_task)).hideBodyRight();
        ((ListItem) view.findViewById(R.id.view_item_challenge_task)).setRightImage(R.drawable.ic_circle_tick);
    }

    @Override
    public ChallengeBinder getBinder() {
        return this.binder;
    }
}

/*
 * Renders a challenge group as an accordion row with a progress bar and a nested list of its
 * challenges. ChallengeGroupBinder drives it through the ChallengeGroupView methods; setChallenges
 * stores the list, resets to collapsed and wires the accordion image tap to toggle between
 * expanded, with the list handed to the nested ChallengeAdapter, and collapsed, with the adapter
 * cleared. The holder also serves as that adapter's ChallengeClickListener, forwarding taps to the
 * group listener together with the expiry last stored by setExpiry.
 */
package com.norrarex.challenges.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.challenges.R;
import com.norrarex.challenges.ui.ChallengeAdapter;
import com.norrarex.lib.io.model.yoyo.Challenge;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import com.norrarex.norrarex.components.Accordion;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ChallengeGroupViewHolder
        extends ListenerViewHolder<ChallengeGroupBinder, ChallengeGroupListener>
        implements ChallengeGroupView, ChallengeClickListener {

    private final ChallengeGroupBinder binder;
    /**
     * Flipped on each accordion image tap. setChallenges resets it to collapsed.
     */
    private boolean expanded;
    /**
     * Date last passed to setExpiry, possibly null; attached to every challenge click forwarded to
     * the listener.
     */
    private Date expiresAt;
    /**
     * Nested adapter for the group's challenges; it is given this holder as its click listener, so
     * its taps arrive in onChallengeClicked.
     */
    private final ChallengeAdapter expander;
    private final ChallengeGroupListener listener;
    /**
     * Challenges kept for showExpandedState; replaced on each setChallenges.
     */
    private List<Challenge> challenges = CollectionsKt.emptyList();

    public ChallengeGroupViewHolder(ViewGroup parent, ChallengeGroupListener listener) {
        super(R.layout.view_item_challenge_group, parent, listener);
        this.listener = listener;
        this.expander = new ChallengeAdapter(this);
        this.binder = new ChallengeGroupBinder(this);
    }

    private final void showExpandedState() {
        ((Accordion) itemView.findViewById(R.id.view_item_challenge_group_accordion)).setImageRight(R.drawable.ic_minus_primary);
        // Expanding hands the stored list to the adapter and collapsing clears it, so the nested
        // rows exist only while expanded.
        this.expander.setChallenges(this.challenges);
    }

    private final void showCollapsedState() {
        ((Accordion) itemView.findViewById(R.id.view_item_challenge_group_accordion)).setImageRight(R.drawable.ic_plus_primary);
        this.expander.clearItems();
    }

    @Override
    public void setExpiry(Date date) {
        this.expiresAt = date;
        // A null date is still stored, but the accordion description is left as it was.
        if (date != null) {
            View iv = itemView;
            Accordion accordion = iv.findViewById(R.id.view_item_challenge_group_accordion);
            Date now = new Date();
            Context context = iv.getContext();
            // The description shows the time remaining from the moment of binding until the expiry
            // date; it is not refreshed afterwards.
            accordion.setDescription(DateUtilsKt.getRemainingTimeText(now, context, date, true));
        }
    }

    @Override
    public void setChallenges(final List<Challenge> challengesTask) {
        ChallengeAdapter challengeAdapter = this.expander;
        View view = this.itemView;
        // Attaches the adapter to the nested RecyclerView on every bind.
        challengeAdapter.setupRecyclerView((RecyclerView) view.findViewById(R.id.view_item_challenge_group_rv));
        this.challenges = challengesTask;
        // Reset before showCollapsedState so a recycled holder does not start expanded with
        // another group's rows, and so the first tap expands.
        this.expanded = false;
        showCollapsedState();

        ((Accordion) view.findViewById(R.id.view_item_challenge_group_accordion)).setImageTapListener(() -> {
            expanded = !expanded;
            if (expanded) {
                ChallengeGroupViewHolder.this.showExpandedState();
            } else {
                ChallengeGroupViewHolder.this.showCollapsedState();
            }
            // The tap listener is a Kotlin function type, so it has to return Unit.
            return Unit.INSTANCE;
        });
    }

    @Override
    public ChallengeGroupBinder getBinder() {
        return this.binder;
    }

    @Override
    public void hidePoints() {
        ((Accordion) itemView.findViewById(R.id.view_item_challenge_group_accordion)).hideSubtitle();
    }

    @Override
    public void setBonusPoints(int points) {
        ((Accordion) itemView.findViewById(R.id.view_item_challenge_group_accordion)).setSubtitleText(itemView.getContext().getString(R.string.challenges_cell_bonus_points, points));
    }

    @Override
    public void onChallengeClicked(Challenge challenge) {
        // Adds the group's expiry to clicks coming from the nested adapter.
        this.listener.onChallengeClicked(challenge, this.expiresAt);
    }

    @Override
    public void showCompleted() {
        // Completed state hides the points subtitle, replaces the description with the completed
        // text and greys the title.
        View view = this.itemView;
        ((Accordion) view.findViewById(R.id.view_item_challenge_group_accordion)).hideSubtitle();
        Accordion accordion = view.findViewById(R.id.view_item_challenge_group_accordion);
        String string = view.getContext().getString(R.string.challenges_cell_completed);
        accordion.setDescription(string);
        ((Accordion) view.findViewById(R.id.view_item_challenge_group_accordion)).setTitleTextColor(R.color.alligator_grey_dark);
    }

    @Override
    public void setProgress(int progress, int total) {
        // Max is set first because ProgressBar clamps progress to the current max, so a larger new
        // value is not cut down to an older, smaller max.
        View view = this.itemView;
        ((ProgressBar) view.findViewById(R.id.view_item_challenge_group_progress)).setMax(total);
        ((ProgressBar) view.findViewById(R.id.view_item_challenge_group_progress)).setProgress(progress);
    }

    @Override
    public void setName(String groupName) {
        // Also restores the primary title colour, undoing the grey set by showCompleted on a
        // reused holder.
        View view = this.itemView;
        ((Accordion) view.findViewById(R.id.view_item_challenge_group_accordion)).setTitle(groupName);
        ((Accordion) view.findViewById(R.id.view_item_challenge_group_accordion)).setTitleTextColor(R.color.alligator_primary);
    }
}

/*
 * Maps one Challenge onto a ChallengeView: completed challenges show only their name and a
 * completion icon, while the rest show an info icon, optional bonus points and progress text.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.Challenge;
import com.norrarex.norrarex.viewholders.Clearable;

public final class ChallengeBinder implements Clearable {

    private final ChallengeView view;

    public ChallengeBinder(ChallengeView viewHolderView) {
        this.view = viewHolderView;
    }

    public final void bind(Challenge challenge) {
        view.setName(challenge.getTitle());
        if (challenge.isComplete()) {
            view.hideSnippet();
            view.showCompletedIcon();
            // Returning here skips the info icon, points and progress text, so a completed row
            // gets none of them.
            return;
        }
        view.showInfoIcon(challenge);
        if (challenge.getPoints() > 0) {
            view.setBonusPoints(challenge.getPoints());
        } else {
            view.hideSnippet();
        }
        view.setProgressText(challenge.getProgress(), challenge.getTarget());
    }
}

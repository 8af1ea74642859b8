/*
 * Turns a ChallengeGroup into calls on a ChallengeGroupView: name, challenge list and summed
 * progress first, then either expiry with bonus points or a completed state.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.Challenge;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.norrarex.viewholders.Clearable;

import java.util.Iterator;

public final class ChallengeGroupBinder implements Clearable {

    private final ChallengeGroupView view;

    public ChallengeGroupBinder(ChallengeGroupView viewHolderView) {
        this.view = viewHolderView;
    }

    public final void bind(ChallengeGroup challengeGroup) {
        view.setName(challengeGroup.getName());
        view.setChallenges(challengeGroup.getChallenges());

        // Group progress is the sum of each challenge's progress, and total is the sum of their
        // targets; for example challenges at 2 of 5 and 3 of 3 give 5 of 8.
        int progress = 0;
        Iterator<Challenge> iterator = challengeGroup.getChallenges().iterator();
        while (iterator.hasNext()) {
            progress += iterator.next().getProgress();
        }
        int total = 0;
        Iterator<Challenge> iterator2 = challengeGroup.getChallenges().iterator();
        while (iterator2.hasNext()) {
            total += iterator2.next().getTarget();
        }
        view.setProgress(progress, total);

        // Completion is judged on the sums alone, so an empty group at 0 of 0 counts as completed;
        // expiry and points are only set while progress is below total.
        if (progress < total) {
            view.setExpiry(challengeGroup.getExpiresAt());
            if (challengeGroup.getPoints() > 0) {
                view.setBonusPoints(challengeGroup.getPoints());
            } else {
                view.hidePoints();
            }
        } else {
            view.hidePoints();
            view.showCompleted();
        }
    }
}

/*
 * Wraps a ChallengeGroup as a list item that hands the group to a binder and uses the group name
 * as its id.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

public final class ChallengeGroupItem implements ChallengeGroupBindable {

    private final ChallengeGroup group;

    public ChallengeGroupItem(ChallengeGroup challengeGroup) {
        this.group = challengeGroup;
    }

    @Override
    public void bind(ChallengeGroupBinder binder) {
        binder.bind(this.group);
    }

    /**
     * Two groups with the same name therefore report the same id.
     */
    @Override
    public String getId() {
        return this.group.getName();
    }
}

/*
 * Declares cancelling a membership by email token as a Completable, and listing memberships with a
 * refresh flag.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Membership;

import java.util.List;

public interface MembershipService {
    io.reactivex.Completable cancelMembership(String emailToken);

    io.reactivex.Observable<List<Membership>> getMemberships(boolean refresh);
}

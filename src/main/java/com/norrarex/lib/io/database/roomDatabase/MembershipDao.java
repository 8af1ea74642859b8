/*
 * Declares Membership table operations: reading all rows as an RxJava Single, bulk insert and
 * clearing.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.Membership;

import java.util.List;

public interface MembershipDao {
    io.reactivex.Single<List<Membership>> getMemberships();

    void insertMemberships(List<Membership> memberships);

    void clearMemberships();
}

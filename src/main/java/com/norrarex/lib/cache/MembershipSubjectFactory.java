/*
 * Zero-argument function that builds a new BehaviorSubject for membership lists. The subject
 * starts empty and then replays the latest emitted list to each subscriber that joins later.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Membership;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MembershipSubjectFactory extends Lambda<BehaviorSubject<List<? extends Membership>>> implements Function0<BehaviorSubject<List<? extends Membership>>> {
    public static final MembershipSubjectFactory INSTANCE = new MembershipSubjectFactory();

    MembershipSubjectFactory() {
        super(0);
    }

    @Override
    public final BehaviorSubject<List<? extends Membership>> invoke() {
        return BehaviorSubject.create();
    }
}

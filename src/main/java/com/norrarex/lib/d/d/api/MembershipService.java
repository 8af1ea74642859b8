package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Membership;

import java.util.List;

public interface MembershipService {
    h.b.b cancelMembership(String str);

    /**
     * There is no default bridge here; the flag must always be passed explicitly.
     */
    h.b.l_2<List<Membership>> getMemberships(boolean z);
}
